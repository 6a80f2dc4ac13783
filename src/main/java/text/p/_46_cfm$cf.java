/*
 * Renders a page that exchanges part of one of six session-held goods (session.g1 to session.g6)
 * for session.ORE and stores both in the database. If session.ORE is absent, it is first loaded
 * from the user row for session.USERID. When form AMOUNT and TYPE are posted, they are trimmed and
 * validated, the amount is scaled by 1000, capped at the good's balance and converted at
 * variables.EXTRATIO into whole ore; the session and the database are then updated. Each outcome
 * sets ERRORMSG to an application text whose name ends in the XW value, and the page then renders
 * that message, the ore total and the exchange form.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.commons.lang.HTMLEntities;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;

public final class _46_cfm$cf extends PageImpl {

	/**
	 * Left as an empty array by the constructor; the page declares no imports.
	 */
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run first, because call reads every key by its position in that array.
	 */
	public _46_cfm$cf(PageSource source){
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		setPageSource(source);
	}

	/**
	 * Constant metadata for the runtime; no code in this class reads these values.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	public final long getSourceLastModified(){return 1584230473576L;}
	public final long getSourceLength(){return 3821L;}
	public final long getCompileTime(){return 1587673758304L;}
	public final int  getHash(){return 956240190;}


	public  final Object call(PageContext pc) throws Throwable {
		pc.us().set(keys[0], ConstantsDouble._15);
		pc.write("\r\n\r\n");
		// Each outputStart is paired with outputEnd in a finally block, so the output state is
		// restored even when a write or query throws.
		pc.outputStart();
			try{
			pc.write("<div align=center><b>");
			// plain key lookup, so url.id can not inject an expression
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
			pc.write("</b><br><br><table><tr><td>");
			// Every text on this page is read through Evaluate on an application variable name
			// plus the XW value, so XW selects which variant of each text appears.
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1163_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write("</td></tr></table><br><br>");
			}finally {
				pc.outputEnd();
			}
		pc.write("\r\n\r\n");

		// load the user's ore into the session when it is not there yet
		if(Operator.compare(ParameterExists.call(pc,"session.ORE"),"NO") == 0) {
			pc.write("\r\n\t");
			pc.outputStart();
				try{
				{
					// The query tag is taken from the page context's pool and handed back by reuse
					// in the finally block, even when the query fails.
					Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/46.cfm:6");
					try{
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[2]));
						query.setName("u");
						int doStartTag=query.doStartTag();
						if(doStartTag!=Tag.SKIP_BODY){
							pc.initBody(query,doStartTag);
							try{
								do{
									pc.write("select ore from `user` where id=");
									// session.USERID is passed through writePSQ rather than
									// written as plain SQL text.
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
								}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}catch(Throwable t){query.doCatch(t);
							}finally{
							// A body buffer is pushed only when doStartTag asks for a buffered
							// body, so it is popped only in that case.
							if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
							query.doFinally();
							}
						}
						// SKIP_PAGE from the tag ends the page through an Abort exception instead
						// of continuing the output.
						if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
					}					finally {
						((PageContextImpl) pc).reuse(query);
					}
				}
				}
				finally {
					pc.outputEnd();
				}
			pc.write("\r\n\t");
			// Copies the ore column of query u into the session, so later requests skip the query.
			pc.sessionScope().set(keys[4],pc.get(pc.us().getCollection(KeyConstants._U),keys[4]));
			pc.write("\r\n");
		}
		pc.write("\r\n");
		pc.us().set(keys[5], "");
		pc.write("\r\n");

		if(ParameterExists.call(pc,"form.AMOUNT") && ParameterExists.call(pc,"form.TYPE")) {
			pc.write("\r\n\t");
			pc.formScope().set(KeyConstants._TYPE,Trim.call(pc,Caster.toString(pc.formScope().get(KeyConstants._TYPE))));
			pc.write("\r\n\t");
			pc.formScope().set(keys[6],Trim.call(pc,Caster.toString(pc.formScope().get(keys[6]))));
			pc.write("\r\n\t");

			// If either field is empty, nothing is exchanged and no message is set.
			if(Operator.compare(Len.call(pc,pc.formScope().get(KeyConstants._TYPE)),0.0) > 0 && Operator.compare(Len.call(pc,pc.formScope().get(keys[6])),0.0) > 0) {
				pc.write("\r\n\t\t");

				// the amount must be a plain whole number
				if(Operator.ct(pc.formScope().get(keys[6]),",") || Operator.ct(pc.formScope().get(keys[6]),".") || Operator.ct(pc.formScope().get(keys[6])," ") || Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[6])),"NO") == 0) {
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"application.langc2235_".concat(Caster.toString(pc.us().get(keys[1])))}));
					pc.write("\r\n\t\t");
				}
				else {
					// Zero and negative amounts get the same message as malformed ones.
					if(Operator.compare(pc.formScope().get(keys[6]),0.0) <= 0) {
						pc.write("\r\n\t\t\t");
						pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"application.langc2235_".concat(Caster.toString(pc.us().get(keys[1])))}));
						pc.write("\r\n\t\t");
					}
					else {
						// the good type is a number from 1 to 6
						if(!IsNumeric.call(pc,pc.formScope().get(KeyConstants._TYPE)) || Operator.compare(pc.formScope().get(KeyConstants._TYPE),0.0) <= 0 || Operator.compare(pc.formScope().get(KeyConstants._TYPE),6.0) > 0 || !Caster.toString(pc.formScope().get(KeyConstants._TYPE)).matches("[1-6]")) {
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"application.langc2235_".concat(Caster.toString(pc.us().get(keys[1])))}));
							pc.write("\r\n\t\t");
						}
						else {
							// A good whose session balance is zero or less cannot be exchanged and
							// gets its own message (langc2236).
							if(Operator.compare(Evaluate.call(pc,new Object[]{"session.g".concat(Caster.toString(pc.formScope().get(KeyConstants._TYPE)))}),0.0) <= 0) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"application.langc2236_".concat(Caster.toString(pc.us().get(keys[1])))}));
								pc.write("\r\n\t\t");
							}
							else {
								if(Operator.compare(pc.sessionScope().get(keys[4]),2E09) >= 0) {
									pc.write("\r\n\t\t\t");
									pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"application.langc2237_".concat(Caster.toString(pc.us().get(keys[1])))}));
									pc.write("\r\n\t\t");
								}
								else {
									pc.write("\r\n\t\t\t");
									// The entered amount counts in thousands, so 7 becomes 7000
									// before the cap and the conversion.
									pc.formScope().set(keys[6],Operator.multiplyRef(pc.formScope().get(keys[6]),Caster.toDouble(1000.0)));
									pc.write("\r\n\t\t\t");
									// never take more than the session holds of this good
									if(Operator.compare(pc.formScope().get(keys[6]),Evaluate.call(pc,new Object[]{"session.g".concat(Caster.toString(pc.formScope().get(KeyConstants._TYPE)))})) > 0) {
										pc.write("\r\n\t\t\t\t");
										pc.formScope().set(keys[6],Evaluate.call(pc,new Object[]{"session.g".concat(Caster.toString(pc.formScope().get(KeyConstants._TYPE)))}));
										pc.write("\r\n\t\t\t");
									}
									pc.write("\r\n\t\t\t");
									// AMOUNT2 is the ore gained, truncated by Fix: with 5000
									// taken, 5000 / 15 = 333.3, giving 333; the remainder of the
									// scaled amount is still deducted below.
									pc.us().set(keys[7],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.formScope().get(keys[6]),pc.us().get(keys[0]))))));
									pc.write("\r\n\t\t\t");
									// The good's session variable is named at run time, so TYPE
									// picks which of g1 to g6 is reduced by the full scaled
									// amount.
									pc.setVariable("session.g".concat(Caster.toString(pc.formScope().get(KeyConstants._TYPE))),Operator.minusRef(Evaluate.call(pc,new Object[]{"session.g".concat(Caster.toString(pc.formScope().get(KeyConstants._TYPE)))}),pc.formScope().get(keys[6])));
									pc.write("\r\n\t\t\t");
									// Example: with ORE at 100 and AMOUNT2 at 333, session.ORE
									// becomes 433.
									pc.sessionScope().set(keys[4],Operator.plusRef(pc.sessionScope().get(keys[4]),pc.us().get(keys[7])));
									pc.write("\r\n\t\t\t");
									pc.outputStart();
										try{
										{
											Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/46.cfm:32");
											try{
												query.hasBody(true);
												query.setDatasource(pc.us().get(keys[2]));
												int doStartTag=query.doStartTag();
												if(doStartTag!=Tag.SKIP_BODY){
													pc.initBody(query,doStartTag);
													try{
														do{
															// The database is brought into line with the session
															// values just computed; both statements run in one
															// query body, separated by a semicolon.
															pc.write("update `user` set ore=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
															pc.write(" where id=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
															pc.write("; \r\n\t\t\tupdate user_good set g");
															pc.writePSQ(Caster.toString(pc.formScope().get(KeyConstants._TYPE)));
															pc.write("=");
															pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{"session.g".concat(Caster.toString(pc.formScope().get(KeyConstants._TYPE)))})));
															pc.write(" where id=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
														}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
													}catch(Throwable t){query.doCatch(t);
													}finally{
													if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
													query.doFinally();
													}
												}
												if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
											}											finally {
												((PageContextImpl) pc).reuse(query);
											}
										}
										}
										finally {
											pc.outputEnd();
										}
									pc.write("\r\n\t\t\t");
									// Scales back to the user's units so the form shows what was
									// actually taken; in the example, 5000 becomes 5 even if 7 was
									// entered.
									pc.formScope().set(keys[6],Operator.divRef(pc.formScope().get(keys[6]),Caster.toDouble(1000.0)));
									pc.write("\r\n\t\t\t");
									// Success message; it also goes through ERRORMSG and so shows
									// in the same box.
									pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"application.langd1164_".concat(Caster.toString(pc.us().get(keys[1])))}));
									pc.write("\r\n\t\t");
								}
							}
						}
					}
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");

		if(Operator.compare(Len.call(pc,pc.us().get(keys[5])),0.0) != 0) {
			pc.write("\r\n\t");
			pc.outputStart();
				try{
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(pc.us().get(keys[5])));
				pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
				}finally {
					pc.outputEnd();
				}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");

		pc.outputStart();
			try{
			pc.write("\r\n");
			if(Operator.compare(pc.sessionScope().get(keys[4]),2E09) >= 0) {
				pc.write("<font color=red>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2238_".concat(Caster.toString(pc.us().get(keys[1])))})));
				pc.write("</font>");
				}
			// Formats the ore total with thousands separators; Trim removes any padding the mask
			// leaves in front of the digits.
			pc.write(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[4]),"_,_,_,_,_,_,_,_,_,_,_")));
			pc.write(" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2239_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write("\r\n<table class=bodybox cellpadding=8><form action=\"");
			// Every request value written into the action URL is HTML-escaped; url.RANURL is
			// written right before "f=", so any separator has to come from its own value.
			pc.write(HTMLEntities.escapeHTML(Caster.toString(pc.us().get(keys[8]))));
			pc.write("?");
			pc.write(HTMLEntities.escapeHTML(Caster.toString(pc.urlScope().get(keys[9]))));
			pc.write("f=");
			pc.write(HTMLEntities.escapeHTML(Caster.toString(pc.urlScope().get(KeyConstants._F))));
			pc.write("&amp;id=");
			pc.write(HTMLEntities.escapeHTML(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
			pc.write("\" method=post><tr><td nowrap>\r\n&nbsp; ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2240_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write("<br><im src=i/w/sp_.gif height=5><br>");

			// one radio button per good type, i from 1 to 6
			double start=1.0;
			final double end=6.0;
			final double step=1.0;
			final boolean upward=step>0;
			if(step!=0) {
				// The reference keeps variable i equal to the loop counter, because the body reads
				// i from the variables scope and not the Java counter.
				final VariableReference iRef = VariableInterpreter.getVariableReference(pc,"i");
				iRef.set(start);
				double cfloop=start;
				while(upward ? cfloop<=end:cfloop>= end){
					pc.write("&nbsp;<input type=radio name=type value=\"");
					pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
					pc.write("\" class=pic ");
					// After a post, the radio button matching the submitted TYPE stays checked.
					if(ParameterExists.call(pc,"form.TYPE") && Operator.compare(pc.formScope().get(KeyConstants._TYPE),pc.us().get(KeyConstants._I)) == 0) {
						pc.write("checked");
						}
					pc.write("> ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_name")})));
					pc.write(" <font class=fsg>");
					// Shows the current session balance of good i in scaled units, not divided by
					// 1000.
					pc.write(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),"_,_,_,_,_,_,_,_,_,_,_")));
					pc.write("</font>&nbsp;<br>");
					cfloop+=step;iRef.set(cfloop);}
				}

			pc.write("\r\n<br>\r\n");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2241_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write(" <input type=text name=amount class=pic size=10 maxlength=6 ");
			if(ParameterExists.call(pc,"form.AMOUNT")) {
				pc.write("value=\"");
				// Echoes the trimmed amount, or after a successful exchange the amount actually
				// taken in the user's units.
				pc.write(HTMLEntities.escapeHTML(Trim.call(pc,Caster.toString(pc.formScope().get(keys[6])))));
				pc.write("\"");
				}
			pc.write("><font class=gray color=gray>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1165_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write("</font>\r\n</td></tr></table>\r\n<im src=i/w/sp_.gif height=5><br>\r\n<input type=submit value=\" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2242_".concat(Caster.toString(pc.us().get(keys[1])))})));
			pc.write(" \">\r\n<br><br></form>\r\n");
		}
			finally {
				pc.outputEnd();
			}
		pc.write("\r\n");
		return null;
	}
	/**
	 * The page declares no UDFs (the udfs array is empty), so these hooks return null, do nothing,
	 * or pass the default value back.
	 */
	public  final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
		return null;
	}

	public  final void threadCall(PageContext pc,int threadIndex) throws Throwable{
	}

	public  final Object udfDefaultValue(PageContext pc,int udfIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * The order of these keys sets the indexes that call uses: 0 EXTRATIO, 1 XW, 2 DS, 3 USERID, 4
	 * ORE, 5 ERRORMSG, 6 AMOUNT, 7 AMOUNT2, 8 FRF, 9 RANURL.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
		KeyImpl.intern("EXTRATIO"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("ORE"),
		KeyImpl.intern("ERRORMSG"),
		KeyImpl.intern("AMOUNT"),
		KeyImpl.intern("AMOUNT2"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL")
		};
	}
}
