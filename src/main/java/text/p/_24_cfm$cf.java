/*
 * Renders a page for one project (url.id) that either applies a bonus to one colony or lists the
 * player's colonies to pick from. When url.CI is present and appears in session.COL_L, the bonus
 * is added to that colony's planet value and to session POWER, and one cfquery writes those
 * session values and a new activation time to the datasource. A confirmation line follows. If
 * url.CI is present but not in the list, only the project name is printed. Without url.CI, it
 * prints a table with one clickable row per colony id, filtered by SelectSystemType.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class _24_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports=new ImportDefintion[]{};
	/**
	 * Interned scope keys. call reads them by fixed index, so their order in initKeys is part of
	 * the contract.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	public _24_cfm$cf(PageSource source) {
		// keys must be filled before call runs, because every scope lookup in call indexes this
		// array.
		initKeys();
		// The page declares no functions, so the UDF table is empty and the udf hooks below never
		// have an index to serve.
		udfs=new UDFProperties[]{};
		this.setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions() { return imports;}

	@Override
	public long getSourceLastModified(){return 1584230499492L;}
	@Override
	public long getSourceLength(){return 4316L;}
	@Override
	public long getCompileTime(){return 1586439638187L;}
	@Override
	public int getHash(){return 1526508847;}

	@Override
	public Object call(PageContext pc) throws Throwable {
		// variables BONUS is fixed at 32000 on every request. Later steps derive from it: planet
		// +32000, POWER +1,600,000 (50 × 32000), and the printed "32,000".
		pc.us().set(keys[0],Caster.toDouble(32000D));
		pc.write("\r\n\r\n");
		pc.outputStart();try {
		pc.write("<b>");
		// url.id is user input, so it is only used as a key name and never evaluated
		pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
		pc.write("</b><br><br>");
		} finally{pc.outputEnd();}

		pc.write("\r\n\r\n");
		if(ParameterExists.call(pc,"url.CI")) {
			pc.write("\r\n\t");
			// ListFind returns the 1-based position of url.CI in session.COL_L, or 0. The updates
			// run only for a colony the session owns. For example, COL_L "12,15" with CI 15 gives
			// 2.
			if( Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[1])),Caster.toString(pc.urlScope().get(keys[2]))),0D)!=0 ) {
				pc.write("\r\n\t\t");
				if(1!=0) {
					// Reads session.col_<ci>_planet through Evaluate, adds BONUS, and writes the
					// sum back under the same dynamic name. For example, 1000 becomes 33000.
					pc.setVariable("session.col_".concat(Caster.toString(pc.urlScope().get(keys[2]))).concat("_planet"),Operator.plusRef(Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.urlScope().get(keys[2]))).concat("_planet")}),pc.us().get(keys[0])));
					// The session is updated before the query, so the SQL below writes these new
					// POWER and planet values.
					pc.sessionScope().set(keys[3],Operator.plusRef(pc.sessionScope().get(keys[3]),Operator.multiplyRef(ConstantsDouble._50,pc.us().get(keys[0]))));
				}
				pc.write("\r\n\t\t");
				pc.outputStart();try {
					// cfquery
					Query __cfquery=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/24.cfm:22");
					try {
						__cfquery.hasBody(true);
						// The datasource comes from variables DS.
						__cfquery.setDatasource(pc.us().get(keys[4]));
						int __cfquery_doStartTag=__cfquery.doStartTag();
						if(__cfquery_doStartTag!=Tag.SKIP_BODY) {
							pc.initBody(__cfquery,__cfquery_doStartTag);
							try {
								do {
									pc.write("\r\n\t\tupdate`user`\r\n\t\tset power=");
									// The three statements run in one query body. They update the
									// user's power and ship counter, the colony row's planet, and
									// the project_user activation.
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
									pc.write(",shipupdate=shipupdate+1\r\n\t\twhere id=");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
									pc.write("; \r\n\t\tupdate col");
									// The colony table name is "col", then the last character of
									// session USERID, then session SERVER. USERID 1234 gives
									// "col4" followed by SERVER.
									pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[5])),1D));
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[6])));
									pc.write("\r\n\t\t\tset planet=");
									pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.urlScope().get(keys[2]))).concat("_planet")})));
									pc.write("\r\n\t\t\twhere id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[2])));
									pc.write(";\r\n\t\t\tupdate project_user\r\n\t\t\tset finishflag=0,activate=");
									// The activation time is now plus
									// application.project_<id>_activate hours. A value of 24 gives
									// the same clock time tomorrow.
									pc.writePSQ(Caster.toString(DateAdd.call(pc,"h",Caster.toDoubleValue(pc.applicationScope().get(KeyImpl.init("project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))).concat("_activate")))),Now.call(pc))));
									pc.write("\r\n\t\t\twhere id=");
									// The project_user row id is the ID member of the p
									// collection, found through the undefined scope, not url.id.
									pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P),KeyConstants._ID)));
									pc.write(";\r\n\t\t\t");
								} while(__cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t) {
								__cfquery.doCatch(t);
							}
							finally {
								// A body was pushed only when the start tag asked for a buffered
								// body, so it is popped only in that case.
								if(__cfquery_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								__cfquery.doFinally();
							}
						}
						// A SKIP_PAGE result from the end tag stops the rest of the page through
						// an Abort.
						if(__cfquery.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl)pc).reuse(__cfquery);
					}

				} finally{pc.outputEnd();}

				pc.write("\r\n\t\t");
				pc.outputStart();try {
				pc.write("<br><b>");
				// The inner Evaluate fetches the colony's type from session.col_<ci>_type. The
				// outer one turns it into application.en_pop_planettype_<type>_name.
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_".concat(Caster.toString(Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.urlScope().get(keys[2]))).concat("_type")}))).concat("_name")})));
				pc.write(" ");
				// The colony label is the last two characters of url.CI in upper-case base 36. For
				// example, 1295 is "zz", which becomes "ZZ", and 37 becomes "11".
				pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.urlScope().get(keys[2])),36D)),2D));
				pc.write(" ");
				// Each display text is read from application scope under a name ending in
				// variables XW, so a missing entry for that suffix fails the Evaluate.
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1018_".concat(Caster.toString(pc.us().get(keys[7])))})));
				pc.write("</b> ");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1019_".concat(Caster.toString(pc.us().get(keys[7])))})));
				pc.write(" ");
				// The NumberFormat mask inserts thousands commas and pads with spaces, which Trim
				// removes. 32000 prints as "32,000".
				pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[0]),"_,_,_,_,_,_")));
				pc.write(" ");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1020_".concat(Caster.toString(pc.us().get(keys[7])))})));
				pc.write(" !</b><bR>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd426_".concat(Caster.toString(pc.us().get(keys[7])))})));
				} finally{pc.outputEnd();}

				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\t");
			pc.outputStart();try {
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd427_".concat(Caster.toString(pc.us().get(keys[7])))})));
			pc.write(" ");
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write(" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd428_".concat(Caster.toString(pc.us().get(keys[7])))})));
			pc.write("<Br><br>");
			} finally{pc.outputEnd();}

			pc.write("\r\n\r\n\r\n\r\n\t");
			pc.outputStart();try {
			// cfparam SelectSystemType, default "0"
			Object selectSystemType=VariableInterpreter.getVariableEL(pc,"SelectSystemType",NullSupportHelper.NULL(pc));
			boolean isNew=false;
			if(NullSupportHelper.NULL(pc)==selectSystemType) {
				selectSystemType="0";
				isNew=true;
			}
			((PageContextImpl)pc).subparam("any","SelectSystemType",selectSystemType,Double.NaN,Double.NaN,null,-1,isNew);
			pc.write("\r\n<table width=90%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc181_".concat(Caster.toString(pc.us().get(keys[7])))})));
			pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1018_".concat(Caster.toString(pc.us().get(keys[7])))})));
			pc.write("</td><td>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1021_".concat(Caster.toString(pc.us().get(keys[7])))})));
			pc.write("</td><td>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1022_".concat(Caster.toString(pc.us().get(keys[7])))})));
			pc.write("</td><td width=1%>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1023_".concat(Caster.toString(pc.us().get(keys[7])))})));
			pc.write("</td><td width=1%>&nbsp;");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1024_".concat(Caster.toString(pc.us().get(keys[7])))})));
			pc.write("&nbsp;</td></tr>\r\n");
			// RC numbers the rows and restarts at 0 on each request.
			pc.us().set(keys[8],ConstantsDouble._0);
			pc.write("\r\n");
			// Splits COL_L on commas and drops empty items, so "12,,15" yields two ids and an
			// empty list yields only the header row. The reference to id is resolved once, then
			// reassigned on each 1-based pass.
			Array list=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[1])),",");int size=list.size();VariableReference idRef;idRef=VariableInterpreter.getVariableReference(pc,"id");for(int i=1;i<=size;i++) {
				idRef.set(pc,list.getE(i));
				// RC increments before the filter, so hidden ids still use a number. The third id
				// always gets element id n_203.
				pc.us().set(keys[8],Operator.plusRef(pc.us().get(keys[8]),ConstantsDouble._1));
				pc.write("\r\n");
				// system type 0 lists every colony, type 1 all but the one in url.ci
				if(Operator.compare(pc.us().get(keys[9]),0D)==0 || (Operator.compare(pc.us().get(keys[9]),1D)==0 && Operator.compare(pc.us().get(KeyConstants._ID),pc.urlScope().get(keys[2],""))!=0)) {
					pc.write("\r\n<tr class=tb1 id=\"n_20");
					pc.write(Caster.toString(pc.us().get(keys[8])));
					pc.write("\" onmouseover=\"NLcso('n_20");
					pc.write(Caster.toString(pc.us().get(keys[8])));
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					pc.write(Caster.toString(pc.us().get(keys[8])));
					pc.write("');\" onclick=\"NLcso3('n_20");
					pc.write(Caster.toString(pc.us().get(keys[8])));
					pc.write("'); location.href='");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("?");
					// These URL values sit inside a JavaScript string inside an HTML attribute.
					// They are escaped for JavaScript first, then HTML-encoded.
					pc.write(HTMLEditFormat.call(pc,JSStringFormat.call(pc,Caster.toString(pc.urlScope().get(keys[11])))));
					pc.write("f=");
					pc.write(HTMLEditFormat.call(pc,JSStringFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._F)))));
					pc.write("&id=");
					pc.write(HTMLEditFormat.call(pc,JSStringFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._ID)))));
					pc.write("&");
					// Type 0 links pass the row's colony as ci. Other types pass url.CI as ci and
					// the row's colony as ci2.
					if(Operator.compare(pc.us().get(keys[9]),0D)==0) {
						pc.write("ci=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
					}
					else {
						pc.write("ci=");
						pc.write(Caster.toString(pc.urlScope().get(keys[2],"")));
						pc.write("&ci2=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
					}

					pc.write("';\"><td nowrap>&nbsp;<a href=\"");
					pc.write(Caster.toString(pc.us().get(keys[10])));
					pc.write("?");
					// The href is a plain attribute, not script, so only HTML encoding is applied
					// here.
					pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(keys[11]))));
					pc.write("f=");
					pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._F))));
					pc.write("&id=");
					pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._ID))));
					pc.write("&");
					if(Operator.compare(pc.us().get(keys[9]),0D)==0) {
						pc.write("ci=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
					}
					else {
						pc.write("ci=");
						pc.write(Caster.toString(pc.urlScope().get(keys[2],"")));
						pc.write("&ci2=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
					}

					pc.write("\">");
					// The name is found the same way as in the confirmation line, but keyed by the
					// loop's id instead of url.CI.
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_".concat(Caster.toString(Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_type")}))).concat("_name")})));
					pc.write(" ");
					pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(KeyConstants._ID)),36D)),2D));
					pc.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
					// The ten-placeholder mask leaves room for wider planet and population
					// numbers.
					pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_planet")}),"_,_,_,_,_,_,_,_,_,_"));
					pc.write("&nbsp;</td><td align=right nowrap>&nbsp;");
					pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_pop")}),"_,_,_,_,_,_,_,_,_,_"));
					pc.write("&nbsp;</td><td nowrap class=fs align=center nowrap>&nbsp;");
					// The good's name is looked up from the colony's goodid, then read under
					// application.s_getvalue_good_<goodid>_name.
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_goodid")}))).concat("_name")})));
					pc.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_d_block")})));
					pc.write(" %&nbsp;</td></tr>\r\n");
				}

				pc.write("\r\n");
			}
			pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");
			} finally{pc.outputEnd();}

			pc.write("\r\n\r\n\r\n\r\n");
		}

		pc.write("\r\n");

		return null;
	}

	/**
	 * No functions or threads are declared, so these hooks do nothing and the default value is
	 * passed through unchanged.
	 */
	public Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable { return null; }

	public void threadCall(PageContext pc,int threadIndex) throws Throwable {}

	@Override
	public Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex, Object defaultValue) {return defaultValue;}

	private final void initKeys() {
		// The index order is 0 BONUS, 1 COL_L, 2 CI, 3 POWER, 4 DS, 5 USERID, 6 SERVER, 7 XW, 8
		// RC, 9 SELECTSYSTEMTYPE, 10 FRF, 11 RANURL. Inserting an entry shifts every keys[n] used
		// in call.
		this.keys= new Collection.Key[]{KeyImpl.intern("BONUS"),
		KeyImpl.intern("COL_L"),
		KeyImpl.intern("CI"),
		KeyImpl.intern("POWER"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("RC"),
		KeyImpl.intern("SELECTSYSTEMTYPE"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL")};

	}

}
