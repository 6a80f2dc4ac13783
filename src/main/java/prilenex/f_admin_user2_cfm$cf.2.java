package prilenex;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

/**
 * Page class whose only state is the key table built by initKeys; the table stays null until that
 * method runs.
 */
public final class f_admin_user2_cfm$cf extends PageImpl {
    private Collection.Key[] keys;
    
    /**
     * Returns null for every udf and type value, so no call routed through here yields a result.
     */
    public final Object udfCall(final PageContext pc, final UDF udf, final int type) throws Throwable {
        return null;
    }
    
    /**
     * Does nothing for any type value.
     */
    public final void threadCall(final PageContext pc, final int type) throws Throwable {
    }
    
    /**
     * Hands back the caller's defaultValue unchanged for every mode and index, so callers get only
     * the fallback they passed in.
     */
    public final Object udfDefaultValue(final PageContext pc, final int mode, final int index, final Object defaultValue) {
        return defaultValue;
    }
    
    /**
     * Each key's position in the array is its index, for example ADMINFLAG at 0 and CHECKNO at 1.
     * Inserting, removing or reordering entries shifts every later index. Names keep the case
     * written here, so "reason" and "REASON" are separate entries.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("CHECKNO"), KeyImpl.intern("CHECKCHAR"), KeyImpl.intern("GAME"), KeyImpl.intern("UID"), KeyImpl.intern("UR_NAME"), KeyImpl.intern("UR_PSW"), KeyImpl.intern("UR_EMAIL"), KeyImpl.intern("UR_CONFIRMFLAG"), KeyImpl.intern("U_NAME"), KeyImpl.intern("U_EMAIL"), KeyImpl.intern("U_PASSWORD"), KeyImpl.intern("U_CONFIRMFLAG"), KeyImpl.intern("U_ACTIVEFLAG"), KeyImpl.intern("U_SIGNUP"), KeyImpl.intern("GADMINFLAG"), KeyImpl.intern("GTFLAG"), KeyImpl.intern("U_GTID"), KeyImpl.intern("DS"), KeyImpl.intern("TBLNAME"), KeyImpl.intern("SERVER"), KeyImpl.intern("GTID"), KeyImpl.intern("GETUSER"), KeyImpl.intern("PASSWORD"), KeyImpl.intern("reason"), KeyImpl.intern("msg"), KeyImpl.intern("REASON2"), KeyImpl.intern("REASON"), KeyImpl.intern("AC"), KeyImpl.intern("TY7"), KeyImpl.intern("action2"), KeyImpl.intern("TY8"), KeyImpl.intern("action3"), KeyImpl.intern("TX8"), KeyImpl.intern("action4"), KeyImpl.intern("TW8"), KeyImpl.intern("action5"), KeyImpl.intern("TV8"), KeyImpl.intern("TY11"), KeyImpl.intern("TY12"), KeyImpl.intern("TX12"), KeyImpl.intern("TY13"), KeyImpl.intern("TY14"), KeyImpl.intern("TX14"), KeyImpl.intern("TY16"), KeyImpl.intern("TX16"), KeyImpl.intern("TY18"), KeyImpl.intern("TX18"), KeyImpl.intern("TY19"), KeyImpl.intern("TY20"), KeyImpl.intern("DEL"), KeyImpl.intern("FORMFLAG"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("DOQUERY"), KeyImpl.intern("DOQUERYGT"), KeyImpl.intern("NIC"), KeyImpl.intern("DS_GC"), KeyImpl.intern("GETNAME"), KeyImpl.intern("UR_RACE"), KeyImpl.intern("RACE"), KeyImpl.intern("EMAIL"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("CHECK"), KeyImpl.intern("USERNAME"), KeyImpl.intern("MENULVL"), KeyImpl.intern("CLICK"), KeyImpl.intern("M_MISSION"), KeyImpl.intern("M_ACT"), KeyImpl.intern("M_MISSION2"), KeyImpl.intern("M_ACT2"), KeyImpl.intern("GETQUERY1"), KeyImpl.intern("GT"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("P_SIGNUP"), KeyImpl.intern("SIGNUP"), KeyImpl.intern("RANURL"), KeyImpl.intern("TICK"), KeyImpl.intern("TEMPTICK"), KeyImpl.intern("RC"), KeyImpl.intern("PLAYERSERV"), KeyImpl.intern("EMPIRELVL"), KeyImpl.intern("USERONLINE"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("DONATEPOINT"), KeyImpl.intern("FEDNAME"), KeyImpl.intern("CC"), KeyImpl.intern("FEDID"), KeyImpl.intern("QUERY_STRING"), KeyImpl.intern("TTBLNAME"), KeyImpl.intern("TYPENAME"), KeyImpl.intern("PLANET"), KeyImpl.intern("STARTEMPIRE"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("POWER"), KeyImpl.intern("CREDIT"), KeyImpl.intern("LASTACCESS"), KeyImpl.intern("INTRODUCER"), KeyImpl.intern("SKOTOSFLAG"), KeyImpl.intern("REFERRAL"), KeyImpl.intern("EC"), KeyImpl.intern("ACCOUNTID"), KeyImpl.intern("EXPIRE"), KeyImpl.intern("GETMSG"), KeyImpl.intern("DATETIME"), KeyImpl.intern("NICFROM"), KeyImpl.intern("NICTO"), KeyImpl.intern("ADMIN"), KeyImpl.intern("CHATWARNINGLEN"), KeyImpl.intern("CHATWARNINGLEN2"), KeyImpl.intern("MULTILEN"), KeyImpl.intern("NAME2") };
    }
}
