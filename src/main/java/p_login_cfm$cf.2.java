import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

/**
 * Page class bound to the Lucee runtime through PageImpl. Its function, thread and default-value
 * hooks carry no per-index logic.
 */
public final class p_login_cfm$cf extends PageImpl {
    /**
     * Stays null until initKeys assigns it. Each call to initKeys replaces the whole array rather
     * than adding to it.
     */
    private Collection.Key[] keys;

    /**
     * Ignores the context, the UDF and the index, and returns null for every call. A function
     * dispatched to this page therefore yields null rather than raising an error.
     */
    public final Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
        return null;
    }

    /**
     * Does nothing for any index, so a thread started against this page ends at once without side
     * effects.
     */
    public final void threadCall(PageContext context, int index) throws Throwable {}

    /**
     * Hands back the caller's fallback unchanged for every index and subIndex, so any parameter
     * default comes from defaultValue. A null fallback returns null.
     */
    public final Object udfDefaultValue(PageContext context, int index, int subIndex, Object defaultValue) {
        return defaultValue;
    }

    // Table of collection keys that the page uses.
    private final void initKeys() {
        // Each entry is reached by its position, so order is part of the contract. There are 176
        // entries, indexes 0 to 175: "REDIR" is keys[0] and "SE" is keys[175]. Spellings that
        // differ only in case, such as "NIC" at 1 and "nic" at 3, take separate slots. Removing
        // one of them as a duplicate would shift every later index, and "nic" would move from 3 to
        // 2.
        keys = new Collection.Key[] { KeyImpl.intern("REDIR"),
        KeyImpl.intern("NIC"),
        KeyImpl.intern("GTForm"),
        KeyImpl.intern("nic"),
        KeyImpl.intern("PASSWORD"),
        KeyImpl.intern("SERVER"),
        KeyImpl.intern("ERRORFLAG"),
        KeyImpl.intern("SERVER_PARTNER"),
        KeyImpl.intern("SERVER_NAME"),
        KeyImpl.intern("LANGUAGE"),
        KeyImpl.intern("XW"),
        KeyImpl.intern("ERRORMSG"),
        KeyImpl.intern("DS"),
        KeyImpl.intern("USERID"),
        KeyImpl.intern("LOGINSUCCESSFULFLAG"),
        KeyImpl.intern("ROWCOUNT"),
        KeyImpl.intern("TEMPIP"),
        KeyImpl.intern("REMOTE_ADDR"),
        KeyImpl.intern("NUMERICIP"),
        KeyImpl.intern("TEMPCOOKIEFLOOD"),
        KeyImpl.intern("FIRSTTIMEFLAGABUSE"),
        KeyImpl.intern("RANURL"),
        KeyImpl.intern("IDIR"),
        KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
        KeyImpl.intern("GTID"),
        KeyImpl.intern("CFTOKEN2"),
        KeyImpl.intern("CLUSTER"),
        KeyImpl.intern("EA_CLUSTER"),
        KeyImpl.intern("TEMP1"),
        KeyImpl.intern("PING"),
        KeyImpl.intern("PREMIUMFLAG"),
        KeyImpl.intern("P_TYPE"),
        KeyImpl.intern("P_EXPIRE"),
        KeyImpl.intern("REFERRAL"),
        KeyImpl.intern("REGION"),
        KeyImpl.intern("P_REGION"),
        KeyImpl.intern("COUNTRY"),
        KeyImpl.intern("P_COUNTRY"),
        KeyImpl.intern("P_TIMEZONE"),
        KeyImpl.intern("TIMEZONE"),
        KeyImpl.intern("SERVER_TIMEZONE"),
        KeyImpl.intern("FireFoxFlag"),
        KeyImpl.intern("HTTP_USER_AGENT"),
        KeyImpl.intern("FIREFOXFLAG"),
        KeyImpl.intern("DOWNLOADFLAG"),
        KeyImpl.intern("S_GC__IMAGEFAST"),
        KeyImpl.intern("S_GC__IMAGESLOW"),
        KeyImpl.intern("MUSICFLAG"),
        KeyImpl.intern("ADVDISPLAY"),
        KeyImpl.intern("Payment-Blacklist"),
        KeyImpl.intern("PLIST"),
        KeyImpl.intern("LASTACCESS"),
        KeyImpl.intern("CONFIRMFLAG"),
        KeyImpl.intern("D_LASTCOOKIE2"),
        KeyImpl.intern("LASTCOOKIE"),
        KeyImpl.intern("ACTIVEFLAG"),
        KeyImpl.intern("CLUSTERUSER"),
        KeyImpl.intern("PASSWORDCHECK"),
        KeyImpl.intern("PASSWORD2CHECK"),
        KeyImpl.intern("PASSWORD2"),
        KeyImpl.intern("RLLASTCOOKIE"),
        KeyImpl.intern("P_REFERRAL"),
        KeyImpl.intern("OCHAT"),
        KeyImpl.intern("BUTTONCHECK"),
        KeyImpl.intern("LASTCOOKIESET"),
        KeyImpl.intern("P_SIGNUP"),
        KeyImpl.intern("CREDIT"),
        KeyImpl.intern("FOOD"),
        KeyImpl.intern("GOOD"),
        KeyImpl.intern("RAWMATERIAL"),
        KeyImpl.intern("ORE"),
        KeyImpl.intern("COLONYCOUNT"),
        KeyImpl.intern("PLANETCOUNT"),
        KeyImpl.intern("ADMINFLAG"),
        KeyImpl.intern("USERNAME"),
        KeyImpl.intern("LOGINFLAG"),
        KeyImpl.intern("EMAIL"),
        KeyImpl.intern("SERVERSPEED"),
        KeyImpl.intern("RACE"),
        KeyImpl.intern("FED"),
        KeyImpl.intern("FEDID"),
        KeyImpl.intern("FEDALLY"),
        KeyImpl.intern("FEDWAR"),
        KeyImpl.intern("MENULVL"),
        KeyImpl.intern("ANNEX"),
        KeyImpl.intern("ANNEXHELP"),
        KeyImpl.intern("R_RESEARCH"),
        KeyImpl.intern("R_RESEARCHED"),
        KeyImpl.intern("R_SHIP"),
        KeyImpl.intern("R_1"),
        KeyImpl.intern("R_2"),
        KeyImpl.intern("R_3"),
        KeyImpl.intern("R_4"),
        KeyImpl.intern("R_5"),
        KeyImpl.intern("PLANETLOST"),
        KeyImpl.intern("G1"),
        KeyImpl.intern("G2"),
        KeyImpl.intern("G3"),
        KeyImpl.intern("G4"),
        KeyImpl.intern("G5"),
        KeyImpl.intern("G6"),
        KeyImpl.intern("M_MISSION"),
        KeyImpl.intern("M_MISSION2"),
        KeyImpl.intern("M_ACT"),
        KeyImpl.intern("M_ACT2"),
        KeyImpl.intern("M_FINISHFLAG"),
        KeyImpl.intern("M_SCROLLFLAG"),
        KeyImpl.intern("PROJECTS"),
        KeyImpl.intern("PJEF"),
        KeyImpl.intern("R_PROJECT"),
        KeyImpl.intern("CURRENTINDEX"),
        KeyImpl.intern("R_PROJECTS"),
        KeyImpl.intern("RESID"),
        KeyImpl.intern("RESSTART"),
        KeyImpl.intern("RESREQ"),
        KeyImpl.intern("RESLEVEL"),
        KeyImpl.intern("TICK"),
        KeyImpl.intern("LASTATTACKID"),
        KeyImpl.intern("LASTATTACKDATETIME"),
        KeyImpl.intern("XCREDIT"),
        KeyImpl.intern("XFOOD"),
        KeyImpl.intern("XTICK"),
        KeyImpl.intern("BGPIC"),
        KeyImpl.intern("BGMUSIC"),
        KeyImpl.intern("pm_add"),
        KeyImpl.intern("pm_ban"),
        KeyImpl.intern("PM_MSG"),
        KeyImpl.intern("S_LIST_ADMIN"),
        KeyImpl.intern("S_LIST_GUIDE"),
        KeyImpl.intern("PM1"),
        KeyImpl.intern("PM2"),
        KeyImpl.intern("PR1"),
        KeyImpl.intern("GETTURNMIN"),
        KeyImpl.intern("GETTURNMAX"),
        KeyImpl.intern("PAID_TURNMAX"),
        KeyImpl.intern("ALLY"),
        KeyImpl.intern("WAR"),
        KeyImpl.intern("DOQUERY"),
        KeyImpl.intern("userid"),
        KeyImpl.intern("U_POP2"),
        KeyImpl.intern("POP2"),
        KeyImpl.intern("U2"),
        KeyImpl.intern("POP"),
        KeyImpl.intern("POP1"),
        KeyImpl.intern("TOTALPOP"),
        KeyImpl.intern("TEMPPOP"),
        KeyImpl.intern("TEMPLVL"),
        KeyImpl.intern("EMPIRELVL"),
        KeyImpl.intern("POWER"),
        KeyImpl.intern("XPOWER"),
        KeyImpl.intern("SERVERLOG"),
        KeyImpl.intern("CHECKUSAGE"),
        KeyImpl.intern("USAGEID"),
        KeyImpl.intern("GETUSAGE"),
        KeyImpl.intern("USAGEDATETIME"),
        KeyImpl.intern("USAGEDATETIMESTART"),
        KeyImpl.intern("USEFROM"),
        KeyImpl.intern("TEMPNOW"),
        KeyImpl.intern("HONOR"),
        KeyImpl.intern("S_PLANETCOUNT"),
        KeyImpl.intern("LASTIP"),
        KeyImpl.intern("HTTPS"),
        KeyImpl.intern("NOMSGFLAG"),
        KeyImpl.intern("GETPM"),
        KeyImpl.intern("NEWFLAG"),
        KeyImpl.intern("PM_DATE"),
        KeyImpl.intern("DISPLAYRIGHTCOL"),
        KeyImpl.intern("DATETIME"),
        KeyImpl.intern("TEMP2"),
        KeyImpl.intern("NLONG"),
        KeyImpl.intern("NSHORT"),
        KeyImpl.intern("APPLICATIONNAME"),
        KeyImpl.intern("CLUSTERCACHE1A"),
        KeyImpl.intern("TEMPCACHE"),
        KeyImpl.intern("SERVER_MAX"),
        KeyImpl.intern("SE") };
    }
}
