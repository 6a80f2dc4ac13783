import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

public final class f_rank2_cfm$cf extends PageImpl {
    /**
     * Stays null until initKeys runs, and initKeys swaps in a whole new array.
     */
    private Collection.Key[] keys;

    /**
     * Returns null for every ci and udf, so no function call on this page produces a value.
     */
    public final Object udfCall(PageContext pageContext, UDF udf, int ci) throws Throwable{
        return null;
    }
    /**
     * Does nothing for any ci.
     */
    public final void threadCall(PageContext pageContext, int ci) throws Throwable{
    }
    /**
     * Hands back the caller's fallback unchanged for every argument, so no default value is ever
     * computed here.
     */
    public final Object udfDefaultValue(PageContext pageContext, int ci, int currentArgument, Object defaultValue){
        return defaultValue;
    }

    // Interned variable names used by the page.
    private final void initKeys() {
            // An index reaches its name only through its position in this array, so reordering it
            // changes which name each index means.
            keys = new Collection.Key[]{ KeyImpl.intern("XW"), KeyImpl.intern("IDIR"), KeyImpl.intern("FRB1"), KeyImpl.intern("POWER"), KeyImpl.intern("NX"), KeyImpl.intern("PX"), KeyImpl.intern("TY"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("RANK2LAST"), KeyImpl.intern("EXTQUERY"), KeyImpl.intern("SHOWROW"), KeyImpl.intern("FEDWAR"), KeyImpl.intern("DPTOKEN"), KeyImpl.intern("SERVER"), KeyImpl.intern("USERID"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("DS"), KeyImpl.intern("GETRANK"), KeyImpl.intern("ZERORECORDFLAG"), KeyImpl.intern("PREVIOUSPOWER"), KeyImpl.intern("GETRANK1"), KeyImpl.intern("RANK2LAS"), KeyImpl.intern("RC"), KeyImpl.intern("DISPLAYRANK1"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("GC_USERONLINE_LIST"), KeyImpl.intern("ONLINE"), KeyImpl.intern("DISPLAYMSG"), KeyImpl.intern("FEDNAME"), KeyImpl.intern("ATK"), KeyImpl.intern("WINFLAG"), KeyImpl.intern("ETC"), KeyImpl.intern("PLANETLOST"), KeyImpl.intern("DPFLAG"), KeyImpl.intern("FEDID"), KeyImpl.intern("TFEDID"), KeyImpl.intern("FEDTAG"), KeyImpl.intern("TFEDTAG"), KeyImpl.intern("TEMPPOWER"), KeyImpl.intern("NIC"), KeyImpl.intern("RACE"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("LASTPOWER"), KeyImpl.intern("DISPLAYNORMALRANK"), KeyImpl.intern("TARGETLIST"), KeyImpl.intern("TARGET"), KeyImpl.intern("DATETIME"), KeyImpl.intern("DPTIME"), KeyImpl.intern("TEMP1"), KeyImpl.intern("COUNTERDATE"), KeyImpl.intern("PROTECTION_HOUR"), KeyImpl.intern("PROTECTION"), KeyImpl.intern("TEMP2"), KeyImpl.intern("EN_F_MI_INTEL_HOURS"), KeyImpl.intern("EN_F_MI_INTEL_MINUTES"), KeyImpl.intern("TNIC"), KeyImpl.intern("COUNTERFLAG"), KeyImpl.intern("TEMP9")};

    }


}
