import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

public final class f_he_new_cfm$cf extends PageImpl {

	/**
	 * Stays null until initKeys runs, so nothing may read it before that.
	 */
	private Collection.Key[] keys;

	@Override
	public final Object udfCall(PageContext pc,UDF udf,int idx) throws Throwable {
		return null;
	}

	@Override
	public final void threadCall(PageContext pc,int id) throws Throwable {}
	@Override
	public final Object udfDefaultValue(PageContext pc,int funcIndex,int argIndex,Object defaultValue){
		return defaultValue;
	}

	private final void initKeys() {
		// Each key's position is its index in keys, so inserting or reordering entries shifts
		// every later index; append new keys at the end.
		this.keys=new Collection.Key[]
				{
						KeyImpl.intern("H_TITLE")
						,KeyImpl.intern("XW")
						,KeyImpl.intern("ACTIVEFLAG")
						,KeyImpl.intern("MAXCHAR")
						,KeyImpl.intern("CA")
						,KeyImpl.intern("ERRORMSG")
						,KeyImpl.intern("FORUM1")
						,KeyImpl.intern("FORUM1A")
						,KeyImpl.intern("FORUM1B")
						,KeyImpl.intern("FORUM1C")
						,KeyImpl.intern("FORUM1D")
						,KeyImpl.intern("FORUM1E")
						,KeyImpl.intern("FORUM1F")
						,KeyImpl.intern("FORUM1G")
						,KeyImpl.intern("FORUM2")
						,KeyImpl.intern("FORUM2A")
						,KeyImpl.intern("FORUM2B")
						,KeyImpl.intern("FORUM2C")
						,KeyImpl.intern("FORUM2D")
						,KeyImpl.intern("FORUM2E")
						,KeyImpl.intern("FORUM2F")
						,KeyImpl.intern("FORUM2G")
						,KeyImpl.intern("HELASTPOST")
						,KeyImpl.intern("HELASTPOSTDATETIME")
						,KeyImpl.intern("LASTPOSTSEC")
						,KeyImpl.intern("ADMINFLAG")
						,KeyImpl.intern("HTMLFLAG")
						,KeyImpl.intern("CHAT")
						,KeyImpl.intern("EMAILFLAG")
						,KeyImpl.intern("DS")
						,KeyImpl.intern("HTBL")
						,KeyImpl.intern("USERNAME")
						,KeyImpl.intern("USERID")
						,KeyImpl.intern("PUBLICFLAG")
						,KeyImpl.intern("PREMIUMFLAG")
						,KeyImpl.intern("MESSAGEPOSTEDFLAG")
						,KeyImpl.intern("CH")
						,KeyImpl.intern("FRF")
						,KeyImpl.intern("RANURL")
						,KeyImpl.intern("HTTP_USER_AGENT")
						,KeyImpl.intern("HTTP_ACCEPT")
						,KeyImpl.intern("HTTP_ACCEPT_CHARSET")
						,KeyImpl.intern("HTTP_ACCEPT_ENCODING")
						,KeyImpl.intern("HTTP_ACCEPT_LANGUAGE")
						,KeyImpl.intern("REMOTE_ADDR")
						,KeyImpl.intern("REMOTE_HOST")
						,KeyImpl.intern("REMOTE_USER")
						,KeyImpl.intern("TEMPLIST")
						,KeyImpl.intern("RC")
						,KeyImpl.intern("TEMP1")
				};
	}
}
