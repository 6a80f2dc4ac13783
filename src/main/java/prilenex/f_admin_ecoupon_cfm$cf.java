package prilenex;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;

/**
 * Lucee page class that declares no functions or threads. Its only state is the table of interned
 * keys built by initKeys.
 */
public final class f_admin_ecoupon_cfm$cf extends PageImpl {

	/**
	 * Stays null until initKeys runs. Anything reading it by position depends on the order set
	 * there.
	 */
	private Collection.Key[] keys;
	@Override
	public final Object udfCall( PageContext pageContext, lucee.runtime.type.UDF udf, int udfIndex ) throws Throwable {
		return null;
	}
	@Override
	public final void threadCall( PageContext pageContext, int threadIndex ) throws Throwable {}
	@Override
	public final Object udfDefaultValue( PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue ) {
		return defaultValue;
	}

	private final void initKeys() {
		// KeyImpl.intern reuses one Key per name. Keep this order: inserting or removing an entry
		// shifts the index of every key after it.
		this.keys = new Collection.Key[]{
KeyImpl.intern("ADMINFLAG"),
KeyImpl.intern("RC"),
KeyImpl.intern("PAYTYPE1"),
KeyImpl.intern("PAYTYPE2"),
KeyImpl.intern("PAYTYPE3"),
KeyImpl.intern("PAYTYPE4"),
KeyImpl.intern("PAYTYPE5"),
KeyImpl.intern("PAYTYPE6"),
KeyImpl.intern("PAYTYPE7"),
KeyImpl.intern("PAYTYPE8"),
KeyImpl.intern("PAYTYPE9"),
KeyImpl.intern("PAYTYPE10"),
KeyImpl.intern("PAYTYPE11"),
KeyImpl.intern("DS"),
KeyImpl.intern("DSLOG"),
KeyImpl.intern("RANURL"),
KeyImpl.intern("CO"),
KeyImpl.intern("AID"),
KeyImpl.intern("DS_GC"),
KeyImpl.intern("TCANCEL"),
KeyImpl.intern("TREASON"),
KeyImpl.intern("TREASON2"),
KeyImpl.intern("DATETIME"),
KeyImpl.intern("DATEUSE"),
KeyImpl.intern("USERID"),
KeyImpl.intern("GAME"),
KeyImpl.intern("TDS"),
KeyImpl.intern("NUMBER"),
KeyImpl.intern("USERNAME"),
KeyImpl.intern("NOTES"),
KeyImpl.intern("USERGAME"),
KeyImpl.intern("AMOUNT"),
KeyImpl.intern("AMOUNTNET"),
KeyImpl.intern("AMOUNTGBP"),
KeyImpl.intern("AMOUNTSGD"),
KeyImpl.intern("AMOUNTMYR"),
KeyImpl.intern("ADD1"),
KeyImpl.intern("ADD2"),
KeyImpl.intern("ADD3"),
KeyImpl.intern("COUNTRY"),
KeyImpl.intern("ACC"),
KeyImpl.intern("GTID"),
KeyImpl.intern("G_EMAIL"),
KeyImpl.intern("EMAIL"),
KeyImpl.intern("G_NAME"),
KeyImpl.intern("G_CONFIRMFLAG"),
KeyImpl.intern("CONFIRMFLAG"),
KeyImpl.intern("PAID"),
KeyImpl.intern("TID"),
KeyImpl.intern("TMSG"),
KeyImpl.intern("PURCHASE"),
KeyImpl.intern("CCNO"),
KeyImpl.intern("CCTYPE"),
KeyImpl.intern("CCEXPIRY"),
KeyImpl.intern("PHONE"),
KeyImpl.intern("NIC"),
KeyImpl.intern("SIGNUP"),
KeyImpl.intern("LASTACCESS"),
KeyImpl.intern("NETAMOUNT"),
KeyImpl.intern("NETAMOUNTMSG"),
KeyImpl.intern("IP"),
KeyImpl.intern("TEMPIP"),
KeyImpl.intern("TEMPIP1"),
KeyImpl.intern("TEMPIP2"),
KeyImpl.intern("TEMPIP3"),
KeyImpl.intern("TEMPIP4"),
KeyImpl.intern("COUNTRYNAME"),
KeyImpl.intern("GETMSG"),
KeyImpl.intern("NICFROM"),
KeyImpl.intern("NICTO"),
KeyImpl.intern("ADMIN"),
KeyImpl.intern("NAME2"),
KeyImpl.intern("EC"),
KeyImpl.intern("RESENDMSG"),
KeyImpl.intern("DATEEXPIRE"),
KeyImpl.intern("PIN"),
KeyImpl.intern("DURATION"),
KeyImpl.intern("TEMPNIC"),
KeyImpl.intern("DATE"),
KeyImpl.intern("SEARCH"),
KeyImpl.intern("SEARCH2"),
KeyImpl.intern("SHOWDETAIL"),
KeyImpl.intern("TI"),
KeyImpl.intern("LASTDATE"),
KeyImpl.intern("UPA"),
KeyImpl.intern("TOTAL"),
KeyImpl.intern("TEMPUSERGAME"),
KeyImpl.intern("CHECKCOUNTRY"),
KeyImpl.intern("TEMPCOUNTRY"),
KeyImpl.intern("IP_COUNTRYNAME"),
KeyImpl.intern("CO2"),
KeyImpl.intern("TELEMONEYURL"),
KeyImpl.intern("REASON"),
KeyImpl.intern("TEMPMSG"),
KeyImpl.intern("EXTRANOTES")
		};
	}

}
