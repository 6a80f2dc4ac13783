/*
 * Renders an HTML income panel for the colony named by url.ci. It first runs a cfmodule on another
 * template and stops the page if that module asks to. It then computes a tax block and a
 * commercial block into the scope returned by us(), reading inputs from the url, session and
 * application scopes through dynamic Evaluate calls. Each computed block is followed by an output
 * block that writes table rows using those values and labels read from application variables
 * suffixed with XW. All values are shared through us(), so each output block must run after the
 * computation it reads.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class s_ec_col_0_cfm$cf extends PageImpl {

	/**
	 * initKeys runs first because call indexes into keys by position; the page declares no imports
	 * and no user-defined functions.
	 */
	public s_ec_col_0_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	/**
	 * getVersion through getHash return fixed constants for this page and read no runtime state.
	 */
	@Override
	public final long getVersion() {
		return -3667992527742311643L;
	}

	@Override
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public final long getSourceLastModified(){
		return 1584297075358L;
	}

	@Override
	public final long getSourceLength(){
		return 6385L;
	}

	@Override
	public final long getCompileTime(){
		return 1586454739526L;
	}

	@Override
	public final int getHash(){
		return 620307710;
	}

	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys; call refers to them only by index, so inserting or reordering entries
	 * in initKeys shifts every lookup.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	@Override
	public final Object call(PageContext pageContext) throws Throwable {
		{
		// Borrows a cfmodule tag instance from the page context; the finally block hands it back
		// with reuse whether the tag completes, throws or aborts.
		Module module=(Module) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_ec_col_0.cfm:1");
			try {
				module.hasBody(false);
				// The module has no body and is given a template plus one dynamic attribute,
				// keys[0], set to a fixed string.
				module.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col3.cfm");
				module.setDynamicAttribute(null, keys[0], "38756");
				module.doStartTag();
				// 5 is Tag.SKIP_PAGE: the module asked to stop the page
				if (module.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			}
			finally {
				((PageContextImpl) pageContext).reuse(module);
				}
			}
		pageContext.write("\r\n");
		pageContext.write("\r\n");
		if(1!=0) {
			// url.ci is spliced into evaluated expressions, so only plain name characters are accepted
			if(!Caster.toString(pageContext.urlScope().get(keys[1])).matches("\\w*")) {
				throw new ExpressionException("invalid value for url.ci");
			}
			// IsDefined is checked before Evaluate, so a missing staff variable falls back to the
			// defaults below instead of failing the evaluation.
			if(IsDefined.call(pageContext,"s_staffc".concat(Caster.toString(pageContext.urlScope().get(keys[1])))+"_12")) {
				// TEMPEXT is 1 plus the staff value divided by 20, and TAXA3 is five times it; for
				// a staff value of 4 this gives 1.2 and 20.
				pageContext.us().set(keys[2], Operator.plusRef(ConstantsDouble._1,Operator.divRef(Evaluate.call(pageContext,new Object[] {"s_staffc".concat(Caster.toString(pageContext.urlScope().get(keys[1])))+"_12"}),ConstantsDouble._20)));
				pageContext.us().set(keys[3], Operator.multiplyRef(Evaluate.call(pageContext,new Object[] {"s_staffc".concat(Caster.toString(pageContext.urlScope().get(keys[1])))+"_12"}),ConstantsDouble._5));
			}
			else {
				// Defaults of 1 and 0 leave the later products and sums unchanged when no staff
				// value exists.
				pageContext.us().set(keys[2], ConstantsDouble._1);
				pageContext.us().set(keys[3], ConstantsDouble._0);
			}
			// Unlike the staff value, loyalty is read from the session with no IsDefined fallback.
			pageContext.us().set(keys[4], Evaluate.call(pageContext,new Object[] {"session.col_".concat(Caster.toString(pageContext.urlScope().get(keys[1])))+"_loyalty"}));
			// Only a positive planet-type tax contributes to TAXA4B; a zero or negative one yields
			// 0 here and is handled instead when TAXT is adjusted further down.
			if(Operator.compare(Evaluate.call(pageContext,new Object[] {"application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))+"_tax"}),0.0)>0) {
				// Dividing by 200 and multiplying by 100 halves the value: a tax of 10 gives
				// TAXA4B = 5.
				pageContext.us().set(keys[5], Operator.multiplyRef(Operator.divRef(Evaluate.call(pageContext,new Object[] {"application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))+"_tax"}),Caster.toDouble(200.0)),ConstantsDouble._100));
			}
			else {
				pageContext.us().set(keys[5], ConstantsDouble._0);
			}
			// TAXA1 is POP / 2 × TEMPEXT; with POP 10000 and TEMPEXT 1.2 this gives 6000.
			pageContext.us().set(keys[6], Operator.multiplyRef(Operator.divRef(pageContext.us().get(keys[7]),ConstantsDouble._2),pageContext.us().get(keys[2])));
			pageContext.us().set(keys[8], Operator.divRef(Operator.multiplyRef(pageContext.us().get(keys[7]),pageContext.us().get(keys[4])),Caster.toDouble(2500.0)));
			// TAX1 is a quarter of POP times the race tax from the application scope, where the
			// race name comes from the session scope.
			pageContext.us().set(keys[9], Operator.multiplyRef(Operator.divRef(pageContext.us().get(keys[7]),ConstantsDouble._4),Evaluate.call(pageContext,new Object[] {"application.s_getvalue_race_".concat(Caster.toString(pageContext.sessionScope().get(keys[10])))+"_tax"})));
			// TAX2 is a multiplier: TEMPEXT plus (LOYALTY + TAXA4B) / 2500. With TEMPEXT 1.2,
			// LOYALTY 100 and TAXA4B 0 it is 1.24.
			pageContext.us().set(keys[11], Operator.plusRef(pageContext.us().get(keys[2]),Operator.divRef(Operator.plusRef(pageContext.us().get(keys[4]),pageContext.us().get(keys[5])),Caster.toDouble(2500.0))));
			pageContext.us().set(keys[12], Operator.multiplyRef(ConstantsDouble._0_5,Evaluate.call(pageContext,new Object[] {"application.s_getvalue_race_".concat(Caster.toString(pageContext.sessionScope().get(keys[10])))+"_tax"})));
			// TAXA4 is LOYALTY / 200 × 100, i.e. half of LOYALTY, shown as a percentage.
			pageContext.us().set(keys[13], Operator.multiplyRef(Operator.divRef(pageContext.us().get(keys[4]),Caster.toDouble(200.0)),ConstantsDouble._100));
			// TAXA5 is the total percentage displayed: staff, loyalty and positive planet-tax
			// parts added together.
			pageContext.us().set(keys[14], Operator.plusRef(Operator.plusRef(pageContext.us().get(keys[3]),pageContext.us().get(keys[13])),pageContext.us().get(keys[5])));
			pageContext.us().set(keys[15], Operator.multiplyRef(pageContext.us().get(keys[9]),pageContext.us().get(keys[11])));
			// TAXT repeats the TAXA product but truncates it with Fix; with POP 10000, race tax
			// 0.5 and TAX2 1.24, TAX1 is 1250 and TAXT is 1550.
			pageContext.us().set(keys[16], Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[9]),pageContext.us().get(keys[11]))))));
			// A negative planet-type tax scales TAXT by (1 − tax) and truncates again; a tax of −1
			// turns 1550 into 3100.
			if(Operator.compare(Evaluate.call(pageContext,new Object[] {"application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))+"_tax"}),0.0)<0) {
				pageContext.us().set(keys[16], Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[16]),Operator.minusRef(ConstantsDouble._1,Evaluate.call(pageContext,new Object[] {"application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))+"_tax"})))))));
			}
		}
		pageContext.write("\r\n");
		pageContext.write("\r\n");
		// outputStart begins an output section and the finally block closes it with outputEnd, so
		// the pair stays balanced even when an Evaluate inside throws.
		pageContext.outputStart();
		try {
			pageContext.write("\r\n");
			pageContext.write("<table cellspacing=0 cellpadding=0 border=0 width=250><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
			pageContext.write("<tr class=tb0><td colspan=3 align=center>");
			// Each label is fetched by evaluating an application variable whose name ends with the
			// XW value, so a missing label raises an error in the middle of the table.
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2517_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("</td></tr>\r\n");
			pageContext.write("<tr class=tb1 align=right valign=bottom><td nowrap class=fs align=left>&nbsp;<font class=cg>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2518_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("</font>&nbsp;<br>&nbsp;");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2519_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			// The fixed price text is followed by TAXR1, half the race tax, which is printed in
			// both value columns with two decimals.
			pageContext.write("<br></td><td nowrap class=fs>&nbsp;<font class=cg>$ 0.50 &nbsp;</font><br>&nbsp;");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[12]),"_,_,_,_,_,_,_,_,_.__"));
			pageContext.write(" &nbsp;</font></td><td nowrap class=fs>&nbsp;<br>&nbsp;$ ");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[12]),"_,_,_,_,_,_,_,_,_.__"));
			pageContext.write("&nbsp;</td></tr>\r\n");
			pageContext.write("<tr class=tb1><td nowrap class=fs>&nbsp;x ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2520_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("&nbsp;</td><td nowrap align=right><font class=fsg>&nbsp;");
			// POP is printed without decimals, next to TAX1 as the dollar amount for the row.
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[7]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write("&nbsp;</font></td><td nowrap align=right class=fs>&nbsp;$ ");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[9]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write("&nbsp;</td></tr>\r\n");
			pageContext.write("<tr class=tb1 align=right valign=bottom><td nowrap class=fs align=left>&nbsp;<font class=cg>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2521_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("</font>&nbsp;<br>&nbsp;+ ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2522_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("&nbsp;<br>&nbsp;+ ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2523_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("<br>&nbsp;+ System Loyalty<br>&nbsp;<font class=cg> ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2524_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("</font></td><td nowrap class=fs>&nbsp;<br>&nbsp;");
			// The four percentage lines are TAXA3, TAXA4, TAXA4B and their sum TAXA5, which is
			// then repeated in the last column.
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[3]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write(" % &nbsp;<br>&nbsp;");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[13]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write(" % &nbsp;<br>&nbsp;");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[5]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write(" % &nbsp;<br><font class=cg>&nbsp;");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[14]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write(" % &nbsp;</td><td nowrap class=fs><font class=cg>&nbsp;");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[14]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write(" % &nbsp;</td></tr>\r\n");
			pageContext.write("<tr class=tb1 align=right><td nowrap class=fs align=left nowrap>");
			// The extra deduction label appears only when the planet-type tax is negative,
			// matching the case in which TAXT was rescaled.
			if(Operator.compare(Evaluate.call(pageContext,new Object[] {"application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))+"_tax"}),0.0)<0) {
				pageContext.write("&nbsp;<font class=cg>- ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2527_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
				pageContext.write("</font><br>");
			}
			pageContext.write("&nbsp;");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2517_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("&nbsp;</td><td nowrap class=fs></td><td nowrap class=fs>");
			// The same negative test prints the raw planet-type tax with a percent sign above the
			// final amount.
			if(Operator.compare(Evaluate.call(pageContext,new Object[] {"application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))+"_tax"}),0.0)<0) {
				pageContext.write("&nbsp;<font class=cg>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))+"_tax"})));
				pageContext.write("%</font><br>");
			}
			pageContext.write("&nbsp;$ ");
			// TAXT is already a whole number from Fix, so the mask without decimals prints it as
			// is, with grouping separators.
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[16]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write("&nbsp;</td></tr>\r\n");
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		pageContext.write("\r\n");
		if(1!=0) {
			// The commercial block reads its base value from the session variable named from
			// url.ci, which the earlier check limited to word characters.
			pageContext.us().set(keys[18], Evaluate.call(pageContext,new Object[] {"session.col_".concat(Caster.toString(pageContext.urlScope().get(keys[1])))+"_commercial"}));
			// COMMERCIAL0 is the per-unit price, five times the race commercial factor;
			// COMMERCIAL1 equals COMMERCIAL × COMMERCIAL0, e.g. 400 × 5 = 2000.
			pageContext.us().set(keys[19], Operator.multiplyRef(ConstantsDouble._5,Evaluate.call(pageContext,new Object[] {"application.s_getvalue_race_".concat(Caster.toString(pageContext.sessionScope().get(keys[10])))+"_commercial"})));
			pageContext.us().set(keys[20], Operator.multiplyRef(Operator.multiplyRef(pageContext.us().get(keys[18]),ConstantsDouble._5),Evaluate.call(pageContext,new Object[] {"application.s_getvalue_race_".concat(Caster.toString(pageContext.sessionScope().get(keys[10])))+"_commercial"})));
			pageContext.us().set(keys[21], Operator.multiplyRef(Operator.minusRef(ConstantsDouble._1,Evaluate.call(pageContext,new Object[] {"application.s_getvalue_race_".concat(Caster.toString(pageContext.sessionScope().get(keys[10])))+"_commercial"})),ConstantsDouble._100));
			// R_2 is the planet-type commercial value minus 100, so a value of 110 gives +10 and a
			// value of 90 gives −10.
			pageContext.us().set(keys[22], Operator.minusRef(Evaluate.call(pageContext,new Object[] {"application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE)))+"_commercial"}),ConstantsDouble._100));
			if(Operator.compare(pageContext.sessionScope().get(keys[22]),0.0)==0) {
				pageContext.us().set(keys[23], ConstantsDouble._0);
			}
			else {
				pageContext.us().set(keys[23], Operator.multiplyRef(pageContext.sessionScope().get(keys[22]),ConstantsDouble._10));
			}
			// R_4 is ten times the staff value with suffix _10, or 0 when that variable is not
			// defined.
			if(IsDefined.call(pageContext,"s_staffc".concat(Caster.toString(pageContext.urlScope().get(keys[1])))+"_10")) {
				pageContext.us().set(keys[24], Operator.multiplyRef(Evaluate.call(pageContext,new Object[] {"s_staffc".concat(Caster.toString(pageContext.urlScope().get(keys[1])))+"_10"}),ConstantsDouble._10));
			}
			else {
				pageContext.us().set(keys[24], ConstantsDouble._0);
			}
			// R_TOTAL is the percentage bonus or penalty: R_2 + R_3 + R_4.
			pageContext.us().set(keys[25], Operator.plusRef(Operator.plusRef(pageContext.us().get(keys[22]),pageContext.us().get(keys[23])),pageContext.us().get(keys[24])));
			// A zero total copies COMMERCIAL1 unchanged and skips the Fix truncation.
			if(Operator.compare(pageContext.us().get(keys[25]),0.0)==0) {
				pageContext.us().set(keys[26], pageContext.us().get(keys[20]));
			}
			else {
				// Otherwise COMMERCIAL1 is scaled by 1 + R_TOTAL / 100 and truncated; R_TOTAL 15
				// on 2000 gives 2300, and R_TOTAL −10 gives 1800.
				pageContext.us().set(keys[26], Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(Operator.plusRef(ConstantsDouble._1,Operator.divRef(pageContext.us().get(keys[25]),ConstantsDouble._100)),pageContext.us().get(keys[20]))))));
			}
		}
		pageContext.write("\r\n");
		pageContext.outputStart();
		try {
			pageContext.write("\r\n");
			pageContext.write("<tr class=tb0><td colspan=3 align=center><br>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2525_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("</td></tr>\r\n");
			pageContext.write("<tr class=tb1 align=right valign=bottom><td nowrap class=fs align=left>&nbsp;<font class=cg>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2571_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("</font>&nbsp;<br>&nbsp;");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2519_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			// The fixed price text is followed by COMMERCIAL0 with two decimals, the same figure
			// that is multiplied by COMMERCIAL in the next row.
			pageContext.write("</td><td nowrap class=fs>&nbsp;<font class=cg>$ 5.00</font> &nbsp;<br>&nbsp;");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[19]),"_,_,_,_,_,_,_,_,_.__"));
			pageContext.write(" &nbsp;</td><td nowrap class=fs>&nbsp;$ ");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[19]),"_,_,_,_,_,_,_,_,_.__"));
			pageContext.write("&nbsp;</td></tr>\r\n");
			pageContext.write("<tr class=tb1 align=right><td nowrap class=fs align=left>&nbsp;x ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2526_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("&nbsp;</td><td nowrap class=fs><font class=cg>&nbsp;");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[18]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write(" x ");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[19]),"_,_,_,_,_,_,_,_,_.__"));
			pageContext.write("&nbsp;</td><td nowrap class=fs>&nbsp;$ ");
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[20]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write("&nbsp;</td></tr>\r\n");
			pageContext.write("<tr class=tb1 valign=bottom align=right><td nowrap class=fs align=left>&nbsp;<font class=cg>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2521_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("</font>&nbsp;<br>&nbsp;+ ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2527_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("&nbsp;<br>&nbsp;+ ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2528_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("&nbsp;<br>&nbsp;+ Minister&nbsp;<br>&nbsp;<font class=cg> ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2524_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("</font></td><td nowrap class=fs>&nbsp;<br>&nbsp;");
			// The R_ values are written with Caster.toString and not NumberFormat, so fractions
			// appear exactly as stored.
			pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
			pageContext.write(" %&nbsp;<br>&nbsp;");
			pageContext.write(Caster.toString(pageContext.us().get(keys[23])));
			pageContext.write(" %&nbsp;<br>&nbsp;");
			pageContext.write(Caster.toString(pageContext.us().get(keys[24])));
			pageContext.write(" %&nbsp;<br>&nbsp;<font class=cg> ");
			pageContext.write(Caster.toString(pageContext.us().get(keys[25])));
			pageContext.write(" %</font>&nbsp;</td><td nowrap class=fs>&nbsp;");
			// A negative total opens a red font in the last column; a zero or positive one is
			// prefixed with a plus sign.
			if(Operator.compare(pageContext.us().get(keys[25]),0.0)<0) {
				pageContext.write("<font color=red>");
			}
			else {
				pageContext.write("+ ");
			}
			pageContext.write(Caster.toString(pageContext.us().get(keys[25])));
			pageContext.write(" %&nbsp;</td></tr>\r\n");
			pageContext.write("<tr class=tb1 align=right><td nowrap class=fs align=left nowrap>&nbsp;");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc2529_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("&nbsp;</td><td nowrap class=fs></td><td nowrap class=fs>&nbsp;$ ");
			// COMMERCIAL2 is the final commercial amount, printed without decimals after the
			// percentage adjustment.
			pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[26]),"_,_,_,_,_,_,_,_,_"));
			pageContext.write("&nbsp;</td></tr>\r\n");
			pageContext.write("</table></td></tr></table>\r\n");
			pageContext.write("<br>\r\n");
			// After the tables close, one more localized text follows, chosen the same way by the
			// XW suffix.
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langd1416_".concat(Caster.toString(pageContext.us().get(keys[17])))})));
			pageContext.write("\r\n");
			pageContext.write("\r\n");
			pageContext.write("<br>\r\n");
		}
		finally {
			// Closes the second output section, mirroring the finally around the first table.
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		return null;
	}

	/**
	 * The page declares no functions or threads, so these hooks return null, do nothing, or return
	 * the given default value.
	 */
	public final Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable{return null;}
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}
	public final Object udfDefaultValue(PageContext pc,int funcIndex, int argIndex, Object defaultValue){ return defaultValue; }
	
	/**
	 * The array position of each key is its index in call: for example, 1 is the url value, 17
	 * selects the labels and 25 is the commercial percentage total.
	 */
	private final void initKeys(){
		keys = new Collection.Key[]{
		KeyImpl.intern("ci"),
		KeyImpl.intern("CI"),
		KeyImpl.intern("TEMPEXT"),
		KeyImpl.intern("TAXA3"),
		KeyImpl.intern("LOYALTY"),
		KeyImpl.intern("TAXA4B"),
		KeyImpl.intern("TAXA1"),
		KeyImpl.intern("POP"),
		KeyImpl.intern("TAXA2"),
		KeyImpl.intern("TAX1"),
		KeyImpl.intern("RACE"),
		KeyImpl.intern("TAX2"),
		KeyImpl.intern("TAXR1"),
		KeyImpl.intern("TAXA4"),
		KeyImpl.intern("TAXA5"),
		KeyImpl.intern("TAXA"),
		KeyImpl.intern("TAXT"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("COMMERCIAL"),
		KeyImpl.intern("COMMERCIAL0"),
		KeyImpl.intern("COMMERCIAL1"),
		KeyImpl.intern("R_1"),
		KeyImpl.intern("R_2"),
		KeyImpl.intern("R_3"),
		KeyImpl.intern("R_4"),
		KeyImpl.intern("R_TOTAL"),
		KeyImpl.intern("COMMERCIAL2")};
	}
}
