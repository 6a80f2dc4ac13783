import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

public final class p_signup_cfm$cf extends PageImpl {
	/**
	 * Stays null until initKeys runs.
	 */
	private Collection.Key[] keys;

	/**
	 * Returns null for every function and argument, so no user-defined function on this page
	 * yields a value through this entry point.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex)
			throws Throwable {
		return null;
	}

	/**
	 * Does nothing for any thread index.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	/**
	 * Hands back the caller's default unchanged for every function and argument index, so no
	 * default is computed here.
	 */
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex,
			Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Each call builds a new array and replaces the previous one. The keys are held in a plain
	 * array, so each name is reached by its position: adding names at the end keeps existing
	 * positions, while inserting or reordering moves every later one.
	 */
	private final void initKeys() {
		this.keys = new Collection.Key[] { KeyImpl.intern("SE"),
				KeyImpl.intern("SERVER_PARTNER"),
				KeyImpl.intern("SERVER_NAME"), KeyImpl.intern("FORMFLAG"),
				KeyImpl.intern("ERRORMSG"), KeyImpl.intern("XW"),
				KeyImpl.intern("IDIR"), KeyImpl.intern("NIC"),
				KeyImpl.intern("EMAIL"), KeyImpl.intern("SERVER"),
				KeyImpl.intern("DS"), KeyImpl.intern("SUGGESTNIC"),
				KeyImpl.intern("DUPLICATEFLAG"), KeyImpl.intern("ERROR_NIC"),
				KeyImpl.intern("COUNTRY"), KeyImpl.intern("TIMEZONE"),
				KeyImpl.intern("ERROR_NAME"), KeyImpl.intern("ERROR_EMAIL"),
				KeyImpl.intern("PASSWORD"), KeyImpl.intern("ERROR_PASSWORD"),
				KeyImpl.intern("GUIDE"), KeyImpl.intern("ERROR_GUIDE"),
				KeyImpl.intern("PASSWORD2"), KeyImpl.intern("DS_GCC"),
				KeyImpl.intern("GETBAN"), KeyImpl.intern("REMOTE_ADDR"),
				KeyImpl.intern("TRADEREF"), KeyImpl.intern("CLIENT_TRADEREF"),
				KeyImpl.intern("GETSERVER"), KeyImpl.intern("CLIENT_ANNEX"),
				KeyImpl.intern("BONUS"), KeyImpl.intern("BONUSFLAG"),
				KeyImpl.intern("AF"), KeyImpl.intern("RANURL"),
				KeyImpl.intern("ADSHIZMOO"), KeyImpl.intern("AD4GAME"),
				KeyImpl.intern("CFTOKEN2"), KeyImpl.intern("REGION"),
				KeyImpl.intern("SKOTOS_NIC"),
				KeyImpl.intern("BLUEHYPPONAME"), KeyImpl.intern("PARTNER"),
				KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("TEMP_RACE"),
				KeyImpl.intern("TEMP_USERID"), KeyImpl.intern("GETUSERID"),
				KeyImpl.intern("TEMP_SERVER"),
				KeyImpl.intern("TEMP_SINGUPFLAG"),
				KeyImpl.intern("ROWCOUNT"), KeyImpl.intern("TEMPIP"),
				KeyImpl.intern("NUMERICIP"), KeyImpl.intern("FORM_CODE"),
				KeyImpl.intern("EMAILSERVER"),
				KeyImpl.intern("EMAILSERVER_HOTMAIL"),
				KeyImpl.intern("EMAILFROM"),
				KeyImpl.intern("EMAILSERVERFROM_HOTMAIL"),
				KeyImpl.intern("EMAILSERVERFROM"),
				KeyImpl.intern("SERVERLOG"),
				KeyImpl.intern("STAT_REFERRAL"),
				KeyImpl.intern("HTTP_USER_AGENT"),
				KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("IP"),
				KeyImpl.intern("BCOUNTRY"),
				KeyImpl.intern("BROWSERWARNING"),
				KeyImpl.intern("TEMPREGION"), KeyImpl.intern("REGION_MAX"),
				KeyImpl.intern("COUNTRY_MAX"), KeyImpl.intern("TEMPI"),
				KeyImpl.intern("TEMPTIMEZONE"), KeyImpl.intern("I2"),
				KeyImpl.intern("S_TIMEZONE"),
				KeyImpl.intern("SERVER_TIMEZONE"),
				KeyImpl.intern("EA_CLUSTER"),
				KeyImpl.intern("SERVER_MAX"), KeyImpl.intern("TEMP1"),
				KeyImpl.intern("SIGNUPCHECK"), KeyImpl.intern("TRYNIC"),
				KeyImpl.intern("RC"), KeyImpl.intern("NICLEN1"),
				KeyImpl.intern("TEMPNAME"), KeyImpl.intern("NICLEN2"),
				KeyImpl.intern("NICLEN3"), KeyImpl.intern("LENEND"),
				KeyImpl.intern("TVN1"), KeyImpl.intern("TVN2"),
				KeyImpl.intern("TVN3"), KeyImpl.intern("TVN4"),
				KeyImpl.intern("TVN5") };
	}
}
