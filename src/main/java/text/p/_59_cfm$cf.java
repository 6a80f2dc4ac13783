/*
 * Renders a colony upgrade page. It always writes a heading with a project name taken from the
 * application scope by url.id, followed by two language strings around the LVLINCREASE bonus. If
 * url.CI exists and appears in the session's COL_L list, it sums that colony's session figures and
 * writes one of three things: a cost message, the confirmed upgrade, or an overview table with a
 * confirm button. The confirmed upgrade runs two cfquery tags and two cfmodule templates. Without
 * url.CI, it lists the session's colonies as clickable rows, filtered by SelectSystemType. Values
 * pass between steps through the page's variables scope (pc.us()), and most lookups build a
 * variable name as a string and resolve it with Evaluate.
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
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class _59_cfm$cf extends PageImpl {

	/**
	 * initKeys must run first because call() reads every scope key by its index in the keys array;
	 * the page declares no imports and no UDFs.
	 */
	public _59_cfm$cf(PageSource ps){
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	/**
	 * getVersion, getSourceLastModified, getSourceLength, getCompileTime and getHash each return a
	 * fixed literal, so nothing is computed per request.
	 */
	@Override
	public final long getVersion(){
		return -3667992527742311643L;
	}

	@Override
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public final long getSourceLastModified(){
		return 1584230461156L;
	}

	@Override
	public final long getSourceLength(){
		return 6908L;
	}

	@Override
	public final long getCompileTime(){
		return 1587058384372L;
	}

	@Override
	public final int getHash(){
		return -1632123455;
	}

	@Override
	public final Object call(PageContext pc) throws Throwable{
		// selectSystemType and defaulted are used only in the listing branch; query and module
		// each hold one pooled tag at a time and are reassigned for every tag use.
		Object selectSystemTypeDefault=null,selectSystemType=null;
		boolean defaulted=false;
		Query query=null;
		Module module=null;

		// LVLINCREASE is set before any output because the heading prints it and the confirm path
		// adds it to the current raw level.
		pc.us().set(keys[0],ConstantsDouble._5);
		pc.write("\r\n");
		// outputStart and outputEnd are paired in try/finally so the output state is restored even
		// when a lookup throws.
		pc.outputStart();
		try{
			pc.write("<div align=center><b>");
			// look the project name up directly so the url value is never evaluated as an expression
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init(
				"en_project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
			pc.write("</b></div><br>");
			// Concatenating XW onto a fixed prefix picks one variant of the same application
			// variable, and Evaluate resolves that built name.
			pc.write(
				Caster.toString(Evaluate.call(pc,new Object[]
						{"application.langd1192_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write(" +");
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write(". ");
			pc.write(
				Caster.toString(Evaluate.call(pc,new Object[]
						{"application.langd1193_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write("<br><br>");
		}
		finally{
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");

		// ParameterExists only tests whether url.CI is defined; the value is checked against the
		// session list on the next step.
		if(ParameterExists.call(pc,"url.CI")){
			pc.write("\r\n\t");
			// only colonies listed in the session can be upgraded
			if(Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[2])),
					Caster.toString(pc.urlScope().get(keys[3]))),0.0) != 0){
				pc.write("\r\n\t\t");
				// The condition is the constant true, so TYPE, USEDPLANET and FREEPLANET are
				// recomputed on every request that reaches this point.
				if(true){
					// TYPE starts as the colony's current type from session.col_<ci>_type; on the
					// confirm path it is later replaced with the new planet_type id.
					pc.us().set(KeyConstants._TYPE,Evaluate.call(pc,new Object[]
						{"session.col_"
							.concat(Caster.toString(pc.urlScope().get(keys[3]))).concat("_type")}));
					// USEDPLANET is the sum of the five session figures housing, commercial,
					// industry, agriculture and mining. For example, 10+5+3+2+0 gives 20.
					pc.us().set(keys[4],
						Operator.plusRef(Operator
								.plusRef(
									Operator.plusRef(
										Operator.plusRef(
											Evaluate.call(
												pc,
												new Object[]
													{"session.col_"
														.concat
															(Caster.toString(pc.urlScope().get(keys[3]))).concat
															("_housing")}),
												Evaluate.call(
													pc,
													new Object[]
														{"session.col_"
															.concat(Caster.toString(pc.urlScope().get(keys[3]))).concat(
																"_commercial")})),
										Evaluate.call(pc,new Object[]
											{"session.col_"
												.concat(Caster.toString(pc.urlScope().get(keys[3]))).concat
													("_industry")})),
									Evaluate.call(pc,new Object[]
										{"session.col_"
											.concat(Caster.toString(pc.urlScope().get(keys[3]))).concat
												("_agriculture")})),
								Evaluate.call(pc,new Object[]
									{"session.col_"
										.concat(Caster.toString(pc.urlScope().get(keys[3]))).concat
											("_mining")})));
					// FREEPLANET is planet minus USEDPLANET. Planet 50 with 20 used gives 30. It
					// goes negative when more is used than the planet holds, and the confirm
					// checks below test for that.
					pc.us().set(keys[5],
						Operator.minusRef(Evaluate.call(pc,new Object[]
							{"session.col_".concat(Caster.toString(pc.urlScope().get(keys[3])))
								.concat("_planet")}),pc.us().get(keys[4])));
				}
				pc.write("\r\n\r\n\t\t");
				// UPGRADECOST and PLANETLEFT are set only when the type's _lvl value is numeric.
				// If it is not, both stay undefined, and the next check reports that.
				if(IsNumeric.call(pc,Evaluate.call(pc,new Object[]
					{"application.planettype_".concat(Caster.toString(pc.us().get
						(KeyConstants._TYPE))).concat("_lvl")}))){
					pc.write("\r\n\t\t\t");
					// An upgrade cost of 0 makes the later check FREEPLANET < UPGRADECOST pass
					// only when FREEPLANET is negative.
					pc.us().set(keys[6],ConstantsDouble._0);
					pc.write("\r\n\t\t\t");
					// PLANETLEFT copies the colony's planet value so it can be compared against
					// the minimum of 100 below.
					pc.us().set(keys[7],
						Evaluate.call(pc,new Object[]
							{"session.col_".concat(Caster.toString(pc.urlScope().get(keys[3])))
								.concat("_planet")}));
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t\t");
				// ParameterExists returns false when UPGRADECOST was never set, and false compares
				// equal to "NO". So this message appears exactly when the _lvl check above failed.
				if(Operator.compare(ParameterExists.call(pc,"UPGRADECOST"),"NO") == 0){
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try{
						pc.write(
							Caster.toString(
								Evaluate.call(pc,new Object[]
									{"application.langd379_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				else{
					pc.write("\r\n\t\t\t");
					// url.CO confirms the upgrade, otherwise the overview is shown
					if(ParameterExists.call(pc,"url.CO")){
						pc.write("\r\n\t\t\t\t");
						// The checks go in order: PLANETLEFT under 100 shows langd380, then a
						// negative FREEPLANET shows langd381. Planet 80 stops at the first check;
						// planet 120 with 130 used (free -10) stops at the second.
						if(Operator.compare(pc.us().get(keys[7]),100.0) < 0){
							pc.write("\r\n\t\t\t\t\t");
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]
								{"application.langd380_".concat(Caster.toString(pc.us().get(keys[1])))})));
							pc.write("\r\n\t\t\t\t");
						}
						else if(Operator.compare(pc.us().get(keys[5]),pc.us().get(keys[6])) < 0){
							pc.write("\r\n\t\t\t\t\t");
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]
								{"application.langd381_".concat(Caster.toString(pc.us().get(keys[1])))})));
							pc.write("\r\n\t\t\t\t");
						}
						else{
							pc.write("\r\n\t\t\t\t\t");
							// NEWLEVEL is the current raw level plus LVLINCREASE. A lvlraw of 12
							// plus 5 gives 17, so the query accepts types with lvlraw up to 17.
							pc.us().set(keys[8],
								Operator.plusRef(Evaluate.call(pc,
									new Object[]
										{"application.planettype_".concat
											(Caster.toString(pc.us().get(KeyConstants._TYPE)))
											.concat("_lvlraw")}),
									pc.us().get(keys[0])));
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try{
								// use() borrows a pooled Query tag, and reuse() in the finally
								// returns it even when the tag throws. The SQL is the text written
								// to the body buffer between initBody and popBody.
								query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,
										"/var/www/html/ucc/text/p/59.cfm:26");
								try{
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[9]));
									query.setName("pt");
									// The tag lifecycle runs doStartTag, then the body loop
									// repeated while doAfterBody asks for another pass, then
									// doCatch on failure, doFinally, and finally doEndTag.
									int startTag=query.doStartTag();
									if(startTag!=Tag.SKIP_BODY){
										pc.initBody(query,startTag);
										try{
											do{
												// The result is named pt and sorted by lvlraw
												// descending, so its first row is the highest type
												// at or below NEWLEVEL. With rows at lvlraw 15 and
												// 10 and NEWLEVEL 17, the row at 15 comes first.
												pc.write("select id from planet_type where name='");
												pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]
													{"application.en_pop_planettype_"
														.concat(Caster.toString(pc.us().get(KeyConstants._TYPE)))
														.concat("_name")})));
												pc.write("' and lvlraw<=");
												pc.writePSQ(Caster.toString(pc.us().get(keys[8])));
												pc.write(" order by lvlraw desc");
											}
											while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable e){
											query.doCatch(e);
										}
										finally{
											// popBody is skipped for EVAL_BODY_INCLUDE because
											// initBody pushes a separate body buffer only for the
											// buffered start result.
											if(startTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
											query.doFinally();
										}
									}
									// A SKIP_PAGE result from doEndTag ends the page by throwing
									// Abort at page scope, so the steps after it do not run.
									if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally{
									((PageContextImpl)pc).reuse(query);
								}
							}
							finally{
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// Reading ID from the pt query collection gives the first row's id,
							// and that id replaces the old type name in TYPE.
							pc.us().set(KeyConstants._TYPE,
								pc.get(pc.us().getCollection(keys[10]),KeyConstants._ID));
							pc.write("\r\n\t\t\t\t\t");
							// remove the finished project from the session's project list
							pc.sessionScope().set(keys[11],
								ListDeleteAt.call(pc,Caster.toString(
										pc.sessionScope().get(keys[11])),ListFind
											.call(pc,Caster.toString(pc.sessionScope()
												.get(keys[11])),
												Caster.toString(pc.urlScope().get
													(KeyConstants._ID)),
												","),
										","));
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try{
								// This query body holds three statements separated by semicolons,
								// and it runs after R_PROJECT was shortened so the user row gets
								// the new list.
								query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,
										"/var/www/html/ucc/text/p/59.cfm:29");
								try{
									query.hasBody(true);
									query.setDatasource(pc.us().get(keys[9]));
									int startTag=query.doStartTag();
									if(startTag!=Tag.SKIP_BODY){
										pc.initBody(query,startTag);
										try{
											do{
												// Both the delete and the user update match on
												// session USERID, and only the project row for
												// url.id is removed.
												pc.write(
													"delete from project_user where userid=");
												pc
													.writePSQ(Caster.toString(pc.sessionScope().get(keys[12])));
												pc.write(" and project=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
												pc
													.write(
														";\r\n\t\t\t\t\tupdate `user` set r_project='");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
												pc.write("',planetcount=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
												pc.write(", power=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[14])));
												pc.write(",shipupdate=shipupdate+1 where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[12])));
												// The target table name is "col" plus the last
												// character of USERID plus the SERVER value. For
												// example, user 1234 with SERVER 2 gives col42.
												pc.write(";\r\n\t\t\t\t\tupdate col");
												pc.writePSQ(
													Right.call(pc,
														Caster.toString(pc
															.sessionScope().get(keys[12])),1.0));
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[15])));
												pc.write(" set type=");
												pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._TYPE)));
												pc.write(",d_block=");
												// Evaluate on TYPE, which now holds a numeric id,
												// returns that id, so d_block comes from
												// application.planettype_<new id>_d_block.
												pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]
													{"application.planettype_"
														.concat(Caster.toString(Evaluate.call(pc,new Object[]
															{pc.us().get(KeyConstants._TYPE)})))
														.concat("_d_block")})));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.urlScope().get(keys[3])));
											}
											while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable e){
											query.doCatch(e);
										}
										finally{
											if(startTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
											query.doFinally();
										}
									}
									if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally{
									((PageContextImpl)pc).reuse(query);
								}
							}
							finally{
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t\t");
							// The two module templates run one after the other, after both query
							// tags have finished and before the success text.
							module=(Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,
									"/var/www/html/ucc/text/p/59.cfm:32");
							try{
								module.hasBody(false);
								module.setDynamicAttribute(null,KeyConstants._template,
									"../../s_cal_power.cfm");
								module.doStartTag();
								if(module.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl)pc).reuse(module);
							}
							pc.write("\r\n\t\t\t\t\t");
							module=(Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,
									"/var/www/html/ucc/text/p/59.cfm:33");
							try{
								module.hasBody(false);
								module.setDynamicAttribute(null,KeyConstants._template,
									"../../s_endturn_uc_col.cfm");
								module.doStartTag();
								if(module.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally{
								((PageContextImpl)pc).reuse(module);
							}
							pc.write("\r\n\t\t\t\t\t");
							pc.outputStart();
							try{
								// The success text is written only after both modules have
								// returned without aborting the page.
								pc.write(
									Caster.toString(
										Evaluate.call(pc,new Object[]
											{"application.langc917_"
												.concat
													(Caster.toString(pc.us().get(keys[1])))})));
							}
							finally{
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					}
					else{
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try{
							// Without url.CO, the page shows the colony's name, level, planet and
							// free figures plus the upgrade cost, then either a blocking message
							// or a confirm button.
							pc.write("\r\n\r\n<table cellspacing=0 cellpadding=0><tr><td>");
							pc.write(
								"<table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\r\n<tr class=tb1 align=center><td></td><td>&nbsp;");
							pc.write(
								Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langc918_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
							pc.write("&nbsp;</td><td>&nbsp;");
							pc.write(
								Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langc919_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
							pc.write("&nbsp;</td><td>&nbsp;");
							pc.write(
								Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langc920_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
							pc.write("&nbsp;</td><td>&nbsp;");
							pc.write(
								Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langc921_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
							pc.write(
								"&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;");
							pc.write(
								Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langc922_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
							pc.write("&nbsp;</td><td>&nbsp;");
							pc.write(
								Caster.toString(Evaluate.call(pc,new Object[]
									{"application.en_pop_planettype_"
										.concat(Caster.toString(pc.us().get(KeyConstants._TYPE)))
										.concat("_name")})));
							pc.write(" ");
							// The colony suffix is url.ci written in base 36, upper-cased, keeping
							// its last two characters. For example, 1000 becomes rs, then RS; 5
							// stays "5" because Right keeps fewer characters when the string is
							// shorter.
							pc.write(Right.call(pc,
								UCase.call(pc,FormatBaseN.call(pc,
										Caster.toDoubleValue(pc.urlScope().get(keys[3])),
										36.0)),
								2.0));
							pc.write("&nbsp;</td><td align=center>&nbsp;");
							pc.write(
								Caster.toString(Evaluate.call(pc,new Object[]
									{"application.planettype_".concat(Caster.toString(pc.us().get
										(KeyConstants._TYPE))).concat("_lvl")})));
							pc.write("&nbsp;</td><td align=right>&nbsp;");
							pc.write(NumberFormat.call(pc,
								Evaluate.call(pc,new Object[]
									{"session.col_"
										.concat(Caster.toString(pc.urlScope().get(keys[3])))
										.concat
											("_planet")}),
								"_,_,_,_,_,_,_,_,_,_"));
							pc.write(
								"&nbsp;</td><td align=right>&nbsp;");
							// FREEPLANET can be negative here; it is the same value the check
							// below compares against UPGRADECOST.
							pc.write(NumberFormat.call(pc,pc.us().get(keys[5]),
								"_,_,_,_,_,_,_,_,_,_"));
							pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;");
							pc.write(
								Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langc923_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
							pc.write(
								"&nbsp;</td><td></td><td></td><td></td><td align=right>&nbsp;");
							// UPGRADECOST is always 0 in this branch, because the earlier
							// ParameterExists test sends the undefined case elsewhere.
							pc.write(NumberFormat.call(pc,pc.us().get(keys[6]),
								"_,_,_,_,_,_,_,_,_,_"));
							pc.write("&nbsp;</td></tr>\r\n\r\n</table></td></tr></table>\r\n&nbsp;<br>");
							pc.write("\r\n");
							// These are the same two checks the url.CO path makes, so the button
							// appears only when confirming would reach the upgrade.
							if(Operator.compare(pc.us().get(keys[7]),100.0) < 0){
								pc.write("\r\n\t");
								pc.write(Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langd380_".concat(Caster.toString(pc
										.us().get(keys[1])))})));
								pc.write("\r\n");
							}
							else if(Operator.compare(pc.us().get(keys[5]),pc.us().get(keys[6])) < 0){
								pc.write("\r\n\t");
								pc.write(Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langd381_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
								pc.write("\r\n");
							}
							else{
								// The button reloads FRF with the current f, id and ci plus co=1,
								// which sends the next request into the url.CO branch.
								pc.write(
									"\r\n\t<input type=button value=\" ");
								pc.write(Caster.toString(Evaluate.call(pc,new Object[]
									{"application.langd1194_".concat(Caster.toString(pc.us().get
										(keys[1])))})));
								pc.write(" \" onclick=\"document.location='");
								pc.write(Caster.toString(pc.us().get(keys[16])));
								pc.write("?");
								// Each value is JS-escaped and then HTML-escaped because it sits
								// in a JavaScript string inside an onclick attribute.
								pc.write(jsAttr(pc,pc.urlScope().get(keys[17])));
								pc.write("f=");
								pc.write(jsAttr(pc,pc.urlScope().get(KeyConstants._F)));
								pc.write("&id=");
								pc.write(jsAttr(pc,pc.urlScope().get(KeyConstants._ID)));
								pc.write("&ci=");
								pc.write(jsAttr(pc,pc.urlScope().get(keys[3])));
								pc.write(
									"&co=1';\">\r\n");
							}
							pc.write("\r\n\t\t\t\t");
						}
						finally{
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		else{
			pc.write("\r\n\r\n\r\n\r\n\r\n\t");
			pc.outputStart();
			try{
				// getVariableEL returns the NULL sentinel instead of throwing when
				// SelectSystemType is undefined, which the default step below relies on.
				selectSystemType=VariableInterpreter.getVariableEL(pc,"SelectSystemType",
					NullSupportHelper.NULL(pc));
				// SelectSystemType defaults to "0" when it isn't defined
				if(NullSupportHelper.NULL(pc)==selectSystemType){
					selectSystemTypeDefault="0";
					if(selectSystemTypeDefault==null)
						throw new ExpressionException(new StringBuilder("The required parameter [")
								.append("SelectSystemType")
								.append("] was not provided.").toString());
					selectSystemType=selectSystemTypeDefault;
					// The resolved value and the defaulted flag go to subparam as a param of type
					// any.
					defaulted=true;
				}
				((PageContextImpl)pc).subparam("any","SelectSystemType",selectSystemType,Double.NaN,Double.NaN,
						null,-1,defaulted);
				// The header row labels five columns: name, level, planet, good and d_block
				// percentage.
				pc.write(
					"\r\n<table width=90%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td>");
				pc.write(
					"<table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]
					{"application.langc924_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write(
					"</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>");
				pc.write(
					"\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
				pc.write(
					"<tr class=tb0 align=center><td>");
				pc.write(Caster.toString(Evaluate.call(pc,
					new Object[]{"application.langc918_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write("</td><td>");
				pc.write(Caster.toString(Evaluate.call(pc,
					new Object[]{"application.langc919_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write("</td><td>");
				pc.write(Caster.toString(Evaluate.call(pc,
					new Object[]{"application.langc920_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write(
					"</td><td width=1%>");
				pc.write(Caster.toString(Evaluate.call(pc,
					new Object[]{"application.langc925_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write(
					"</td><td width=1%>&nbsp;");
				pc.write(Caster.toString(Evaluate.call(pc,
					new Object[]{"application.langc926_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write("&nbsp;</td></tr>\r\n");
				// RC counts rows so each one gets a unique element id. The third colony, for
				// example, gets n_203.
				pc.us().set(keys[18],ConstantsDouble._0);
				pc.write("\r\n");
				// one row per colony in the session's colony list
				Array colonies=ListUtil.listToArrayRemoveEmpty(
						Caster.toString(pc.sessionScope().get(keys[2])),",");
				// listToArrayRemoveEmpty drops empty items, so "3,,7" gives two colonies and an
				// empty COL_L gives no rows.
				int size=colonies.size();
				// One reference to the variable id is resolved once and reassigned on each pass,
				// so the lookups in the row read the current colony.
				VariableReference idRef=VariableInterpreter.getVariableReference(pc,"id");
				// Lucee arrays are 1-based, so the loop runs from 1 to size inclusive.
				for(int i=1;i<=size;i++){
					idRef.set(pc,colonies.getE(i));
					// RC is incremented before any test, so hidden colonies still use up a number
					// and the row ids can skip values.
					pc.us().set(keys[18],Operator.plusRef(pc.us().get(keys[18]),ConstantsDouble._1));
					pc.write("\r\n");
					// Mode 0 shows every colony, and mode 1 shows every colony except url.ci,
					// which defaults to "". Any other value shows no rows. For example, in mode 1
					// with ci=7, colony 7 is left out.
					if(Operator.compare(pc.us().get(keys[19]),0.0) == 0
							|| (Operator.compare(pc.us().get(keys[19]),1.0) == 0
							&& Operator.compare(pc.us().get(KeyConstants._ID),pc.urlScope().get(keys[3],"")) != 0)){
						// The same link is built twice: JS-escaped for the row's onclick and
						// HTML-escaped for the anchor's href.
						pc.write(
							"\r\n<tr class=tb1 id=\"n_20");
						pc.write(Caster.toString(pc.us().get(keys[18])));
						pc.write(
							"\" onmouseover=\"NLcso('n_20");
						pc.write(Caster.toString(pc.us().get(keys[18])));
						pc.write("');\" onmouseout=\"NLcso2('n_20");
						pc.write(Caster.toString(pc.us().get(keys[18])));
						pc.write("');\" onclick=\"NLcso3('n_20");
						pc.write(Caster.toString(pc.us().get(keys[18])));
						pc.write("'); location.href='");
						pc.write(Caster.toString(pc.us().get(keys[16])));
						pc.write("?");
						pc.write(jsAttr(pc,pc.urlScope().get(keys[17])));
						pc.write("f=");
						pc.write(jsAttr(pc,pc.urlScope().get(KeyConstants._F)));
						pc.write("&id=");
						pc.write(jsAttr(pc,pc.urlScope().get(KeyConstants._ID)));
						pc.write("&");
						// Mode 0 passes the clicked colony as ci. Mode 1 keeps the current url.ci
						// and passes the clicked colony as ci2.
						if(Operator.compare(pc.us().get(keys[19]),0.0) == 0){
							pc.write("ci=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						}
						else{
							pc.write("ci=");
							pc.write(jsAttr(pc,pc.urlScope().get(keys[3],"")));
							pc.write("&ci2=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						}
						pc.write("';\"><td>&nbsp;<a href=\"");
						pc.write(Caster.toString(pc.us().get(keys[16])));
						pc.write("?");
						pc.write(htmlAttr(pc,pc.urlScope().get(keys[17])));
						pc.write("f=");
						pc.write(htmlAttr(pc,pc.urlScope().get(KeyConstants._F)));
						pc.write("&id=");
						pc.write(htmlAttr(pc,pc.urlScope().get(KeyConstants._ID)));
						pc.write("&");
						if(Operator.compare(pc.us().get(keys[19]),0.0) == 0){
							pc.write("ci=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						}
						else{
							pc.write("ci=");
							pc.write(htmlAttr(pc,pc.urlScope().get(keys[3],"")));
							pc.write("&ci2=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						}
						pc.write("\">");
						// The type name is resolved in two steps: first session.col_<id>_type,
						// then the application name for that type.
						pc.write(Caster.toString(Evaluate.call(pc,
							new Object[]
								{"application.en_pop_planettype_"
									.concat(Caster.toString(Evaluate.call(pc,
										new Object[]
											{"session.col_"
												.concat
													(Caster.toString(pc.us().get(KeyConstants._ID))).concat
													("_type")})))
									.concat("_name")})));
						pc.write(" ");
						// The suffix uses the same base-36 rule as the overview row, applied to
						// the loop's id instead of url.ci.
						pc.write(
							Right.call(pc,
								UCase.call(pc,FormatBaseN.call(pc,
										Caster.toDoubleValue(pc.us().get
											(KeyConstants._ID)),
										36.0)),
								2.0));
						pc.write("</a>&nbsp;</td><td align=right>&nbsp;");
						// The level is looked up through the colony's current type, the same way
						// as the name.
						pc.write(Caster.toString(
							Evaluate.call(pc,
								new Object[]
									{"application.planettype_"
										.concat(Caster
											.toString(Evaluate.call(pc,new Object[]
												{"session.col_"
													.concat(Caster.toString(pc.us().get(KeyConstants._ID)))
													.concat
														("_type")})))
										.concat("_lvl")})));
						pc.write("&nbsp;</td><td align=right>&nbsp;");
						pc.write(
							NumberFormat.call(pc,
								Evaluate.call(pc,new Object[]
									{"session.col_"
										.concat
											(Caster.toString(pc.us().get(KeyConstants._ID))).concat
											("_planet")}),
								"_,_,_,_,_,_,_,_,_,_"));
						pc.write("&nbsp;</td><td nowrap class=fs align=center>&nbsp;");
						// The good's name comes from session.col_<id>_goodid resolved against
						// application.s_getvalue_good_<goodid>_name.
						pc.write(
							Caster.toString(Evaluate.call(pc,new Object[]
								{"application.s_getvalue_good_"
									.concat
										(Caster.toString(Evaluate.call(pc,new Object[]
											{"session.col_"
												.concat(Caster.toString(pc.us().get(KeyConstants._ID)))
												.concat
													("_goodid")})))
									.concat
										("_name")})));
						pc.write("&nbsp;</td><td align=right>&nbsp;+ ");
						// d_block is printed as-is after a plus sign and before a percent sign.
						pc.write(
							Caster.toString(Evaluate.call(pc,new Object[]
								{"session.col_"
									.concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat
										("_d_block")})));
						pc.write(
							" %&nbsp;</td></tr>\r\n");
					}
					pc.write("\r\n");
				}
				pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table>");
				pc.write("\r\n\t");
			}
			finally{
				pc.outputEnd();
			}
			pc.write("\r\n\r\n\r\n\r\n");
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * Because the page registers no UDFs and no threads, udfCall returns null, threadCall does
	 * nothing and udfDefaultValue returns the default it was given.
	 */
	@Override
	public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
		return null;
	}

	@Override
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	@Override
	public final Object udfDefaultValue(PageContext pc,int udfIndex,int argIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * imports is set to an empty array in the constructor; getImportDefintions builds its own
	 * empty array instead of returning this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * call() refers to these keys only by position, so reordering or inserting entries in initKeys
	 * changes which variable every access reads.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Each name is interned once per page instance, and its index (LVLINCREASE at 0 through
	 * SELECTSYSTEMTYPE at 19) is the value call() uses.
	 */
	private final void initKeys(){
		this.keys=new Collection.Key[]{KeyImpl.intern("LVLINCREASE"),KeyImpl.intern("XW"),KeyImpl
			.intern("COL_L"),
			KeyImpl.intern("CI"),KeyImpl.intern("USEDPLANET"),KeyImpl.intern("FREEPLANET"),KeyImpl
				.intern("UPGRADECOST"),
			KeyImpl.intern("PLANETLEFT"),KeyImpl.intern("NEWLEVEL"),KeyImpl.intern("DS"),KeyImpl
				.intern("PT"),
			KeyImpl.intern("R_PROJECT"),KeyImpl.intern("USERID"),KeyImpl.intern("PLANETCOUNT"),KeyImpl
				.intern("POWER"),
			KeyImpl.intern("SERVER"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL"),KeyImpl
				.intern("RC"),KeyImpl.intern("SELECTSYSTEMTYPE")};
	}

	/**
	 * Converts the value to a string and HTML-escapes it for use in an href attribute.
	 */
	private static String htmlAttr(PageContext pc, Object value) throws PageException {
		return HTMLEditFormat.call(pc,Caster.toString(value));
	}

	/**
	 * JS escaping is applied first and HTML escaping second because the browser decodes the
	 * attribute before the script reads the string literal.
	 */
	private static String jsAttr(PageContext pc, Object value) throws PageException {
		return HTMLEditFormat.call(pc,JSStringFormat.call(pc,Caster.toString(value)));
	}
}
