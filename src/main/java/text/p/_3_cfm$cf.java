/*
 * Renders a page that lets the current user combine up to five goods into a new one, recording the
 * result in the user_good table through the Lucee runtime. When form G5 is posted and any of
 * G1..G5 is nonzero, the five ids joined by underscores name an application variable that holds
 * the target good. The user's row is read, each chosen ingredient is debited once per slot, and if
 * no amount falls below zero a single UPDATE adds one to the target and writes the new ingredient
 * amounts. In every branch the page then reloads the row and builds one option list that all five
 * selects of the form reuse. Request state lives in page variables (i, TEMPI, tempgoodN,
 * updategoodN, ERRORMSG, SELECTTEXT), and the constructor must fill keys before call runs.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;

public final class _3_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports=new ImportDefintion[0];
	/**
	 * Interned keys read by position as keys[n] throughout call, so the order set in initKeys is
	 * part of the contract: keys[6] is TEMPGOODTO, keys[9] is USERID, keys[17] is TEMP1.
	 */
	private Key[] keys;
	private CIPage[] subs;
	
	
	/**
	 * initKeys runs first because call indexes keys, and udfs stays empty to match udfCall, which
	 * has no function bodies to dispatch.
	 */
	public _3_cfm$cf(PageSource ps) {
		initKeys();
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}
	
	
	/**
	 * Fixed metadata values; none of these getters reads instance state.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	public final long getSourceLastModified(){return 1584668477112L;}
	public final long getSourceLength(){return 4736L;}
	public final long getCompileTime(){return 1586451264248L;}
	public final int getHash(){return -1151133524;}
	/**
	 * Writes the page straight to the response through pc and returns null; pc.us() looks names up
	 * across the usual CFML scopes, so variables such as i or TEMPI set here are found again by
	 * the same lookup.
	 */
	public final Object call(PageContext pc) throws Throwable{
		// outputStart and outputEnd bracket each output region, and the finally makes the end call
		// run even when an evaluation throws.
		pc.outputStart();
		try{
			pc.write("<b>Capsule Lab</b><Br>&nbsp;<br>\r\n");
			// Display text comes from evaluating an application variable named by a fixed prefix
			// plus the XW value, e.g. XW=abc reads application.langd360_abc.
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd360_".concat(Caster.toString(pc.us().get(keys[0])))})));
			pc.write("<br><br><div align=center>\r\n");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// Only checks that form.G5 was posted, so a first visit with no form skips straight to the
		// listing at the end.
		if(ParameterExists.call(pc,"form.G5")) {
			pc.write("\r\n\t");
			// All five slots at 0 means nothing was chosen and the block does nothing; one nonzero
			// slot is enough to try a combination.
			if((Operator.compare(pc.formScope().get(keys[1]),0D)!=0||Operator.compare(pc.formScope().get(keys[2]),0D)!=0||Operator.compare(pc.formScope().get(keys[3]),0D)!=0||Operator.compare(pc.formScope().get(keys[4]),0D)!=0||Operator.compare(pc.formScope().get(keys[5]),0D)!=0)) {
				pc.write("\r\n\t\t");
				// The recipe name is the five form values in slot order joined by underscores,
				// e.g. G1=12,G2=0,G3=0,G4=0,G5=3 gives
				// application.s_getvalue_good_make_12_0_0_0_3, so the order of the choices
				// matters; a false IsDefined compares equal to NO.
				if((Operator.compare(IsDefined.call(pc,"application.s_getvalue_good_make_".concat(Caster.toString(pc.formScope().get(keys[1]))).concat("_").concat(Caster.toString(pc.formScope().get(keys[2]))).concat("_").concat(Caster.toString(pc.formScope().get(keys[3]))).concat("_").concat(Caster.toString(pc.formScope().get(keys[4]))).concat("_").concat(Caster.toString(pc.formScope().get(keys[5])))),"NO")==0)) {
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try{
						pc.write("<b>");
						// Unknown combination: show the langc878 text and leave the table
						// untouched.
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc878_".concat(Caster.toString(pc.us().get(keys[0])))})));
						pc.write("</b><Br>&nbsp;<br>");
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				else {
					pc.write("\r\n\t\t\t");
					// TEMPGOODTO holds the target good's id, taken from the recipe variable; it
					// names the column selected as goodto and the one incremented later.
					pc.us().set(keys[6],Evaluate.call(pc,new Object[]{"application.s_getvalue_good_make_".concat(Caster.toString(pc.formScope().get(keys[1]))).concat("_").concat(Caster.toString(pc.formScope().get(keys[2]))).concat("_").concat(Caster.toString(pc.formScope().get(keys[3]))).concat("_").concat(Caster.toString(pc.formScope().get(keys[4]))).concat("_").concat(Caster.toString(pc.formScope().get(keys[5])))}));
					pc.write("\r\n\r\n\t\t\t");
					pc.outputStart();
					try{
						{
							// use() hands out a Query tag instance that must go back through reuse
							// in the finally, even when the body or end tag throws.
							Query _cfquery=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/3.cfm:12");
							try {
								_cfquery.hasBody(true);
								_cfquery.setDatasource(pc.us().get(keys[7]));
								// The result is stored as testgood and read later as
								// testgood.goodto and testgood.gN.
								_cfquery.setName("testgood");
								int _do = _cfquery.doStartTag();
								// SKIP_BODY means the tag wants no body; otherwise initBody routes
								// the writes below into the tag so they form the SQL text instead
								// of page output.
								if(_do!=Tag.SKIP_BODY) {
									pc.initBody(_cfquery,_do);
									try {
										do{
											pc.write("\r\n\t\t\tselect g");
											// writePSQ emits the value into the SQL being
											// assembled, so TEMPGOODTO=40 starts the statement as
											// select g40 as goodto.
											pc.writePSQ(Caster.toString(pc.us().get(keys[6])));
											pc.write(" as goodto ");
											{
												// CFML index loop from 1 to 5 with step 1: asc
												// selects the <= test, a zero step would skip the
												// loop, and iRef writes i on every pass so the body
												// reads it back through pc.us().
												double start=1D;
												double end=5D;
												double step=1D;
												boolean asc=Operator.compare(step,0)>0;
												if(Operator.compare(step,0d)!=0) {
													VariableReference iRef=VariableInterpreter.getVariableReference(pc,"i");
													iRef.set(start);
													for(;asc?Operator.compare(start,end)<=0:Operator.compare(start,end)>=0;iRef.set(start+=step)) {
														// Each nonzero slot adds its column, e.g. slots
														// 12,0,0,0,3 produce select g40 as goodto ,g12,g3;
														// an id chosen in two slots selects its column
														// twice.
														if((Operator.compare(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0D)!=0)) {
															// good ids end up in SQL and evaluated expressions, so only numbers are accepted
															pc.us().set(keys[8],Caster.toIntValue(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0));
															pc.write(",g");
															pc.writePSQ(Caster.toString(pc.us().get(keys[8])));
														}
													}
												}
											}

											pc.write("\r\n\t\t\tfrom user_good where id=");
											// The row is picked by the session USERID.
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
											pc.write("\r\n\t\t\t");
										}while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable _t){_cfquery.doCatch(_t);}
									finally{
										// popBody pairs with a body pushed for a buffered start;
										// after EVAL_BODY_INCLUDE there is nothing to pop.
										if(_do!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										 _cfquery.doFinally();
									}
								}
								// SKIP_PAGE from the end tag stops the rest of the page by
								// throwing a page-scope Abort.
								if(_cfquery.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl)pc).reuse(_cfquery);
							}
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\r\n\t\t\t");
					// ERRORMSG collects every reason to refuse the creation; if it is still empty
					// afterwards, the update runs.
					pc.us().set(keys[10],"");
					pc.write("\r\n\t\t\t");
					// testgood.goodto is the user's current amount of the target good; at 9999 or
					// more, creation is refused with two messages and the ingredient pass is
					// skipped.
					if((Operator.compare(pc.get(pc.us().getCollection(keys[11]),keys[12]),9999D)>=0)) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[10],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc879_".concat(Caster.toString(pc.us().get(keys[0])))})).concat("<br>").concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc878_".concat(Caster.toString(pc.us().get(keys[0])))}))).concat("<br>"));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					}
					else {
						pc.write("\r\n\t\t\t\t");
						{
							double start=1D;
							double end=5D;
							double step=1D;
							boolean asc=Operator.compare(step,0)>0;
							if(Operator.compare(step,0d)!=0) {
								VariableReference iRef=VariableInterpreter.getVariableReference(pc,"i");
								iRef.set(start);
								// Second pass over the same five slots, now debiting from the
								// amounts read into testgood.
								for(;asc?Operator.compare(start,end)<=0:Operator.compare(start,end)>=0;iRef.set(start+=step)) {
									pc.write("\r\n\t\t\t\t\t");
									if((Operator.compare(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0D)!=0)) {
										pc.us().set(keys[8],Caster.toIntValue(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0));
										pc.write("\r\n\r\n\t\t\t\t\t");
										{
											// Acts like cfparam: tempgoodN keeps any value already
											// set in this request, otherwise it starts from
											// testgood.gN, and a null column throws an
											// ExpressionException naming the variable.
											Object defaultValue=VariableInterpreter.getVariableEL(pc,"tempgood".concat(Caster.toString(pc.us().get(keys[8]))),NullSupportHelper.NULL(pc));
											boolean defaultValueBool=false;
											if(defaultValue==NullSupportHelper.NULL(pc)) {
												defaultValue=Evaluate.call(pc,new Object[]{"testgood.g".concat(Caster.toString(pc.us().get(keys[8])))});
												if(defaultValue==null) throw new ExpressionException("The required parameter ["+"tempgood".concat(Caster.toString(pc.us().get(keys[8])))+"] was not provided.");
												defaultValueBool=true;
											}
											((PageContextImpl)pc).subparam("any","tempgood".concat(Caster.toString(pc.us().get(keys[8]))),defaultValue,Double.NaN,Double.NaN,null,-1,defaultValueBool);
											// One unit is debited per slot, so an id chosen twice
											// drops by two: with testgood.g12=1 and slots 12,12,
											// tempgood12 becomes 0 and then -1.
											pc.setVariable("tempgood".concat(Caster.toString(pc.us().get(keys[8]))),Operator.minusRef(Evaluate.call(pc,new Object[]{"tempgood".concat(Caster.toString(pc.us().get(keys[8])))}),ConstantsDouble._1));
										}
										pc.write("\r\n\r\n\t\t\t\t\t");
										// A negative amount appends a shortage line with the
										// good's name and value; with g12=0 and two slots for 12,
										// the line appears twice, at -1 and at -2.
										if((Operator.compare(Evaluate.call(pc,new Object[]{"tempgood".concat(Caster.toString(pc.us().get(keys[8])))}),0D)<0)) {
											pc.us().set(keys[10],Caster.toString(pc.us().get(keys[10])).concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc880_".concat(Caster.toString(pc.us().get(keys[0])))})).concat(" ").concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[8]))).concat("_name")}))).concat(" (").concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[8]))).concat("_value")}))).concat(") !<br>")));
										}
									}
									pc.write("\r\n\t\t\t\t");
								}
							}
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\r\n\t\t\t");
					// Only an empty ERRORMSG leads to the UPDATE; otherwise the collected messages
					// are shown and the row is not changed.
					if((Operator.compare(pc.us().get(keys[10]),"")==0)) {
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try{
							{
								// No name is set, since no result of this statement is read later.
								Query _cfquery=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/3.cfm:32");
								try {
									_cfquery.hasBody(true);
									_cfquery.setDatasource(pc.us().get(keys[7]));

									int _do = _cfquery.doStartTag();
									if(_do!=Tag.SKIP_BODY) {
										pc.initBody(_cfquery,_do);
										try {
											do{
												// The target is raised by one, e.g. TEMPGOODTO=40
												// gives update user_good set g40=g40+1.
												pc.write("\r\n\t\t\t\t\tupdate user_good set g");
												pc.writePSQ(Caster.toString(pc.us().get(keys[6])));
												pc.write("=g");
												pc.writePSQ(Caster.toString(pc.us().get(keys[6])));
												pc.write("+1 ");
												{
													double start=1D;
													double end=5D;
													double step=1D;
													boolean asc=Operator.compare(step,0)>0;
													if(Operator.compare(step,0d)!=0) {
														VariableReference iRef=VariableInterpreter.getVariableReference(pc,"i");
														iRef.set(start);
														for(;asc?Operator.compare(start,end)<=0:Operator.compare(start,end)>=0;iRef.set(start+=step)) {
															if((Operator.compare(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0D)!=0)) {
																pc.us().set(keys[8],Caster.toIntValue(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0));
																// updategoodN marks an id that already has a SET
																// clause, so a repeated id adds one clause carrying
																// its final tempgoodN, e.g. slots 12,12 with g12=2
																// give ,g12=0.
																if((Operator.compare(IsDefined.call(pc,"updategood".concat(Caster.toString(pc.us().get(keys[8])))),"NO")==0)) {
																	pc.setVariable("updategood".concat(Caster.toString(pc.us().get(keys[8]))),ConstantsDouble._1);
																	pc.write(",g");
																	pc.writePSQ(Caster.toString(pc.us().get(keys[8])));
																	pc.write("=");
																	pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{"tempgood".concat(Caster.toString(pc.us().get(keys[8])))})));
																}
															}
														}
													}
												}
												pc.write("\r\n\t\t\t\t\twhere id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
												// only apply when the stock still matches what was read above
												for(int _g=1;_g<=5;_g++) {
													// This loop counts with a Java int, so the page
													// variable i keeps the value 6 left by the loop
													// above.
													if((Operator.compare(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(_g))}),0D)!=0)) {
														pc.us().set(keys[8],Caster.toIntValue(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(_g))}),0));
														// Value 1 means the id has its SET clause but no
														// WHERE check yet, and setting it to 2 keeps a
														// repeated id from adding the check twice, e.g.
														// where id=5 and g12=2 uses the value read before
														// the debit.
														if((Operator.compare(Evaluate.call(pc,new Object[]{"updategood".concat(Caster.toString(pc.us().get(keys[8])))}),1D)==0)) {
															pc.setVariable("updategood".concat(Caster.toString(pc.us().get(keys[8]))),Double.valueOf(2D));
															pc.write(" and g");
															pc.writePSQ(Caster.toString(pc.us().get(keys[8])));
															pc.write("=");
															pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{"testgood.g".concat(Caster.toString(pc.us().get(keys[8])))})));
														}
													}
												}
												pc.write("\r\n\t\t\t\t");
											}while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable _t){_cfquery.doCatch(_t);}
										finally{
											if(_do!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
											_cfquery.doFinally();
										}
									}
									if(_cfquery.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally {
									((PageContextImpl)pc).reuse(_cfquery);
								}
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try{
							pc.write("\r\n\t\t\t\t<b>");
							// The success text uses the target id's _name and _value application
							// variables.
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[6]))).concat("_name")})));
							pc.write(" (");
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[6]))).concat("_value")})));
							pc.write(")<br>was successfully created !</b><Br><Br>\r\n\t\t\t\t");
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
					}
					else {
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try{
							pc.write("<b>");
							// ERRORMSG is written as is, so the <br> tags it contains take effect.
							pc.write(Caster.toString(pc.us().get(keys[10])));
							pc.write("</b><br><br>");
						}
						finally {
							pc.outputEnd();
						}
					}
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t");
		}
		pc.write("\r\n\r\n\r\n");
		pc.outputStart();
		try{
			{
				Query _cfquery=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/3.cfm:46");
				try {
					_cfquery.hasBody(true);
					_cfquery.setDatasource(pc.us().get(keys[7]));
					// Runs after any update, so the option list below shows the new amounts.
					_cfquery.setName("getgooduser");
					int _do = _cfquery.doStartTag();
					if(_do!=Tag.SKIP_BODY) {
						pc.initBody(_cfquery,_do);
						try {
							do{
								pc.write("\r\nselect * from user_good where id=");
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
								pc.write("\r\n");
							}while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable _t){_cfquery.doCatch(_t);}
						finally{
							if(_do!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
							_cfquery.doFinally();
						}
					}
					if(_cfquery.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pc).reuse(_cfquery);
				}
			}
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// SELECTTEXT starts with a placeholder option and a blank option, both valued 0, which the
		// nonzero check at the top treats as an empty slot.
		pc.us().set(keys[13],"<option value=0>----- ".concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc881_".concat(Caster.toString(pc.us().get(keys[0])))}))).concat(" -----</option><option value=0></option>"));
		pc.write("\r\n\r\n");
		{
			double start=7D;
			// The upper bound is application.S_GETVALUE_GOOD_TOTAL converted to double; below 7
			// the loop body never runs and only the two placeholder options remain.
			double end=Caster.toDoubleValue(pc.applicationScope().get(keys[14]));
			double step=1D;
			boolean asc=Operator.compare(step,0)>0;
			if(Operator.compare(step,0d)!=0) {
				VariableReference iRef=VariableInterpreter.getVariableReference(pc,"i");
				iRef.set(start);
				for(;asc?Operator.compare(start,end)<=0:Operator.compare(start,end)>=0;iRef.set(start+=step)) {
					pc.write("\r\n");
					// Only goods with an amount above zero become options, e.g. getgooduser.g9=2
					// appends <option value=9>name (value)</option>.
					if((Operator.compare(Evaluate.call(pc,new Object[]{"getgooduser.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0D)>0)) {
						pc.us().set(keys[13],Caster.toString(pc.us().get(keys[13])).concat("<option value=".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat(">").concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_name")}))).concat(" (").concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_value")}))).concat(")</option>")));
					}
					pc.write("\r\n");
				}
			}
		}
		pc.write("\r\n\r\n");
		pc.outputStart();
		try{
			pc.write("\r\n");
			{
				// Calls the cf_nicetable custom tag with title=no, and the body written below
				// becomes the form.
				CFTag niceTableTag=(CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/text/p/3.cfm:57");
				try {
					niceTableTag.setAppendix("nicetable"); 
					niceTableTag.hasBody(true);
					niceTableTag.setDynamicAttribute(null,KeyConstants._title,"no"); 
					int _do = niceTableTag.doStartTag();
					if(_do!=Tag.SKIP_BODY) {
						pc.initBody(niceTableTag,_do);
						try {
							do{
								pc.write("\r\n<tr><form action=\"");
								pc.write(Caster.toString(pc.us().get(keys[15])));
								pc.write("?");
								// The url RANURL value is passed through HTMLEditFormat before
								// going into the action attribute, while FRF is written unchanged.
								pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(keys[16]))));
								pc.write("f=sc_project2&id=3\" method=post><td colspan=2></td></tr>\r\n");
								{
									double start=1D;
									double end=5D;
									double step=1D;
									boolean asc=Operator.compare(step,0)>0;
									if(Operator.compare(step,0d)!=0) {
										VariableReference iRef=VariableInterpreter.getVariableReference(pc,"i");
										iRef.set(start);
										for(;asc?Operator.compare(start,end)<=0:Operator.compare(start,end)>=0;iRef.set(start+=step)) {
											pc.write("\r\n<tr><td> &nbsp; ");
											pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc882_".concat(Caster.toString(pc.us().get(keys[0])))})));
											pc.write(" ");
											pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
											pc.write(" &nbsp; </td><td>\r\n<select name=g");
											pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
											pc.write(" class=pic>\r\n");
											{
												// A posted slot repeats its id as the first option
												// so the select shows the earlier choice; toIntValue
												// turns non-numeric input into 0, and a 0 is not
												// repeated.
												if(IsDefined.call(pc,"form.g".concat(Caster.toString(pc.us().get(KeyConstants._I))))) {
													pc.us().set(keys[17],Caster.toIntValue(Evaluate.call(pc,new Object[]{"form.g".concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0));
													if(((Operator.compare(pc.us().get(keys[17]),0D)!=0)&&(Operator.compare(pc.us().get(keys[17]),"")!=0))!=false) {
														pc.write("<option value=");
														pc.write(Caster.toString(pc.us().get(keys[17])));
														pc.write(">");
														pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[17]))).concat("_name")})));
														pc.write("</option>");
													}
												}
											}

											pc.write("\r\n");
											// The same SELECTTEXT string follows in each of the
											// five selects.
											pc.write(Caster.toString(pc.us().get(keys[13])));
											pc.write("\r\n</select>\r\n</td></tr>\r\n");
										}
									}
								}
								pc.write("\r\n<tr><td align=center colspan=2><input type=submit value=\" ");
								pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd361_".concat(Caster.toString(pc.us().get(keys[0])))})));
								pc.write(" \"></td></form></tr>\r\n");
							}while(niceTableTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable _t){niceTableTag.doCatch(_t);}
						finally{
							if(_do!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
							niceTableTag.doFinally();
						}
					}
					if(niceTableTag.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pc).reuse(niceTableTag);
				}
			}
			pc.write("&nbsp;<br><a href=javascript:ch('i.cfm?popup=help&type=capsulelab');><img src=i/help.gif> ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc883_".concat(Caster.toString(pc.us().get(keys[0])))})));
			pc.write(" <img src=i/help.gif></a>\r\n");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		return null;
	}
	
	/**
	 * udfs is empty, so there is no function body to run and null is returned.
	 */
	public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable{
		return null;
	}
	public final void threadCall(PageContext pc, int threadIndex)  throws Throwable{}
	/**
	 * Returns the caller's default unchanged, since there are no function arguments to supply
	 * defaults for.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {return defaultValue;}
	/**
	 * This order fixes every keys[n] used in call, so inserting a key shifts all later ones; a new
	 * key at position 1 would make keys[6] G5 instead of TEMPGOODTO.
	 */
	private final void initKeys(){
		keys=new Key[]{
			KeyImpl.intern("XW")
			
			,KeyImpl.intern("G1")
			,KeyImpl.intern("G2")
			,KeyImpl.intern("G3")
			,KeyImpl.intern("G4")
			,KeyImpl.intern("G5")
			,KeyImpl.intern("TEMPGOODTO")
			,KeyImpl.intern("DS")
			,KeyImpl.intern("TEMPI")
			,KeyImpl.intern("USERID")
			,KeyImpl.intern("ERRORMSG")
			,KeyImpl.intern("TESTGOOD")
			,KeyImpl.intern("GOODTO")
			,KeyImpl.intern("SELECTTEXT")
			,KeyImpl.intern("S_GETVALUE_GOOD_TOTAL")
			,KeyImpl.intern("FRF")
			,KeyImpl.intern("RANURL")
			,KeyImpl.intern("TEMP1")
		};
	}
}
