import lucee.runtime.PageImpl;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;

/**
 * Lucee calls these three hooks for function calls, threads and argument defaults. Here each one
 * does nothing beyond returning null or the fallback it was given.
 */
public final class p_logingt_cfm$cf extends PageImpl {
	/**
	 * Stays null until initKeys fills it, so any read before that point sees null rather than an
	 * empty array.
	 */
	private Collection.Key[] keys;
	
	@Override
	public final Object udfCall(lucee.runtime.PageContext pc,lucee.runtime.type.UDF udf, int id) throws Throwable {
		// There is no branch on id or udf, so every call returns null whatever arguments arrive.
		return null;
	}
	
	/**
	 * Has an empty body, so any id returns at once with no work done and nothing thrown.
	 */
	@Override
	public final void threadCall(lucee.runtime.PageContext pc,int id) throws Throwable {
		
	}
	
	@Override
	public final Object udfDefaultValue(lucee.runtime.PageContext pc,int id,int index, Object defaultValue) throws lucee.runtime.exp.PageException {
		// Hands back the caller's fallback unchanged for every id and index, so no argument gets a
		// default from this page. If the caller passes null, null comes back.
		return defaultValue;
	}
	
	/**
	 * Replaces the whole array on each call instead of appending, so running it twice still leaves
	 * exactly one entry per listed name.
	 */
	private final void initKeys(){
	// Entries are looked up by array position, so adding, removing or reordering names shifts
	// which name every later index refers to. Mixed spellings such as "userid" and "USERID" each
	// take their own slot even though Lucee compares keys without regard to case.
	keys =new Collection.Key[]{KeyImpl.intern("REDIR"),KeyImpl.intern("KeyExists"),KeyImpl.intern("Serv"),KeyImpl.intern("TEMP"),KeyImpl.intern("LOGINSUCCESSFULFLAG"),KeyImpl.intern("SERVER"),KeyImpl.intern("NIC"),KeyImpl.intern("logmein"),KeyImpl.intern("GTForm"),KeyImpl.intern("nic"),KeyImpl.intern("PASSWORD"),KeyImpl.intern("ROWCOUNT"),KeyImpl.intern("TEMPIP"),KeyImpl.intern("REMOTE_ADDR"),KeyImpl.intern("NUMERICIP"),KeyImpl.intern("TEMPCOOKIEFLOOD"),KeyImpl.intern("FIRSTTIMEFLAGABUSE"),KeyImpl.intern("CFTOKEN2"),KeyImpl.intern("ERRORMSG"),KeyImpl.intern("RANURL"),KeyImpl.intern("IDIR"),KeyImpl.intern("TEMP_SERVERSTARTFLAG"),KeyImpl.intern("DS"),KeyImpl.intern("DS_GCC"),KeyImpl.intern("GTID"),KeyImpl.intern("GTPASS"),KeyImpl.intern("CLUSTER"),KeyImpl.intern("EA_CLUSTER"),KeyImpl.intern("USERID"),KeyImpl.intern("TEMP1"),KeyImpl.intern("PING"),KeyImpl.intern("ESERV"),KeyImpl.intern("premiumflag"),KeyImpl.intern("P_TYPE"),KeyImpl.intern("P_EXPIRE"),KeyImpl.intern("RAND"),KeyImpl.intern("Payment-Blacklist"),KeyImpl.intern("PLIST"),KeyImpl.intern("userid"),KeyImpl.intern("lastaccess"),KeyImpl.intern("confirmflag"),KeyImpl.intern("CONFIRMFLAG"),KeyImpl.intern("d_lastcookie2"),KeyImpl.intern("LASTCOOKIE"),KeyImpl.intern("activeflag"),KeyImpl.intern("ACTIVEFLAG"),KeyImpl.intern("clusteruser"),KeyImpl.intern("passwordcheck"),KeyImpl.intern("password2check"),KeyImpl.intern("password2"),KeyImpl.intern("LANGUAGE"),KeyImpl.intern("P_REFERRAL"),KeyImpl.intern("referral"),KeyImpl.intern("OCHAT"),KeyImpl.intern("BUTTONCHECK"),KeyImpl.intern("LASTCOOKIESET"),KeyImpl.intern("REFERRAL"),KeyImpl.intern("REGION"),KeyImpl.intern("P_REGION"),KeyImpl.intern("COUNTRY"),KeyImpl.intern("P_COUNTRY"),KeyImpl.intern("P_TIMEZONE"),KeyImpl.intern("TIMEZONE"),KeyImpl.intern("SERVER_TIMEZONE"),KeyImpl.intern("FireFoxFlag"),KeyImpl.intern("HTTP_USER_AGENT"),KeyImpl.intern("FIREFOXFLAG"),KeyImpl.intern("DOWNLOADFLAG"),KeyImpl.intern("S_GC__IMAGEFAST"),KeyImpl.intern("S_GC__IMAGESLOW"),KeyImpl.intern("MUSICFLAG"),KeyImpl.intern("ADVDISPLAY"),KeyImpl.intern("p_signup"),KeyImpl.intern("P_SIGNUP"),KeyImpl.intern("credit"),KeyImpl.intern("CREDIT"),KeyImpl.intern("food"),KeyImpl.intern("FOOD"),KeyImpl.intern("good"),KeyImpl.intern("GOOD"),KeyImpl.intern("rawmaterial"),KeyImpl.intern("RAWMATERIAL"),KeyImpl.intern("ore"),KeyImpl.intern("ORE"),KeyImpl.intern("colonycount"),KeyImpl.intern("COLONYCOUNT"),KeyImpl.intern("planetcount"),KeyImpl.intern("PLANETCOUNT"),KeyImpl.intern("adminflag"),KeyImpl.intern("ADMINFLAG"),KeyImpl.intern("loginflag"),KeyImpl.intern("EMAIL"),KeyImpl.intern("serverspeed"),KeyImpl.intern("SERVERSPEED"),KeyImpl.intern("race"),KeyImpl.intern("RACE"),KeyImpl.intern("fed"),KeyImpl.intern("FEDID"),KeyImpl.intern("fedally"),KeyImpl.intern("fedwar"),KeyImpl.intern("menulvl"),KeyImpl.intern("MENULVL"),KeyImpl.intern("annex"),KeyImpl.intern("ANNEX"),KeyImpl.intern("annexhelp"),KeyImpl.intern("ANNEXHELP"),KeyImpl.intern("r_research"),KeyImpl.intern("R_RESEARCH"),KeyImpl.intern("r_researched"),KeyImpl.intern("R_RESEARCHED"),KeyImpl.intern("r_ship"),KeyImpl.intern("R_SHIP"),KeyImpl.intern("r_1"),KeyImpl.intern("R_1"),KeyImpl.intern("r_2"),KeyImpl.intern("R_2"),KeyImpl.intern("r_3"),KeyImpl.intern("R_3"),KeyImpl.intern("r_4"),KeyImpl.intern("R_4"),KeyImpl.intern("r_5"),KeyImpl.intern("R_5"),KeyImpl.intern("planetlost"),KeyImpl.intern("PLANETLOST"),KeyImpl.intern("g1"),KeyImpl.intern("G1"),KeyImpl.intern("g2"),KeyImpl.intern("G2"),KeyImpl.intern("g3"),KeyImpl.intern("G3"),KeyImpl.intern("g4"),KeyImpl.intern("G4"),KeyImpl.intern("g5"),KeyImpl.intern("G5"),KeyImpl.intern("g6"),KeyImpl.intern("G6"),KeyImpl.intern("m_mission"),KeyImpl.intern("M_MISSION"),KeyImpl.intern("m_mission2"),KeyImpl.intern("M_MISSION2"),KeyImpl.intern("m_act"),KeyImpl.intern("M_ACT"),KeyImpl.intern("m_act2"),KeyImpl.intern("M_ACT2"),KeyImpl.intern("m_finishflag"),KeyImpl.intern("M_FINISHFLAG"),KeyImpl.intern("m_scrollflag"),KeyImpl.intern("M_SCROLLFLAG"),KeyImpl.intern("PROJECTS"),KeyImpl.intern("PJEF"),KeyImpl.intern("R_PROJECT"),KeyImpl.intern("CURRENTINDEX"),KeyImpl.intern("R_PROJECTS"),KeyImpl.intern("resid"),KeyImpl.intern("RESID"),KeyImpl.intern("resstart"),KeyImpl.intern("RESSTART"),KeyImpl.intern("resreq"),KeyImpl.intern("RESREQ"),KeyImpl.intern("reslevel"),KeyImpl.intern("RESLEVEL"),KeyImpl.intern("r_project"),KeyImpl.intern("TICK"),KeyImpl.intern("tick"),KeyImpl.intern("LASTATTACKID"),KeyImpl.intern("LastAttackID"),KeyImpl.intern("LastAttackDateTime"),KeyImpl.intern("LASTATTACKDATETIME"),KeyImpl.intern("xcredit"),KeyImpl.intern("xfood"),KeyImpl.intern("xtick"),KeyImpl.intern("bgpic"),KeyImpl.intern("bgmusic"),KeyImpl.intern("pm_add"),KeyImpl.intern("pm_ban"),KeyImpl.intern("pm_msg"),KeyImpl.intern("S_LIST_ADMIN"),KeyImpl.intern("S_LIST_GUIDE"),KeyImpl.intern("pm1"),KeyImpl.intern("pm2"),KeyImpl.intern("pr1"),KeyImpl.intern("getturnmin"),KeyImpl.intern("getturnmax"),KeyImpl.intern("PAID_TURNMAX"),KeyImpl.intern("ALLY"),KeyImpl.intern("WAR"),KeyImpl.intern("DOQUERY"),KeyImpl.intern("U_POP2"),KeyImpl.intern("POP2"),KeyImpl.intern("LASTACCESS"),KeyImpl.intern("U2"),KeyImpl.intern("POP"),KeyImpl.intern("POP1"),KeyImpl.intern("TOTALPOP"),KeyImpl.intern("TEMPPOP"),KeyImpl.intern("TEMPLVL"),KeyImpl.intern("empirelvl"),KeyImpl.intern("power"),KeyImpl.intern("xpower"),KeyImpl.intern("SERVERLOG"),KeyImpl.intern("CHECKUSAGE"),KeyImpl.intern("usageid"),KeyImpl.intern("GETUSAGE"),KeyImpl.intern("usagedatetime"),KeyImpl.intern("usagedatetimestart"),KeyImpl.intern("USEFROM"),KeyImpl.intern("TEMPNOW"),KeyImpl.intern("HONOR"),KeyImpl.intern("S_PLANETCOUNT"),KeyImpl.intern("LASTIP"),KeyImpl.intern("HTTPS"),KeyImpl.intern("XW"),KeyImpl.intern("NOMSGFLAG"),KeyImpl.intern("GETPM"),KeyImpl.intern("NEWFLAG"),KeyImpl.intern("PM_DATE"),KeyImpl.intern("GT_2"),KeyImpl.intern("Race"),KeyImpl.intern("GT_1"),KeyImpl.intern("GT_0")};
	}
}
