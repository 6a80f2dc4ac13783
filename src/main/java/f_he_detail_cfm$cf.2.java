import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

public final class f_he_detail_cfm$cf extends PageImpl {

	/**
	 * Stays null until initKeys runs, since the field has no initializer.
	 */
	private Collection.Key[] keys;
	
	// Interned keys for the variable names this page reads and writes
	private final void initKeys() {
	    // Each call builds a new array and replaces the previous one.
	    keys = new Collection.Key[] { 
	    KeyImpl.intern("MAXCHAR"), KeyImpl.intern("S_USERID"), KeyImpl.intern("USERID"), KeyImpl.intern("C_SCREEN"), KeyImpl.intern("SCREEN"), KeyImpl.intern("HI"), KeyImpl.intern("DS"), KeyImpl.intern("HTBL"), KeyImpl.intern("HEARCHIVE"), KeyImpl.intern("XW"), KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("USERNAME"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("CH"), KeyImpl.intern("CL"), KeyImpl.intern("CLOSEFLAG"), KeyImpl.intern("DOQUERY"), KeyImpl.intern("BELONGTO"), KeyImpl.intern("TEMP1"), KeyImpl.intern("DATETIME"), KeyImpl.intern("USERNIC"), KeyImpl.intern("NLONG"), KeyImpl.intern("MESSAGEPOSTEDFLAG"), KeyImpl.intern("EMF"), KeyImpl.intern("CO"), KeyImpl.intern("NSHORT"), KeyImpl.intern("MUTEMSG"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("BUTTONCHECK"), KeyImpl.intern("HELASTPOST"), KeyImpl.intern("HELASTPOSTDATETIME"), KeyImpl.intern("LASTPOSTSEC"), KeyImpl.intern("FORUM2"), KeyImpl.intern("HTMLFLAG"), KeyImpl.intern("CHAT"), KeyImpl.intern("EMAILFLAG"), KeyImpl.intern("E1"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("GE"), KeyImpl.intern("EMAIL"), KeyImpl.intern("E2"), KeyImpl.intern("REMOVEFLAG"), KeyImpl.intern("LASTPOST"), KeyImpl.intern("NX"), KeyImpl.intern("H_TITLE"), KeyImpl.intern("PUBLICFLAG"), KeyImpl.intern("H2"), KeyImpl.intern("APOST"), KeyImpl.intern("S_LIST_GUIDE"), KeyImpl.intern("TEMP3"), KeyImpl.intern("S_LIST_ADMIN"), KeyImpl.intern("LASTID")};
	}

	/**
	 * Returns the caller's fallback for every property index and id, so no parameter here gets a
	 * default of its own.
	 */
	@Override
	public final Object udfDefaultValue(PageContext pc, int propertyIndex, int id, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Returns null for any udf and id; there is no function body here to dispatch to.
	 */
	@Override
	public final Object udfCall(PageContext pc, UDF udf, int id) throws Throwable {
		return null;
	}

	/**
	 * Does nothing for any id.
	 */
	@Override
	public final void threadCall(PageContext pc, int id) throws Throwable {

	}
}
