/*
 * Renders an admin page that lists e-coupons and payments, and aborts for sessions whose admin
 * flag is below 9. The single call method copies URL parameters into the page's variables scope,
 * then takes one of two branches. With co=ccl and a numeric aid or userid, it reads the account
 * table for one payment or for a player's payments; for one payment it also loads the coupons
 * bought with it. Otherwise it shows a reference-number search form and loads either the matching
 * coupon or the 20 highest-numbered ones. Both branches may leave a coupon query in variables.ec,
 * which a shared tail renders, and every rendered row of either table advances the rc counter used
 * in row ids.
 */
package prilenex;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.arrays.LiteralArray;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.Query;
import lucee.runtime.type.Struct;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * f_admin_ecoupon.cfm (admin level 9): the coupons (ecoupon) by reference number, and with co=ccl the payments
 * (account) of a player (userid, of the game url.game) or one payment (aid) with the coupons it bought.
 */
public final class f_admin_ecoupon_cfm$cf extends PageImpl {

	/**
	 * Empty, so the page declares no imports; getImportDefintions hands back this same array.
	 */
	private final ImportDefintion[] imports = new ImportDefintion[0];
	/**
	 * Interned keys read by fixed position in call, such as 0 for ADMINFLAG, 15 for RANURL and 72
	 * for EC, so inserting or reordering entries in initKeys shifts every index used there.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run before call can index keys, and the page defines no user functions, hence
	 * the empty UDF array that udfCall and udfDefaultValue rely on.
	 */
	public f_admin_ecoupon_cfm$cf(PageSource ps) {
		initKeys();
		this.udfs = new UDFProperties[0];
		setPageSource(ps);
	}

	/**
	 * Fixed metadata the runtime reads about this page; like the getters below, it returns a
	 * constant and computes nothing.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return imports;
	}

	public final long getSourceLastModified() {
		return 1584817760479L;
	}

	public final long getSourceLength() {
		return 0L;
	}

	public final long getCompileTime() {
		return 1587050796926L;
	}

	public final int getHash() {
		return 0;
	}

   /**
    * Runs the whole page per request: an access check first, then parameter setup, then HTML
    * written between outputStart and outputEnd.
    */
   public final Object call(PageContext pc) throws Throwable {
      // <cfif session.adminflag lt 9><cfabort></cfif>
      if (Operator.compare(pc.sessionScope().get(keys[0/*ADMINFLAG*/]), 9.0) < 0) {
         // The abort tag comes from the page context's tag pool; the finally returns it with reuse
         // even when the abort exception is thrown.
         Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_ecoupon.cfm:1");
         try {
            abort.doStartTag();
            // A SKIP_PAGE result becomes a page-scoped abort exception, so nothing below runs for
            // an under-privileged session.
            if (abort.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
         } finally {
            ((PageContextImpl) pc).reuse(abort);
         }
      }
      // Options struct {datasource: variables.ds_gc} passed to every QueryExecute below, so all
      // queries go to that one datasource.
      Struct dsgc = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[18/*DS_GC*/]))});
      // HTML-escapes url.ranurl and turns each whitespace character into %20, e.g. "a=1 b" becomes
      // "a=1%20b". It is written straight before "f=" in every link, so whatever it ends with
      // joins that parameter.
      pc.us().set(keys[15/*RANURL*/], HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[15/*RANURL*/], ""))).replaceAll("\\s", "%20"));
      // The "" defaults for co, aid and userid mean later comparisons and IsNumeric checks see an
      // empty string rather than a missing key.
      pc.us().set(keys[16/*CO*/], pc.urlScope().get(keys[16/*CO*/], ""));
      pc.us().set(keys[17/*AID*/], pc.urlScope().get(keys[17/*AID*/], ""));
      pc.us().set(keys[24/*USERID*/], pc.urlScope().get(keys[24/*USERID*/], ""));
      // Game for the userid lookup: url.game if given, else session.game. The default is evaluated
      // before the lookup, so session.game is read even when url.game exists.
      pc.us().set(keys[86/*TEMPUSERGAME*/], pc.urlScope().get(keys[25/*GAME*/], pc.sessionScope().get(keys[25/*GAME*/])));
      // rc is shared by both tables and only ever incremented, so three payment rows get ids n_201
      // to n_203 and the coupon rows then continue from n_204.
      pc.us().set(keys[1/*RC*/], ConstantsDouble._0);
      pc.outputStart();
      try {
         pc.write("<b>ECOUPON</b> - <a href=i.cfm?");
         pc.write(Caster.toString(pc.us().get(keys[15/*RANURL*/])));
         pc.write("f=admin_ecoupon>List</a><Br>&nbsp;<br>\r\n");
         // Payment view only when co equals "ccl" under CFML comparison and aid or userid is
         // numeric; co=ccl with userid=abc and no aid falls through to the search view.
         if (Operator.compare(pc.us().get(keys[16/*CO*/]), "ccl") == 0 && (IsNumeric.call(pc, pc.us().get(keys[17/*AID*/])) || IsNumeric.call(pc, pc.us().get(keys[24/*USERID*/])))) {
            // the payments: one (aid) with the coupons it bought, or all of a player (userid) of the game
            Query acc;
            // aid takes precedence when both aid and userid are numeric.
            if (IsNumeric.call(pc, pc.us().get(keys[17/*AID*/]))) {
               acc = (Query) QueryExecute.call(pc, "select id, datetime, type, purchase, amount, name, username, userid, usergame, paid from account where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[17/*AID*/])}), dsgc);
            } else {
               // A player's payments, newest id first, filtered by both userid and the game chosen
               // above.
               acc = (Query) QueryExecute.call(pc, "select id, datetime, type, purchase, amount, name, username, userid, usergame, paid from account where userid=? and usergame=? order by id desc", LiteralArray.call(pc, new Object[]{pc.us().get(keys[24/*USERID*/]), pc.us().get(keys[86/*TEMPUSERGAME*/])}), dsgc);
            }
            pc.write("<b>Payment History</b>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0 align=center><td>&nbsp;Ref&nbsp;</td><td>&nbsp;Date&nbsp;</td><td>&nbsp;Type&nbsp;</td><td>&nbsp;Purchase&nbsp;</td><td>&nbsp;Amount&nbsp;</td><td>&nbsp;Name&nbsp;</td><td>&nbsp;User&nbsp;</td><td>&nbsp;Paid&nbsp;</td></tr>\r\n");
            if (acc.getRecordcount() == 0) {
               pc.write("<tr class=table_row1><td colspan=9 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
            }
            // Query rows are 1-based, so the loop runs from 1 to the record count inclusive; zero
            // rows skip it and leave only the Empty row.
            for (int row = 1; row <= acc.getRecordcount(); row++) {
               pc.us().set(keys[1/*RC*/], Operator.plusRef(pc.us().get(keys[1/*RC*/]), ConstantsDouble._1));
               pc.write("<tr class=table_row1 id=\"n_20");
               pc.write(Caster.toString(pc.us().get(keys[1/*RC*/])));
               pc.write("\"><td>&nbsp;<a href=i.cfm?");
               pc.write(Caster.toString(pc.us().get(keys[15/*RANURL*/])));
               pc.write("f=admin_ecoupon&co=ccl&aid=");
               // The Ref link reopens this page with aid set, which shows that single payment plus
               // its coupons.
               pc.write(Caster.toString(acc.getAt(KeyConstants._ID, row)));
               pc.write(">");
               pc.write(Caster.toString(acc.getAt(KeyConstants._ID, row)));
               pc.write("</a>&nbsp;</td><td class=smallfont nowrap>&nbsp;");
               // Date and time of the same datetime value are formatted separately and joined by a
               // space, e.g. 2020-01-05 03:07 PM.
               pc.write(DateFormat.call(pc, acc.getAt(keys[22/*DATETIME*/], row), "yyyy-mm-dd"));
               pc.write(" ");
               pc.write(TimeFormat.call(pc, acc.getAt(keys[22/*DATETIME*/], row), "hh:mm tt"));
               pc.write("&nbsp;</td><td>&nbsp;");
               pc.write(Caster.toString(acc.getAt(KeyConstants._TYPE, row)));
               pc.write("&nbsp;</td><td>&nbsp;");
               pc.write(HTMLEditFormat.call(pc, Caster.toString(acc.getAt(keys[50/*PURCHASE*/], row))));
               pc.write("&nbsp;</td><td align=right>&nbsp;");
               pc.write(Caster.toString(acc.getAt(keys[31/*AMOUNT*/], row)));
               pc.write("&nbsp;</td><td>&nbsp;");
               pc.write(HTMLEditFormat.call(pc, Caster.toString(acc.getAt(KeyConstants._NAME, row))));
               pc.write("&nbsp;</td><td>&nbsp;<a href=i.cfm?");
               pc.write(Caster.toString(pc.us().get(keys[15/*RANURL*/])));
               // The user cell links to the admin_user2 page with the payment's own usergame and
               // userid, not the game taken from the URL.
               pc.write("f=admin_user2&game=");
               pc.write(Caster.toString(acc.getAt(keys[30/*USERGAME*/], row)));
               pc.write("&uid=");
               pc.write(Caster.toString(acc.getAt(keys[24/*USERID*/], row)));
               pc.write(">");
               pc.write(HTMLEditFormat.call(pc, Caster.toString(acc.getAt(keys[28/*USERNAME*/], row))));
               pc.write("</a> (");
               pc.write(Caster.toString(acc.getAt(keys[30/*USERGAME*/], row)));
               pc.write("-");
               pc.write(Caster.toString(acc.getAt(keys[24/*USERID*/], row)));
               pc.write(")&nbsp;</td><td>&nbsp;");
               // Only a paid value equal to 1 prints Yes; 0 or 2 prints No.
               pc.write(Operator.compare(acc.getAt(keys[47/*PAID*/], row), 1.0) == 0 ? "Yes" : "No");
               pc.write("&nbsp;</td></tr>\r\n");
            }
            pc.write("</table></td></tr></table><br>\r\n");
            // Coupons are loaded only in the single-payment view; the userid view sets no ec here,
            // so the coupon table normally does not appear there.
            if (IsNumeric.call(pc, pc.us().get(keys[17/*AID*/]))) {
               // This select has no accountid column, so in the coupon loop the lookup with a ""
               // default yields "" and no Payment link is drawn, since the row already belongs to
               // the shown payment.
               pc.us().set(keys[72/*EC*/], QueryExecute.call(pc, "select number, type, duration, dateuse, dateexpire, game, userid, notes from ecoupon where accountid=? order by number", LiteralArray.call(pc, new Object[]{pc.us().get(keys[17/*AID*/])}), dsgc));
            }
         } else {
            // the coupons: one by its number (form.search), else the latest 20
            pc.us().set(keys[79/*SEARCH*/], Trim.call(pc, Caster.toString(pc.formScope().get(keys[79/*SEARCH*/], ""))));
            // search holds the trimmed form.search, or "" on first load; the form posts back to
            // this page and echoes the value HTML-escaped into the input.
            pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0>\r\n<tr class=table_row1><form action=i.cfm?");
            pc.write(Caster.toString(pc.us().get(keys[15/*RANURL*/])));
            pc.write("f=admin_ecoupon method=post><td align=right>&nbsp;Ref No&nbsp;</td><td>&nbsp;<input type=text name=search size=15 value=\"");
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get(keys[79/*SEARCH*/]))));
            pc.write("\"> <input type=submit value=\" Search \">&nbsp;</td></form></tr></table></td></tr></table><br>\r\n");
            // A non-empty search matches exactly one coupon number; an empty one loads the 20
            // highest numbers, highest first.
            if (Operator.compare(pc.us().get(keys[79/*SEARCH*/]), "") != 0) {
               pc.us().set(keys[72/*EC*/], QueryExecute.call(pc, "select number, type, duration, dateuse, dateexpire, game, userid, notes, accountid from ecoupon where number=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[79/*SEARCH*/])}), dsgc));
            } else {
               pc.us().set(keys[72/*EC*/], QueryExecute.call(pc, "select number, type, duration, dateuse, dateexpire, game, userid, notes, accountid from ecoupon order by number desc limit 20", LiteralArray.call(pc, new Object[]{}), dsgc));
            }
         }
         // The null default lets this tail tolerate an ec that no branch set, as in the userid
         // payment view.
         if (pc.us().get(keys[72/*EC*/], null) != null) {
            Query ec = (Query) pc.us().get(keys[72/*EC*/]);
            pc.write("<b>Coupons</b>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row0 align=center><td>&nbsp;Ref No&nbsp;</td><td>&nbsp;Type&nbsp;</td><td>&nbsp;Duration&nbsp;</td><td>&nbsp;Date Use&nbsp;</td><td>&nbsp;Date Expire&nbsp;</td><td>&nbsp;User&nbsp;</td><td>&nbsp;Notes&nbsp;</td></tr>\r\n");
            if (ec.getRecordcount() == 0) {
               pc.write("<tr class=table_row1><td colspan=9 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
            }
            // Each coupon row keeps incrementing the same rc used by the payment rows.
            for (int row = 1; row <= ec.getRecordcount(); row++) {
               pc.us().set(keys[1/*RC*/], Operator.plusRef(pc.us().get(keys[1/*RC*/]), ConstantsDouble._1));
               pc.write("<tr class=table_row1 id=\"n_20");
               pc.write(Caster.toString(pc.us().get(keys[1/*RC*/])));
               pc.write("\"><td>&nbsp;");
               pc.write(Caster.toString(ec.getAt(keys[27/*NUMBER*/], row)));
               // A Payment link appears only for a numeric, non-zero accountid: 57 links to
               // aid=57, while 0 or a missing column gives none.
               if (IsNumeric.call(pc, ec.getAt(keys[95/*ACCOUNTID*/], row, "")) && Operator.compare(ec.getAt(keys[95/*ACCOUNTID*/], row, ""), 0.0) != 0) {
                  pc.write(" <a href=i.cfm?");
                  pc.write(Caster.toString(pc.us().get(keys[15/*RANURL*/])));
                  pc.write("f=admin_ecoupon&co=ccl&aid=");
                  pc.write(Caster.toString(ec.getAt(keys[95/*ACCOUNTID*/], row)));
                  pc.write(" class=smallfont>Payment</a>");
               }
               pc.write("&nbsp;</td><td>&nbsp;");
               pc.write(Caster.toString(ec.getAt(KeyConstants._TYPE, row)));
               pc.write("&nbsp;</td><td>&nbsp;");
               pc.write(Caster.toString(ec.getAt(keys[76/*DURATION*/], row)));
               pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
               pc.write(DateFormat.call(pc, ec.getAt(keys[23/*DATEUSE*/], row), "yyyy-mm-dd"));
               pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
               pc.write(DateFormat.call(pc, ec.getAt(keys[74/*DATEEXPIRE*/], row), "yyyy-mm-dd"));
               pc.write("&nbsp;</td><td>&nbsp;");
               // The user cell shows game-userid, e.g. 3-1024, only when userid is not 0; a userid
               // of 0 leaves the cell blank.
               if (Operator.compare(ec.getAt(keys[24/*USERID*/], row, ""), 0.0) != 0) {
                  pc.write(Caster.toString(ec.getAt(keys[25/*GAME*/], row)));
                  pc.write("-");
                  pc.write(Caster.toString(ec.getAt(keys[24/*USERID*/], row)));
               }
               pc.write("&nbsp;</td><td>&nbsp;");
               pc.write(HTMLEditFormat.call(pc, Caster.toString(ec.getAt(keys[29/*NOTES*/], row))));
               pc.write("&nbsp;</td></tr>\r\n");
            }
            pc.write("</table></td></tr></table>\r\n");
         }
      } finally {
         // Closing output in finally keeps outputStart and outputEnd paired even when a query or
         // cast throws.
         pc.outputEnd();
      }
      return null;
   }

	/**
	 * The page defines no user functions, so there is nothing to dispatch and null is returned.
	 */
	@Override
	public final Object udfCall( PageContext pageContext, lucee.runtime.type.UDF udf, int udfIndex ) throws Throwable {
		return null;
	}
	@Override
	public final void threadCall( PageContext pageContext, int threadIndex ) throws Throwable {}
	/**
	 * With no user functions there are no argument defaults of its own, so the caller's default is
	 * passed straight back.
	 */
	@Override
	public final Object udfDefaultValue( PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue ) {
		return defaultValue;
	}

	/**
	 * Builds the key table once per page instance; each entry's position is the index used in
	 * call, so new keys belong at the end.
	 */
	private final void initKeys() {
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
KeyImpl.intern("EXTRANOTES"),
KeyImpl.intern("ACCOUNTID")
		};
	}
}
