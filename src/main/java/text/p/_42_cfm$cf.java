/*
 * Renders the page for the project chosen by url.id, printing the project title and a localized
 * intro. When url.MMI is present and the session holds an experience entry for that staff member,
 * it raises the member's level by 100 and skill by 100 (capped at 255), drops the project id from
 * session.r_project, and runs one query that removes the assignment and updates the user and staff
 * rows. A non-empty errormsg is then shown in a bordered box. While showform is still 1, each
 * staff id in session.stafflist is listed as a clickable row with name, level, experience and
 * location. Localized texts are application variables whose names end with the suffix held in
 * variables.xw.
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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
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

/**
 * The page's work happens in call; the UDF and thread hooks do nothing because the udfs array set
 * in the constructor is empty.
 */
public final class _42_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned variable keys built by initKeys; call reads them by fixed index (for example 5 is
	 * MMI and 6 is TEMP1), so the array order must stay in step with every keys[n] use.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first because call indexes keys and would fail on a null array.
	 */
	public _42_cfm$cf(PageSource ps) {
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	public long getVersion() { return -3667992527742311643L; }
	public ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; }
	public long getSourceLastModified() { return 1587123798662L; }
	public long getSourceLength() { return 3527L; }
	public long getCompileTime() { return 1587333595869L; }
	public int getHash() { return 610604461; }

	public Object call(PageContext pc) throws Throwable {
		// showform starts at 1, so the staff list renders unless the update branch resets it to 0.
		pc.us().set(keys[0], ConstantsDouble._1);

		pc.write("\r\n");

		// errormsg starts empty; only the update branch fills it, and the message box appears only
		// when its length is above 0.
		pc.us().set(keys[1], "");

		pc.write("\r\n");

		// staffcount is the element count of session.stafflist; for example "3,7,9" gives 3, and 0
		// selects the empty-list message instead of rows.
		pc.us().set(keys[2], Caster.toRef(ListLen.call(pc, Caster.toString(pc.sessionScope().get(keys[3])))));

		pc.write("\r\n\r\n");
		// outputStart is paired with outputEnd in finally, so output state stays balanced even if
		// a lookup throws.
		pc.outputStart();   try {
			pc.write("<b>");

			// The application key is built from url.id, so id 42 reads application.en_project_42.
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));

			pc.write("</b><br><br>");

			// Evaluate resolves a variable name built at run time; with xw "en" this reads
			// application.langd1147_en.
			pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langd1147_"+Caster.toString(pc.us().get(keys[4])))})));

		}
		finally {
			pc.outputEnd();
		}

		pc.write("\r\n\r\n\r\n");

		if(ParameterExists.call(pc, ("url.MMI"))) {

			pc.write("\r\n\t");

			// Nothing changes unless session key staff<MMI>_exp exists; otherwise showform stays 1
			// and the list is shown.
			if(pc.sessionScope().containsKey(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[5]))+"_exp"))) {

				pc.write("\r\n\t\t");

				// The session level rises by 100, matching lvl=lvl+100 in the SQL below.
				pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[5]))+"_lvl"), Operator.plusRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[5]))+"_lvl")),ConstantsDouble._100));

				pc.write("\r\n\t\t");

				// temp1 gets skill plus 100, for example 200 gives 300, which the check below cuts
				// to 255.
				pc.us().set(keys[6], Operator.plusRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[5]))+"_skill")),ConstantsDouble._100));

				pc.write("\r\n\t\t");

				// skill is capped at 255
				if(Operator.compare(pc.us().get(keys[6]), 255.0) > 0) {
					pc.us().set(keys[6], Caster.toDouble(255.0));
				}

				pc.write("\r\n\t\t");

				// The session skill is written only after capping, so the session and the staff
				// row get the same value.
				pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[5]))+"_skill"), pc.us().get(keys[6]));

				pc.write("\r\n\t\t");

				// ListFind gives the 1-based position of url.id in r_project and ListDeleteAt
				// removes that element, so "4,42,7" with id 42 finds position 2 and leaves "4,7".
				pc.sessionScope().set(keys[7], ListDeleteAt.call(pc, Caster.toString(pc.sessionScope().get(keys[7])), ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[7])), Caster.toString(pc.urlScope().get(KeyConstants._ID)),","),","));

				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// <cfquery>
					Query _query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/42.cfm:15");
					try {
						_query.hasBody(true);
						_query.setDatasource(pc.us().get(keys[8]));
						int startResult=_query.doStartTag();
						// tag codes: 0 = skip body, 1 = include body, 2 = evaluate body again, 5 = skip rest of page
						if(startResult!=Tag.SKIP_BODY) {
							// initBody redirects writes, so the text produced in the loop becomes
							// the query's SQL rather than page output.
							pc.initBody(_query,startResult);
							try {
								do{

									// One body holds three statements: delete the project
									// assignment, store the shortened r_project list, then raise
									// the staff level and set the capped skill.
									pc.write("delete from project_user where userid=");

									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));

									pc.write(" and project=");

									pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));

									pc.write(";\r\n\t\tupdate `user` set r_project='");

									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));

									pc.write("' where id=");

									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));

									pc.write(";\r\n\t\t\t update staff set lvl=lvl+100, skill=");

									// The skill written is the capped temp1, not the raw session
									// value plus 100.
									pc.writePSQ(Caster.toString(pc.us().get(keys[6])));

									pc.write(" where id=");

									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
								}while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){_query.doCatch(t);}
							finally{if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
							// doFinally runs on every path, including after doCatch has handled an
							// error from the body.
							_query.doFinally();}
						}
						// An end tag returning SKIP_PAGE stops the rest of the page by throwing a
						// page-scope Abort.
						if(_query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
					}finally {((PageContextImpl)pc).reuse(_query);
					}
				}
				finally {
					pc.outputEnd();
				}

				pc.write("\r\n\t\t");

				// The message is the staff name from session.staff<MMI> followed by the localized
				// langc2202 text.
				pc.us().set(keys[1], Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[5])))))+Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2202_"+Caster.toString(pc.us().get(keys[4])))})));

				pc.write("\r\n\t\t");

				// showform 0 hides the staff list after an update, leaving the message box as the
				// result.
				pc.us().set(keys[0], ConstantsDouble._0);

				pc.write("\r\n\t");

			}

			pc.write("\r\n");

		}

		pc.write("\r\n\r\n");

		if(Operator.compare(Len.call(pc, pc.us().get(keys[1])), 0.0) > 0) {
			pc.outputStart();   try {

			pc.write("<br>&nbsp;<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");

			pc.write(Caster.toString(pc.us().get(keys[1])));

			pc.write("</td></tr></table></td></tr></table>");

			}
			finally {
				pc.outputEnd();
			}

		}

		pc.write("\r\n");

		// The list shows only when showform equals exactly 1.
		if(Operator.compare(pc.us().get(keys[0]), 1.0) == 0) {

			pc.write("\r\n\r\n\r\n\r\n\t");
			pc.outputStart();   try {

			pc.write("\r\n<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");

			if(Operator.compare(pc.us().get(keys[2]), 0.0) != 0) {

				pc.write("\r\n");

				// rc counts rows from 0 and is increased before each row is written, so rows get
				// ids n_201, n_202, and so on up to n_2010 for the tenth.
				pc.us().set(keys[10], ConstantsDouble._0);

				// Empty list elements are dropped, so "3,,7" yields two ids and two rows.
				Array _array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[3])), ",");
				int _asize=_array.size();
				// The loop variable id is resolved once; each pass stores the current element
				// there, and the body reads it back from variables.
				VariableReference idRef = VariableInterpreter.getVariableReference(pc, "id");
				for(int i=1;i<=_asize;i++) {
					idRef.set(pc,_array.getE(i));

					pc.write("\r\n");

					if(true) {

						pc.us().set(keys[10], Operator.plusRef(pc.us().get(keys[10]),ConstantsDouble._1));

						// name, colid and lvl come from session.staff<id>, session.staff<id>_colid
						// and session.staff<id>_lvl for the current id.
						pc.us().set(KeyConstants._NAME, Evaluate.call(pc, new Object[]{("session.staff"+Caster.toString(pc.us().get(KeyConstants._ID)))}));

						pc.us().set(keys[11], Evaluate.call(pc, new Object[]{("session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_colid")}));

						pc.us().set(keys[12], Evaluate.call(pc, new Object[]{("session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_lvl")}));

					}

					pc.write("\r\n<tr class=tb1  id=\"n_20");

					pc.write(Caster.toString(pc.us().get(keys[10])));

					pc.write("\" onmouseover=\"NLcso('n_20");

					pc.write(Caster.toString(pc.us().get(keys[10])));

					pc.write("');\" onmouseout=\"NLcso2('n_20");

					pc.write(Caster.toString(pc.us().get(keys[10])));

					pc.write("');\" onclick=\"NLcso3('n_20");

					pc.write(Caster.toString(pc.us().get(keys[10])));

					// The onclick target is frf, then url.ranurl, f, url.id and mmi set to the
					// current staff id; each value passes through jsAttr because it lands inside a
					// quoted script string.
					pc.write("'); location.href='");

					pc.write(Caster.toString(pc.us().get(keys[13])));

					// url.ranurl is followed directly by "f=", so a non-empty value must end with
					// its own separator.
					pc.write("?");

					pc.write(jsAttr(pc, pc.urlScope().get(keys[14])));

					pc.write("f=");

					pc.write(jsAttr(pc, pc.urlScope().get(KeyConstants._F)));

					pc.write("&id=");

					pc.write(jsAttr(pc, pc.urlScope().get(KeyConstants._ID)));

					pc.write("&mmi=");

					pc.write(jsAttr(pc, pc.us().get(KeyConstants._ID)));

					// The href repeats the same parameters with HTML escaping only, since no
					// script string is involved here.
					pc.write("';\"><td>&nbsp;<a href=\"");

					pc.write(Caster.toString(pc.us().get(keys[13])));

					pc.write("?");

					pc.write(attr(pc, pc.urlScope().get(keys[14])));

					pc.write("f=");

					pc.write(attr(pc, pc.urlScope().get(KeyConstants._F)));

					pc.write("&id=");

					pc.write(attr(pc, pc.urlScope().get(KeyConstants._ID)));

					pc.write("&mmi=");

					pc.write(attr(pc, pc.us().get(KeyConstants._ID)));

					pc.write("\">");

					pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));

					pc.write("</a>&nbsp;</td><td>&nbsp;<font class=cg>");

					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2204_"+Caster.toString(pc.us().get(keys[4])))})));

					pc.write("</font> ");

					pc.write(Caster.toString(pc.us().get(keys[12])));

					pc.write("&nbsp;</td><td class=fs>&nbsp;");

					// Experience is read from session.staff<id>_exp and formatted with the
					// NumberFormat mask.
					pc.write(Caster.toString(NumberFormat.call(pc,Evaluate.call(pc, new Object[]{("session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_exp")}),"_,_,_,_,_,_,_,_,_,_")));

					pc.write(" <font class=cg>");

					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2206_"+Caster.toString(pc.us().get(keys[4])))})));

					pc.write("</font>&nbsp;</td><td class=fs>&nbsp;<font class=cg>");

					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2207_"+Caster.toString(pc.us().get(keys[4])))})));

					pc.write("</font> ");

					// An empty colid prints the langc2208 text; a colid whose
					// session.col_<colid>_type exists prints the planet type name and a code; any
					// other colid prints the langc2209 text.
					if(Operator.compare(pc.us().get(keys[11]), "") == 0) {

						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2208_"+Caster.toString(pc.us().get(keys[4])))})));

					}
					else if(IsDefined.call(pc, ("session.col_"+Caster.toString(pc.us().get(keys[11]))+"_type"))) {

						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc, new Object[]{("session.col_"+Caster.toString(pc.us().get(keys[11]))+"_type")}))+"_name")})));

						pc.write(" ");

						// The code is colid in base 36, uppercased, last two characters: 1000 is
						// "rs" in base 36 and becomes "RS"; colid 5 gives "5".
						pc.write(Caster.toString(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(keys[11])),36.0)),2.0)));

					}
					else {

						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2209_"+Caster.toString(pc.us().get(keys[4])))})));

					}

					pc.write("&nbsp;</td></tr>\r\n");

				}

				pc.write("\r\n");

			}
			else {

				// With staffcount 0, a single row shows the langc2203 text instead of staff rows.
				pc.write("\r\n<tr class=tb1><td align=center> &nbsp; &nbsp; ");

				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc2203_"+Caster.toString(pc.us().get(keys[4])))})));

				pc.write(" &nbsp; &nbsp; </td></tr>\r\n");

			}

			pc.write("\r\n</table></td></tr></table>\r\n<br><br>\r\n\t");

			}
			finally {
				pc.outputEnd();
			}

			pc.write("\r\n\r\n\r\n\r\n");

		}

		pc.write("\r\n");
		return null;
	}
    public Object udfCall(PageContext pageContext,UDF udf,int udfIndex) throws Throwable {
		return null;
    }
    public void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}

	public Object udfDefaultValue(PageContext pageContext,int udfIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}
	/**
	 * HTML-escapes a value placed in element text or a double-quoted attribute.
	 */
	private static String attr(PageContext pc, Object value) throws PageException {
		return HTMLEditFormat.call(pc, Caster.toString(value));
	}

	/**
	 * JavaScript escaping is applied first and HTML escaping second, because the browser decodes
	 * the attribute's HTML layer before running the script string inside it.
	 */
	private static String jsAttr(PageContext pc, Object value) throws PageException {
		return HTMLEditFormat.call(pc, JSStringFormat.call(pc, Caster.toString(value)));
	}

	/**
	 * The order here sets each keys index used in call; inserting or moving an entry shifts every
	 * later index.
	 */
	private final void initKeys() {this.keys=new Collection.Key[]{KeyImpl.intern("SHOWFORM"),KeyImpl.intern("ERRORMSG"),KeyImpl.intern("STAFFCOUNT"),KeyImpl.intern("STAFFLIST"),KeyImpl.intern("XW"),KeyImpl.intern("MMI"),KeyImpl.intern("TEMP1"),KeyImpl.intern("R_PROJECT"),KeyImpl.intern("DS"),KeyImpl.intern("USERID"),KeyImpl.intern("RC"),KeyImpl.intern("COLID"),KeyImpl.intern("LVL"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL")};
	}
}
