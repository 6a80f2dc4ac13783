/*
 * Runs a turn-based game's staff screens: url.SK levels up a staff member or removes, studies or
 * upgrades one of four skill slots, then shows that staff's skill page; url.MI turns posted turns
 * and credit into experience and shows the training form; otherwise the staff list is shown. Staff
 * values live in the session under keys such as staff{id}_lvl, _exp, _skill, _skill1 to _skill4
 * and _colid, so call updates the session first and the doCfquery helpers then copy the changes to
 * the database. SHOWFORM, set to 1 first and cleared by both detail branches, decides whether the
 * list is drawn.
 */
package text.p;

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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Lucee page class for one template: the runtime constructs it with a PageSource and runs call for
 * a request. Per-request values are read and written only through the PageContext scopes (url,
 * form, session, application and the unscoped page variables); the fields hold the interned key
 * table and the empty import and UDF arrays set up by the constructor.
 */
public final class _16_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array in the constructor; getImportDefintions builds its own empty array
	 * rather than returning this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned scope-key names that call and every helper address purely by position, for example
	 * keys[4] is SK, keys[31] is MI, keys[3] is ERRORMSG, keys[7] is SKILLPOINT and keys[2] is
	 * SHOWFORM. initKeys fills it in the constructor before any other use.
	 */
	private lucee.runtime.type.Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Prepares the fixed tables in a set order: key names first, then the empty import and UDF
	 * arrays, and the page source last.
	 */
	public _16_cfm$cf(PageSource source){
		// Must come first, because every scope read and write in call and the helpers indexes into
		// keys; with the table still null the first keys[n] access would throw a
		// NullPointerException.
		initKeys();
		imports=new ImportDefintion[0];
		// udfs is the inherited function table; leaving it empty means there are no function
		// indexes for udfCall or udfDefaultValue to handle.
		udfs=new UDFProperties[0];
		// Links this instance to its PageSource only after the key, import and UDF tables above
		// are in place.
		setPageSource(source);
	}
	
	/**
	 * Returns a fixed literal; nothing in this class computes or reads it.
	 */
	public final long getVersion(){
		return -3667992527742311643L;
	}
	
	/**
	 * Builds a new empty array on each call instead of returning the imports field, so callers of
	 * this method always get zero import definitions.
	 */
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	
	/**
	 * Fixed millisecond timestamp returned as a literal; it is not read from the file system at
	 * run time.
	 */
	public final long getSourceLastModified(){
		return 1584230514345L;
	}
	
	/**
	 * Fixed source-length literal; like the other getters around it, it reads no state.
	 */
	public final long getSourceLength(){
		return 26865L;
	}
	
	/**
	 * Fixed millisecond stamp returned as a literal, independent of when the class is loaded.
	 */
	public final long getCompileTime(){
		return 1586438618872L;
	}

	/**
	 * Fixed hash literal; nothing in this class recomputes it.
	 */
	public final int getHash() {
		return -1945185435;
	}



	/**
	 * Handles one request. After declaring url.co and resetting STAFFCOUNT, SHOWFORM and ERRORMSG,
	 * at most one of the url.SK and url.MI branches runs; inside SK the actions LVU, REM, NWK and
	 * UPG are tested in that order and only the first one present is performed, so a request
	 * naming two actions does one. Each action changes session values first, then persists them
	 * with a query and optional module call, and finally renders its page. The staff list follows
	 * only while SHOWFORM is still 1, and the footer is written last.
	 */
	public final Object call(PageContext pc) throws Throwable {
		// parameter url.co, default "1"
		Object coValue=VariableInterpreter.getVariableEL(pc,"url.co",NullSupportHelper.NULL(pc));
		// Records whether the fallback below replaced a missing url.co; subparam receives this
		// flag together with the value.
		boolean usedDefault=false;
		// getVariableEL hands back the same NULL(pc) marker when url.co is undefined, so an
		// identity comparison detects the missing parameter without treating an empty string as
		// missing.
		if(NullSupportHelper.NULL(pc)==coValue) {
			// Default value for url.co is the string "1", not a number.
			coValue="1";
			// Marks that the value passed to subparam came from the default rather than the
			// request.
			usedDefault=true;
		}
		((PageContextImpl)pc).subparam("any","url.co",coValue,Double.NaN,Double.NaN,null,-1,usedDefault);
		// output
		pc.write("\r\n\r\n\t");
		// assign
		pc.us().set(keys[0],Caster.toRef(ListLen.call(pc,Caster.toString(pc.sessionScope().get(keys[1])))));
		// assign
		pc.us().set(keys[2],ConstantsDouble._1);
		// assign
		pc.us().set(keys[3],"");
		// output
		pc.write("\r\n\r\n\t");
		// if
		if(ParameterExists.call(pc,"url.SK")) {
			// output
			pc.write("\r\n\t\t");
			// if
			if(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))),null)!=null) {
				// output
				pc.write("\r\n\t\t\t");
				// assign colid
				pc.us().set(keys[5],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_colid")));
				// output
				pc.write("\r\n\t\t\t");
				// assign lvlup
				pc.us().set(keys[6],Operator.multiplyRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_lvl")),Caster.toDouble(1000D)));
				// output
				pc.write("\r\n\t\t\t");
				// assign skillpoint
				pc.us().set(keys[7],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill")));
				// output
				pc.write("\r\n\r\n\t\t\t");
				// if
				if(ParameterExists.call(pc,"url.LVU")) {
					// output
					pc.write("\r\n\t\t\t\t");
					// if exp reached lvlup
					if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp")),pc.us().get(keys[6]))>=0) {
						// output
						pc.write("\r\n\t\t\t\t\t");
						// if
						if(true) {
							// if
							if(Operator.compare(pc.us().get(keys[7]),255D)<0) {
								// if premium
								if(Operator.compare(pc.sessionScope().get(keys[8]),1D)==0) {
									// assign i
									pc.us().set(KeyConstants._I,ConstantsDouble._1);
									// level up repeatedly, at most 20 times
									while(Operator.compare(pc.us().get(KeyConstants._I),20D)<=0 && Operator.compare(pc.us().get(keys[7]),254D)<0 && Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp")),pc.us().get(keys[6]))>=0) {
										// assign temp1
										pc.us().set(keys[9],Operator.minusRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp")),pc.us().get(keys[6])));
										// if
										if(Operator.compare(pc.us().get(keys[9]),2000000000D)>0) {
											// assign temp1
											pc.us().set(keys[9],Caster.toDouble(2000000000D));
										}
										// assign
										pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp"),pc.us().get(keys[9]));
										// assign
										pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_lvl"),Operator.plusRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_lvl")),ConstantsDouble._1));
										// assign skillpoint
										pc.us().set(keys[7],Operator.plusRef(pc.us().get(keys[7]),ConstantsDouble._1));
										// assign lvlup
										pc.us().set(keys[6],Operator.plusRef(pc.us().get(keys[6]),Caster.toDouble(1000D)));
										// assign i
										pc.us().set(KeyConstants._I,Operator.plusRef(pc.us().get(KeyConstants._I),ConstantsDouble._1));
									}
								}
								 else {
									// assign
									pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp"),Operator.minusRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp")),pc.us().get(keys[6])));
									// assign
									pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_lvl"),Operator.plusRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_lvl")),ConstantsDouble._1));
									// assign skillpoint
									pc.us().set(keys[7],Operator.plusRef(pc.us().get(keys[7]),ConstantsDouble._1));
								}
								// if
								if(Operator.compare(pc.us().get(keys[7]),255D)>0) {
									// assign skillpoint
									pc.us().set(keys[7],Caster.toDouble(255D));
								}
							}
							// assign
							pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"),pc.us().get(keys[7]));
							// assign lvlup
							pc.us().set(keys[6],Operator.multiplyRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_lvl")),Caster.toDouble(1000D)));
							// assign
							pc.us().set(keys[3],Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4])))))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc969_"+Caster.toString(pc.us().get(keys[10]))}))+" !");
						}
						// output
						pc.write("\r\n\t\t\t\t\t");
						// Reached once exp is at least LVLUP (level × 1000). Below 255 skill
						// points, premium staff loop up to 20 times while points stay under 254:
						// level 3 with 7,500 exp and 10 points pays 3,000 then 4,000, ending at
						// level 5 with 500 exp and 12 points. Other staff level once: 4,500 exp,
						// level 4, 11 points. Exp is capped at 2,000,000,000 inside the loop and
						// points at 255 afterwards. This query writes the resulting exp, lvl and
						// skill for url.SK; LVLUP was already recomputed from the new level for
						// the page.
						doCfquery17(pc);
						// output
						pc.write("\r\n\t\t\t\t");
					}
					// output
					pc.write("\r\n\t\t\t");
				}
				 else if(ParameterExists.call(pc,"url.REM")) {
					// output
					pc.write("\r\n\t\t\t\t");
					// if
					if(Operator.compare(pc.us().get(keys[7]),2D)<0) {
						// output
						pc.write("\r\n\t\t\t\t\t");
						// assign
						pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.langd414_"+Caster.toString(pc.us().get(keys[10]))}));
						// output
						pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					}
					 else if(Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[12])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[12])," ") || Operator.ct(pc.urlScope().get(keys[12]),",") || Operator.ct(pc.urlScope().get(keys[12]),".")) {
						// output
						pc.write("\r\n\t\t\t\t");
					}
					 else if(Operator.compare(pc.urlScope().get(keys[12]),1D)<0 || Operator.compare(pc.urlScope().get(keys[12]),4D)>0) {
						// output
						pc.write("\r\n\t\t\t\t");
					}
					 else if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[12])))),"")!=0) {
						// output
						pc.write("\r\n\t\t\t\t\t");
						// if
						if(true) {
							// assign
							pc.us().set(keys[13],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[12])))));
							// assign
							pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[12]))),"");
							// assign
							pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[12]))+"lvl"),ConstantsDouble._1);
							// assign
							pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"),Operator.minusRef(pc.us().get(keys[7]),ConstantsDouble._2));
							// assign skillpoint
							pc.us().set(keys[7],Operator.minusRef(pc.us().get(keys[7]),ConstantsDouble._2));
							// assign
							pc.us().set(keys[3],Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4])))))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc970_"+Caster.toString(pc.us().get(keys[10]))}))+" !");
						}
						// output
						pc.write("\r\n\t\t\t\t\t");
						// Removal path, reached only when SKILLPOINT is at least 2, url.REM is a
						// whole number from 1 to 4 (IsNumeric plus the space, comma and period
						// checks) and that slot holds a skill; any other input lands in an empty
						// branch and changes nothing. The slot is blanked, its level reset to 1
						// and 2 points spent, so 5 points become 3. SKILL1 keeps the removed skill
						// id, and this query mirrors the session change in the staff row for
						// url.SK.
						doCfquery18(pc);
						// output
						pc.write("\r\n\t\t\t\t\t");
						// if
						if(Operator.compare(pc.us().get(keys[5]),"")!=0) {
							// module 
							Module mod=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/16.cfm:67");
							// Module tags come from the same tag pool as queries; the try/finally
							// hands this instance back with reuse even when doEndTag leads to an
							// Abort or the called template throws.
							try {
								// No body: everything the called template needs is passed as
								// attributes.
								mod.hasBody(false);
								// Relative template path resolved from this page's directory; this
								// block is reached only when the staff's COLID is non-empty, so
								// staff without a colony skip it.
								mod.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col3.cfm");
								// ci carries the COLID read from session staff{sk}_colid at the
								// top of the SK branch, not the slot or skill id.
								mod.setDynamicAttribute(null,keys[14],pc.us().get(keys[5]));
								// Start and end tags are called back to back because the module
								// has no body to process between them.
								mod.doStartTag();
								// SKIP_PAGE from the module ends this page with a page-scoped
								// Abort, so the skill page, the staff list and the footer are then
								// not written.
								if(mod.doEndTag()==Module.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl) pc).reuse(mod);
							}
						}
						// output
						pc.write("\r\n\t\t\t\t");
					}
					// output
					pc.write("\r\n\t\t\t");
				}
				 else if(ParameterExists.call(pc,"url.NWK")) {
					// output
					pc.write("\r\n\t\t\t\t");
					// if
					if(Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[15])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[15])," ") || Operator.ct(pc.urlScope().get(keys[15]),",") || Operator.ct(pc.urlScope().get(keys[15]),".")) {
						// output
						pc.write("\r\n\t\t\t\t");
					}
					 else if(Operator.compare(pc.urlScope().get(keys[15]),1D)<0 || Operator.compare(pc.urlScope().get(keys[15]),4D)>0) {
						// output
						pc.write("\r\n\t\t\t\t");
					}
					 else if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[15])))),"")!=0) {
						// output
						pc.write("\r\n\t\t\t\t\t");
						// assign
						pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.langd415_"+Caster.toString(pc.us().get(keys[10]))}));
						// output
						pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
					}
					 else {
						// output
						pc.write("\r\n\t\t\t\t\t");
						// assign skillreq
						pc.us().set(keys[16],ConstantsDouble._2);
						// output
						pc.write("\r\n\t\t\t\t\t");
						// if
						if(Operator.compare(pc.us().get(keys[7]),pc.us().get(keys[16]))<0) {
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// assign
							pc.us().set(keys[3],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc971_"+Caster.toString(pc.us().get(keys[10]))}))+" "+Caster.toString(pc.us().get(keys[16]))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc972_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
						}
						 else {
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// if
							if(true) {
								// assign
								pc.us().set(keys[17],pc.applicationScope().get(keys[18]));
								// assign
								pc.us().set(keys[19],pc.applicationScope().get(keys[20]));
								// assign i
								pc.us().set(KeyConstants._I,ConstantsDouble._1);
								// drop already known skills from the candidate lists
								while(Operator.compare(pc.us().get(KeyConstants._I),4D)<=0) {
									// if
									if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))),"")!=0) {
										// if
										if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))),100D)<0) {
											// assign
											pc.us().set(keys[21],Caster.toRef(ListFind.call(pc,Caster.toString(pc.us().get(keys[17])),Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))))),",")));
											// if
											if(Operator.compare(pc.us().get(keys[21]),0D)!=0) {
												// assign
												pc.us().set(keys[17],ListDeleteAt.call(pc,Caster.toString(pc.us().get(keys[17])),Caster.toDoubleValue(pc.us().get(keys[21])),","));
											}
										}
										 else {
											// assign
											pc.us().set(keys[21],Caster.toRef(ListFind.call(pc,Caster.toString(pc.us().get(keys[19])),Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))))),",")));
											// if
											if(Operator.compare(pc.us().get(keys[21]),0D)!=0) {
												// assign
												pc.us().set(keys[19],ListDeleteAt.call(pc,Caster.toString(pc.us().get(keys[19])),Caster.toDoubleValue(pc.us().get(keys[21])),","));
											}
										}
									}
									// assign
									pc.us().set(KeyConstants._I,Operator.plusRef(pc.us().get(KeyConstants._I),ConstantsDouble._1));
								}
								// if
								if(Operator.compare(RandRange.call(pc,1D,100D),80D)<=0) {
									// assign
									pc.us().set(keys[22],ConstantsDouble._1);
								}
								 else {
									// assign
									pc.us().set(keys[22],ConstantsDouble._2);
								}
								// assign
								pc.us().set(keys[21],Caster.toRef(RandRange.call(pc,1D,ListLen.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"skill"+Caster.toString(pc.us().get(keys[22]))+"list"}))))));
								// assign
								pc.us().set(keys[23],ListGetAt.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"skill"+Caster.toString(pc.us().get(keys[22]))+"list"})),Caster.toDoubleValue(pc.us().get(keys[21])),","));
								// assign
								pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[15]))),pc.us().get(keys[23]));
								// assign
								pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[15]))+"lvl"),ConstantsDouble._1);
								// assign skillpoint
								pc.us().set(keys[7],Operator.minusRef(pc.us().get(keys[7]),pc.us().get(keys[16])));
								// assign
								pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"),pc.us().get(keys[7]));
								// if
								if(Operator.compare(pc.us().get(keys[5]),"")!=0) {
									// assign
									pc.setVariable("session.staffc"+Caster.toString(pc.us().get(keys[5]))+"_"+Caster.toString(pc.urlScope().get(keys[15])),ConstantsDouble._1);
								}
								// assign
								pc.us().set(keys[3],Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4])))))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc973_"+Caster.toString(pc.us().get(keys[10]))}))+" !");
							}
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// Study path: url.NWK must be a whole number from 1 to 4 naming an
							// empty slot, and SKILLPOINT must reach SKILLREQ (2). Skills already
							// held are removed from copies of application STAFF_SKILL1 (ids below
							// 100) or STAFF_SKILL2 (ids 100 and up); then list 1 is used when
							// RandRange(1,100) is at most 80, else list 2, and one remaining entry
							// is picked at random. The slot gets it at level 1, points drop by 2
							// and, with a COLID, session staffc{colid}_{slot} becomes 1 before
							// this query stores slot, level and points.
							doCfquery19(pc);
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// if
							if(Operator.compare(pc.us().get(keys[5]),"")!=0) {
								// module 
								Module mod=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/16.cfm:113");
								// Same pooled-module pattern as after a removal; it runs after the
								// query so the called template sees the new skill already stored.
								try {
									mod.hasBody(false);
									// Same template and ci attribute as the removal path; the
									// template is given the COLID only, not the slot or the skill
									// that was learned.
									mod.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col3.cfm");
									mod.setDynamicAttribute(null,keys[14],pc.us().get(keys[5]));
									mod.doStartTag();
									// An Abort here also skips doWriteOutput21, the staff list and
									// the footer for this request.
									if(mod.doEndTag()==Module.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl) pc).reuse(mod);
								}
							}
							// output
							pc.write("\r\n\t\t\t\t\t");
						}
						// output
						pc.write("\r\n\t\t\t\t");
					}
					// output
					pc.write("\r\n\t\t\t");
				}
				 else if(ParameterExists.call(pc,"url.UPG")) {
					// output
					pc.write("\r\n\t\t\t\t");
					// if
					if(Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[24])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[24])," ") || Operator.ct(pc.urlScope().get(keys[24]),",") || Operator.ct(pc.urlScope().get(keys[24]),".")) {
						// output
						pc.write("\r\n\t\t\t\t");
					}
					 else if(Operator.compare(pc.urlScope().get(keys[24]),1D)<0 || Operator.compare(pc.urlScope().get(keys[24]),4D)>0) {
						// output
						pc.write("\r\n\t\t\t\t");
					}
					 else if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[24])))),"")==0) {
						// output
						pc.write("\r\n\t\t\t\t\t");
						// assign
						pc.us().set(keys[3],"Skill does not exist<br>Study new skill first");
						// output
						pc.write("\r\n\t\t\t\t");
					}
					 else {
						// output
						pc.write("\r\n\t\t\t\t\t");
						// if
						if(Operator.compare(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[24])))))+"_type"}),"Military")==0) {
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// assign skillreq
							pc.us().set(keys[16],ConstantsDouble._3);
							// output
							pc.write("\r\n\t\t\t\t\t");
						}
						 else {
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// assign skillreq
							pc.us().set(keys[16],ConstantsDouble._1);
							// output
							pc.write("\r\n\t\t\t\t\t");
						}
						// output
						pc.write("\r\n\r\n\t\t\t\t\t");
						// if
						if(Operator.compare(pc.us().get(keys[7]),pc.us().get(keys[16]))<0) {
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// assign
							pc.us().set(keys[3],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc971_"+Caster.toString(pc.us().get(keys[10]))}))+" "+Caster.toString(pc.us().get(keys[16]))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc972_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
						}
						 else if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[24]))+"lvl")),999D)>=0) {
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// assign
							pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.langd417_"+Caster.toString(pc.us().get(keys[10]))}));
							// output
							pc.write("\r\n\t\t\t\t\t");
						}
						 else {
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// if
							if(true) {
								// assign
								pc.us().set(keys[13],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[24])))));
								// if
								if(ParameterExists.call(pc,"url.MAXFLAG") && (Operator.compare(pc.sessionScope().get(keys[8]),1D)==0 && Operator.compare(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[13]))+"_type"}),"economy")==0)) {
									// assign tempmaxflag
									pc.us().set(keys[25],ConstantsDouble._1);
								}
								// if
								if(ParameterExists.call(pc,"variables.TEMPMAXFLAG")) {
									// assign
									pc.us().set(keys[26],ConstantsDouble._1);
									// assign
									pc.us().set(keys[27],Operator.plusRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[24]))+"lvl")),pc.us().get(keys[7])));
									// assign skillreq
									pc.us().set(keys[16],ConstantsDouble._0);
									// if
									if(Operator.compare(pc.us().get(keys[27]),999D)>0) {
										// assign skillpoint
										pc.us().set(keys[7],Operator.minusRef(pc.us().get(keys[27]),Caster.toDouble(999D)));
										// assign
										pc.us().set(keys[27],Caster.toDouble(999D));
									}
									 else {
										// assign skillpoint
										pc.us().set(keys[7],ConstantsDouble._0);
									}
								}
								 else {
									// assign
									pc.us().set(keys[27],Operator.plusRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[24]))+"lvl")),ConstantsDouble._1));
									// assign
									pc.us().set(keys[26],ConstantsDouble._1);
									// if
									if(Operator.compare(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[13]))+"_type"}),"Military")==0) {
										// if
										if(Operator.compare(pc.us().get(keys[7]),pc.us().get(keys[16]))<0) {
											// assign
											pc.us().set(keys[3],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc971_"+Caster.toString(pc.us().get(keys[10]))}))+" "+Caster.toString(pc.us().get(keys[16]))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc972_"+Caster.toString(pc.us().get(keys[10]))})));
										}
										 else if(Operator.compare(pc.us().get(keys[27]),10D)>0) {
											// assign
											pc.us().set(keys[26],ConstantsDouble._0);
											// assign
											pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.langd416_"+Caster.toString(pc.us().get(keys[10]))}));
										}
									}
									 else if(Operator.compare(pc.us().get(keys[27]),999D)>0) {
										// assign
										pc.us().set(keys[26],ConstantsDouble._0);
										// assign
										pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.langd417_"+Caster.toString(pc.us().get(keys[10]))}));
									}
								}
								// if
								if(Operator.compare(pc.us().get(keys[26]),1D)==0) {
									// assign
									pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.urlScope().get(keys[24]))+"lvl"),pc.us().get(keys[27]));
									// assign skillpoint
									pc.us().set(keys[7],Operator.minusRef(pc.us().get(keys[7]),pc.us().get(keys[16])));
									// assign
									pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"),pc.us().get(keys[7]));
									// if
									if(Operator.compare(pc.us().get(keys[5]),"")!=0) {
										// assign
										pc.setVariable("session.staffc"+Caster.toString(pc.us().get(keys[5]))+"_"+Caster.toString(pc.us().get(keys[13])),pc.us().get(keys[27]));
									}
									// assign
									pc.us().set(keys[3],Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4])))))+"`s "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc974_"+Caster.toString(pc.us().get(keys[10]))})));
								}
							}
							// output
							pc.write("\r\n\t\t\t\t\t\t");
							// if
							if(Operator.compare(pc.us().get(keys[26]),1D)==0) {
								// output
								pc.write("\r\n\t\t\t\t\t\t\t");
								// Runs only when UPGRADEPROCEEDFLAG ended at 1. A normal upgrade
								// raises the slot level by 1 for SKILLREQ points (3 for Military,
								// 1 otherwise); Military stops past 10 with langd416, others at
								// 999 with langd417. With maxflag (url.MAXFLAG, premium staff,
								// economy skill) every free point goes in and SKILLREQ is 0: level
								// 995 with 7 points gives 1002, cut to 999 with 3 points left;
								// level 10 with 7 points gives 17 and 0 left. With a COLID the new
								// level is also stored as session staffc{colid}_{skill id}.
								doCfquery20(pc);
								// output
								pc.write("\r\n\t\t\t\t\t\t\t");
								// if
								if(Operator.compare(pc.us().get(keys[5]),"")!=0) {
									// module 
									Module mod=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/16.cfm:197");
									// Third use of the colony module, gated on both
									// UPGRADEPROCEEDFLAG being 1 and a non-empty COLID, so a
									// refused upgrade never reaches it.
									try {
										mod.hasBody(false);
										mod.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col3.cfm");
										// ci is the staff's COLID, the same attribute used after
										// removals and new skills.
										mod.setDynamicAttribute(null,keys[14],pc.us().get(keys[5]));
										mod.doStartTag();
										// A page-level SKIP_PAGE here prevents the skill page
										// below from rendering the upgraded values.
										if(mod.doEndTag()==Module.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
									} finally {
										((PageContextImpl) pc).reuse(mod);
									}
								}
								// output
								pc.write("\r\n\t\t\t\t\t\t");
							}
							// output
							pc.write("\r\n\t\t\t\t\t");
						}
						// output
						pc.write("\r\n\t\t\t\t");
					}
					// output
					pc.write("\r\n\t\t\t");
				}
				// output
				pc.write("\r\n\r\n\t\t\t");
				// Renders the skill page after whichever action ran, so it shows the updated
				// session values and any ERRORMSG set above. SHOWFORM is cleared afterwards so the
				// staff list is not drawn; when url.SK names no staff in the session this whole
				// block is skipped and the list appears instead.
				doWriteOutput21(pc);
				// output
				pc.write("\r\n\t\t\t");
				// assign showform
				pc.us().set(keys[2],ConstantsDouble._0);
				// output
				pc.write("\r\n\t\t");
			}
			// output
			pc.write("\r\n\r\n\t");
		}
		 else if(ParameterExists.call(pc,"url.MI")) {
			// output
			pc.write("\r\n\t\t");
			// if
			if(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))),null)==null) {
				// output
				pc.write("\r\n\t\t\t");
				// Shown when url.MI names no staff in the session; SHOWFORM stays 1 in this case,
				// so the staff list is rendered below the message.
				doWriteOutput114(pc);
				// output
				pc.write("\r\n\t\t");
			}
			 else {
				// output
				pc.write("\r\n\t\t");
				// if
				if(ParameterExists.call(pc,"form.TURN")) {
					// output
					pc.write("\r\n\t\t\t");
					// if
					if(true) {
						// if
						if(Operator.compare(ParameterExists.call(pc,"form.BUTTONCHECK"),"NO")==0) {
							// assign
							pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.langd419_"+Caster.toString(pc.us().get(keys[10]))}));
						}
						 else if(Operator.compare(pc.formScope().get(keys[32]),pc.sessionScope().get(keys[32]))!=0 || Operator.compare(pc.sessionScope().get(keys[32]),"")==0) {
							// assign
							pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.langd419_"+Caster.toString(pc.us().get(keys[10]))}));
						}
						 else {
							// assign
							pc.formScope().set(keys[33],Trim.call(pc,Caster.toString(pc.formScope().get(keys[33]))));
							// assign
							pc.formScope().set(keys[34],Trim.call(pc,Caster.toString(pc.formScope().get(keys[34]))));
							// if
							if(Operator.compare(pc.formScope().get(keys[33]),"")==0 || Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[33])),"NO")==0 || Operator.ct(pc.formScope().get(keys[33])," ") || Operator.ct(pc.formScope().get(keys[33]),".")) {
								// assign
								pc.formScope().set(keys[33],ConstantsDouble._0);
							}
							// if
							if(Operator.compare(pc.formScope().get(keys[34]),"")==0 || Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[34])),"NO")==0 || Operator.ct(pc.formScope().get(keys[34])," ") || Operator.ct(pc.formScope().get(keys[34]),".")) {
								// assign
								pc.formScope().set(keys[34],ConstantsDouble._0);
							}
							// if
							if(Operator.ct(pc.formScope().get(keys[33]),",")) {
								// assign
								pc.formScope().set(keys[33],Replace.call(pc,Caster.toString(pc.formScope().get(keys[33])),",","","ALL"));
							}
							// if
							if(Operator.ct(pc.formScope().get(keys[34]),",")) {
								// assign
								pc.formScope().set(keys[34],Replace.call(pc,Caster.toString(pc.formScope().get(keys[34])),",","","ALL"));
							}
							// if
							if(Operator.compare(pc.formScope().get(keys[33]),0D)>0) {
								// if
								if(true) {
									// assign
									pc.us().set(keys[36],pc.sessionScope().get(keys[37]));
									// turns earned since the last tick
									pc.us().set(keys[33],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc,"s",Caster.toDate(pc.sessionScope().get(keys[37]),pc.getTimeZone()),Now.call(pc))),pc.sessionScope().get(keys[38]))))));
									// if
									if(Operator.compare(pc.us().get(keys[33]),0D)<0) {
										// assign
										pc.us().set(keys[33],ConstantsDouble._0);
									}
									// if
									if(Operator.compare(pc.us().get(keys[33]),pc.sessionScope().get(keys[39]))>0) {
										// assign
										pc.us().set(keys[33],pc.sessionScope().get(keys[39]));
									}
									// if
									if(ParameterExists.call(pc,"url.TURN82736") && IsNumeric.call(pc,pc.urlScope().get(keys[35])) && Operator.compare(pc.urlScope().get(keys[35]),pc.us().get(keys[33]))<0) {
										// assign
										pc.us().set(keys[33],pc.urlScope().get(keys[35]));
									}
									// assign
									pc.urlScope().set(keys[35],pc.us().get(keys[33]));
								}
								// if
								if(Operator.compare(pc.us().get(keys[33]),0D)==0) {
									// assign
									pc.us().set(keys[3],Evaluate.call(pc,new Object[]{"application.langc992_"+Caster.toString(pc.us().get(keys[10]))}));
								}
							}
							// if
							if(Operator.compare(pc.formScope().get(keys[34]),0D)<0) {
								// assign
								pc.formScope().set(keys[34],ConstantsDouble._0);
							}
							 else if(Operator.compare(pc.formScope().get(keys[34]),0D)>0) {
								// assign
								pc.formScope().set(keys[34],Operator.multiplyRef(pc.formScope().get(keys[34]),Caster.toDouble(1000000D)));
							}
							// if
							if(Operator.compare(pc.formScope().get(keys[34]),pc.sessionScope().get(keys[34]))>0) {
								// assign
								pc.formScope().set(keys[34],pc.sessionScope().get(keys[34]));
							}
							// if
							if(Operator.compare(pc.formScope().get(keys[33]),0D)<0) {
								// assign
								pc.formScope().set(keys[33],ConstantsDouble._0);
							}
							// if
							if(Operator.compare(pc.formScope().get(keys[33]),pc.us().get(keys[33]))>0) {
								// assign
								pc.formScope().set(keys[33],pc.us().get(keys[33]));
							}
						}
					}
					// output
					pc.write("\r\n\r\n\t\t\t");
					// if
					if(Operator.compare(pc.us().get(keys[3]),"")==0 && (Operator.compare(pc.formScope().get(keys[33]),0D)>0 || Operator.compare(pc.formScope().get(keys[34]),0D)>0)) {
						// output
						pc.write("\r\n\t\t\t\t");
						// if
						if(true) {
							// assign
							pc.us().set(keys[40],ConstantsDouble._0);
							// if
							if(Operator.compare(pc.formScope().get(keys[33]),0D)>0) {
								// assign
								pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(pc.formScope().get(keys[33]),ConstantsDouble._40))))));
							}
							// if
							if(Operator.compare(pc.formScope().get(keys[34]),0D)>0) {
								// assign
								pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.formScope().get(keys[34]),Caster.toDouble(20000D)))))));
								// assign
								pc.sessionScope().set(keys[34],Operator.minusRef(pc.sessionScope().get(keys[34]),pc.formScope().get(keys[34])));
							}
							// if
							if(Operator.compare(pc.sessionScope().get(keys[8]),1D)==0) {
								// assign
								pc.us().set(keys[40],Operator.multiplyRef(pc.us().get(keys[40]),ConstantsDouble._1_2));
							}
							// if
							if(Operator.compare(pc.us().get(keys[40]),0D)<0) {
								// assign
								pc.us().set(keys[40],ConstantsDouble._0);
							}
							// writeoutput
							WriteOutput.call(pc,"<br><table align=center width=60% style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1004_"+Caster.toString(pc.us().get(keys[10]))}))+" "+NumberFormat.call(pc,pc.us().get(keys[40]),"_,_,_,_,_,_,_,_,_,_")+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc981_"+Caster.toString(pc.us().get(keys[10]))}))+" !</td></tr></table></td></tr></table>&nbsp;<br>");
							// assign
							pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_exp"))));
							// if
							if(Operator.compare(pc.us().get(keys[40]),2000000000D)>0) {
								// assign
								pc.us().set(keys[40],Caster.toDouble(2000000000D));
							}
							// assign
							pc.sessionScope().set(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_exp"),pc.us().get(keys[40]));
						}
						// output
						pc.write("\r\n\t\t\t\t");
						// if
						if(Operator.compare(pc.formScope().get(keys[33]),0D)>0) {
							// output
							pc.write("\r\n\t\t\t\t\t");
							// module 
							Module mod=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/16.cfm:327");
							// Reached when the post spent turns. TEMPXP is Fix(turns × 40) +
							// Fix(credit / 20000), times 1.2 for premium staff, floored at 0,
							// shown to the user, then added to the staff's exp and capped at
							// 2,000,000,000. Example: 5 turns and a credit entry of 2 (2,000,000
							// after the ×1,000,000 scaling) give 200 + 100 = 300, or 360 with
							// premium.
							try {
								mod.hasBody(false);
								// The turn count was clamped before this: the page variable TURN
								// is Fix(seconds since session TICK / session GETTURNMIN), bounded
								// to 0..GETTURNMAX and lowered to url.TURN82736 when that is
								// numeric and smaller, and form.TURN is then capped at it.
								// Example: 600 seconds at 60 per turn give 10, cut to 8 when
								// GETTURNMAX is 8.
								mod.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn.cfm");
								// extraquery passes the staff exp update as one statement string
								// built from TEMPXP and url.MI; the session credit was already
								// reduced above.
								mod.setDynamicAttribute(null,keys[41],"update staff set exp="+Caster.toString(pc.us().get(keys[40]))+" where id="+Caster.toString(pc.urlScope().get(keys[31]))+";");
								mod.doStartTag();
								// As in the other module calls, SKIP_PAGE ends the page before the
								// training form is redrawn.
								if(mod.doEndTag()==Module.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl) pc).reuse(mod);
							}
							// output
							pc.write("\r\n\t\t\t\t");
						}
						 else {
							// output
							pc.write("\r\n\t\t\t\t\t");
							// Credit-only training: no turns were spent, so instead of the module
							// this query writes both the reduced session credit and the new exp
							// directly.
							doCfquery22(pc);
							// output
							pc.write("\r\n\t\t\t\t");
						}
						// output
						pc.write("\r\n\t\t\t");
					}
					// output
					pc.write("\r\n\t\t");
				}
				// output
				pc.write("\r\n\r\n\r\n\t\t\t");
				// assign colid
				pc.us().set(keys[5],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_colid")));
				// output
				pc.write("\r\n\t\t\t");
				// Rendered after any training so the page shows the updated exp. It also stores
				// url.RANURL as session BUTTONCHECK, which the next post must echo in
				// form.BUTTONCHECK; a missing or mismatched value, or an empty session
				// BUTTONCHECK, only sets the langd419 message and applies no training.
				doWriteOutput47(pc);
				// output
				pc.write("\r\n\t\t\t");
				// assign showform
				pc.us().set(keys[2],ConstantsDouble._0);
				// output
				pc.write("\r\n\t");
			}
			// output
			pc.write("\r\n\t");
		}
		// output
		pc.write("\r\n\r\n\t");
		// if
		if(Operator.compare(pc.us().get(keys[2]),1D)==0) {
			// output
			pc.write("\r\n\t\t");
			// Staff list: shown for a plain visit, for an SK whose staff is missing from the
			// session and after "Page Expired", since only the two successful detail branches
			// reset SHOWFORM to 0.
			doWriteOutput113(pc);
			// output
			pc.write("\r\n\t");
		}
		// output
		pc.write("\r\n\r\n\r\n\r\n");
		// Footer with a help link, written on every request that reaches this point without an
		// Abort.
		doWriteOutput188(pc);
		// output
		pc.write("\r\n");
		// All output went through pc.write; the page itself returns null.
		return null;
	}
	/**
	 * No functions are declared in this page (udfs is empty), so nothing is dispatched and null is
	 * returned for any index.
	 */
	public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable {
		return null;
	}
	/**
	 * This page starts no threads, so the thread entry point has no work to do.
	 */
	public final void threadCall(PageContext parent, int threadIndex) throws Throwable {
		
	}

	/**
	 * Returns the caller's default unchanged because no function here declares argument defaults.
	 */
	public final Object udfDefaultValue(PageContext pc,int udfIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Positions here are used directly by every keys[n] access in call and the helpers, so entries
	 * may only be appended; inserting or reordering one would silently point those accesses at
	 * different scope variables.
	 */
	private final void initKeys(){
		// KeyImpl.intern returns a shared key per name, and Lucee compares keys without regard to
		// case, so the lower-case ci and extraquery entries behave like their upper-case
		// spellings.
		keys=new lucee.runtime.type.Collection.Key[]{
			KeyImpl.intern("STAFFCOUNT"),
			KeyImpl.intern("STAFFLIST"),
			KeyImpl.intern("SHOWFORM"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("SK"),
			KeyImpl.intern("COLID"),
			KeyImpl.intern("LVLUP"),
			KeyImpl.intern("SKILLPOINT"),
			KeyImpl.intern("PREMIUMFLAG"),
			KeyImpl.intern("TEMP1"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("REM"),
			KeyImpl.intern("SKILL1"),
			KeyImpl.intern("ci"),
			KeyImpl.intern("NWK"),
			KeyImpl.intern("SKILLREQ"),
			KeyImpl.intern("SKILL1LIST"),
			KeyImpl.intern("STAFF_SKILL1"),
			KeyImpl.intern("SKILL2LIST"),
			KeyImpl.intern("STAFF_SKILL2"),
			KeyImpl.intern("TEMPID"),
			KeyImpl.intern("TGF"),
			KeyImpl.intern("TEMPSKILL"),
			KeyImpl.intern("UPG"),
			KeyImpl.intern("TEMPMAXFLAG"),
			KeyImpl.intern("UPGRADEPROCEEDFLAG"),
			KeyImpl.intern("SKILLLEVEL"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("LVL"),
			KeyImpl.intern("MI"),
			KeyImpl.intern("BUTTONCHECK"),
			KeyImpl.intern("TURN"),
			KeyImpl.intern("CREDIT"),
			KeyImpl.intern("TURN82736"),
			KeyImpl.intern("TEMPTICK"),
			KeyImpl.intern("TICK"),
			KeyImpl.intern("GETTURNMIN"),
			KeyImpl.intern("GETTURNMAX"),
			KeyImpl.intern("TEMPXP"),
			KeyImpl.intern("extraquery"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("BUTTONTEXT1"),
			KeyImpl.intern("BUTTONTEXT2"),
			KeyImpl.intern("SAFEID"),
			KeyImpl.intern("BUTTONNAME1"),
			KeyImpl.intern("BUTTONNAME2"),
			KeyImpl.intern("ANTISCRIPTFLAG"),
			KeyImpl.intern("RC")
		};
	}

	/**
	 * Persists a level-up: writes exp from session staff{sk}_exp, lvl from staff{sk}_lvl and skill
	 * from SKILLPOINT to the staff row whose id is url.SK. The SQL text is assembled in the tag
	 * body: fixed parts go through write and values through writePSQ.
	 */
	private void doCfquery17(PageContext pc) throws Throwable {
		// outputStart enables output for the query body; the matching outputEnd sits in the
		// outermost finally so the output state is restored even if the query throws.
		pc.outputStart();
		// Outer try exists only to pair outputStart with outputEnd.
		try {
			// Borrows a pooled Query tag instance; the inner finally hands it back through reuse,
			// so every way out, including an Abort, returns it.
			Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/16.cfm:47");
			// Inner try guarantees the pooled tag is returned before output is closed.
			try {
				// hasBody(true) means the statement comes from the body written below rather than
				// from an attribute.
				query.hasBody(true);
				// The datasource is taken from the page variable DS, read at the moment the query
				// starts.
				query.setDatasource(pc.us().get(keys[11]));
				// The start result decides whether the body runs and how its output is buffered.
				int doStartTag=query.doStartTag();
				// With SKIP_BODY no SQL text is written and the body loop is skipped entirely.
				if(doStartTag!=Query.SKIP_BODY) {
					// initBody pushes a body buffer unless the start result is EVAL_BODY_INCLUDE,
					// which is why the finally pops only in the other cases.
					pc.initBody(query,doStartTag);
					// Throwables from the body go to the tag's doCatch instead of straight out of
					// this method.
					try {
						// The body repeats while doAfterBody returns EVAL_BODY_AGAIN; each pass
						// writes the whole statement again.
						do {
							// output
							pc.write("update staff set exp=");
							// output
							pc.writePSQ(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp"))));
							// output
							pc.write(", lvl=");
							// output
							pc.writePSQ(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_lvl"))));
							// output
							pc.write(", skill=");
							// output
							pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
							// output
							pc.write("  where id=");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
						}
						while(query.doAfterBody()==Query.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){query.doCatch(t);}
					finally {
						// Pops the buffer that initBody pushed; skipped for EVAL_BODY_INCLUDE
						// because no buffer was pushed in that case.
						if(doStartTag!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						// doFinally runs whether the body completed or doCatch handled a
						// throwable.
						query.doFinally();
					}
				}
				// SKIP_PAGE from doEndTag ends the page through a page-scoped Abort, so the rest
				// of call does not run.
				if(query.doEndTag()==Query.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(query);
			}
		} finally {
			// Restores the output state saved by outputStart, on both normal and exceptional
			// exits.
			pc.outputEnd();
		}
	}
	/**
	 * Persists a removal: sets column skill{rem} to null, skill{rem}lvl to 1 and skill to the
	 * reduced SKILLPOINT for url.SK. The column name is built from url.REM, which call has already
	 * limited to a whole number from 1 to 4. Example: url.REM 2 with 3 points left gives update
	 * staff set skill2=null, skill2lvl=1, skill=3 where id= followed by url.SK.
	 */
	private void doCfquery18(PageContext pc) throws Throwable {
		// Same output bracket as the other query helpers.
		pc.outputStart();
		try {
			// Pooled tag acquired as in doCfquery17 and returned by reuse in the finally below.
			Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/16.cfm:66");
			try {
				query.hasBody(true);
				// Datasource again read from the page variable DS.
				query.setDatasource(pc.us().get(keys[11]));
				int doStartTag=query.doStartTag();
				// A SKIP_BODY start leaves the removal unwritten while the session already shows
				// it removed.
				if(doStartTag!=Query.SKIP_BODY) {
					// Buffer handling matches doCfquery17: pushed here unless EVAL_BODY_INCLUDE.
					pc.initBody(query,doStartTag);
					try {
						do {
							// output
							pc.write("update staff set skill");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[12])));
							// output
							pc.write("=null, skill");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[12])));
							// output
							pc.write("lvl=1, skill=");
							// output
							pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
							// output
							pc.write(" where id=");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
						}
						while(query.doAfterBody()==Query.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){query.doCatch(t);}
					finally {
						// Pops only the buffer that initBody pushed.
						if(doStartTag!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						// Always lets the tag finish its own cleanup.
						query.doFinally();
					}
				}
				// An Abort here also skips the colony module call and the skill page in call.
				if(query.doEndTag()==Query.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(query);
			}
		} finally {
			// Closes the output bracket opened at the top of this helper.
			pc.outputEnd();
		}
	}
	/**
	 * Persists a studied skill: column skill{nwk} gets TEMPSKILL, skill{nwk}lvl becomes 1 and
	 * skill holds the points left, for url.SK. The body starts with a line break and tabs carried
	 * over from the template layout; they are part of the SQL text, where leading whitespace has
	 * no effect.
	 */
	private void doCfquery19(PageContext pc) throws Throwable {
		// Output bracket paired with outputEnd in the outer finally.
		pc.outputStart();
		try {
			// Pooled Query instance, handed back with reuse however the block exits.
			Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/16.cfm:111");
			try {
				query.hasBody(true);
				// Datasource from the page variable DS, as in every query helper here.
				query.setDatasource(pc.us().get(keys[11]));
				int doStartTag=query.doStartTag();
				// SKIP_BODY skips the statement text entirely.
				if(doStartTag!=Query.SKIP_BODY) {
					// Pushes a body buffer unless the tag asked for EVAL_BODY_INCLUDE.
					pc.initBody(query,doStartTag);
					try {
						do {
							// output
							pc.write("\r\n\t\t\t\t\t\t\tupdate staff set skill");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[15])));
							// output
							pc.write("=");
							// output
							pc.writePSQ(Caster.toString(pc.us().get(keys[23])));
							// output
							pc.write(", skill");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[15])));
							// output
							pc.write("lvl=1, skill=");
							// output
							pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
							// output
							pc.write(" where id=");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
						}
						while(query.doAfterBody()==Query.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){query.doCatch(t);}
					finally {
						// Matches the conditional push in initBody above.
						if(doStartTag!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						// Tag cleanup runs after both normal completion and doCatch.
						query.doFinally();
					}
				}
				// Abort on SKIP_PAGE stops call before the colony module and the skill page.
				if(query.doEndTag()==Query.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(query);
			}
		} finally {
			// Restores output state on every exit path.
			pc.outputEnd();
		}
	}
	/**
	 * Persists an upgrade: sets skill{upg}lvl to SKILLLEVEL and skill to the remaining SKILLPOINT
	 * for url.SK; call invokes it only when UPGRADEPROCEEDFLAG is 1. Example: url.UPG 1 with
	 * SKILLLEVEL 17 and 0 points gives update staff set skill1lvl=17, skill=0 where id= followed
	 * by url.SK.
	 */
	private void doCfquery20(PageContext pc) throws Throwable {
		// Output bracket for the query body.
		pc.outputStart();
		try {
			// Pooled Query instance, returned by the reuse call in the finally.
			Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/16.cfm:196");
			try {
				query.hasBody(true);
				// Datasource from the page variable DS.
				query.setDatasource(pc.us().get(keys[11]));
				int doStartTag=query.doStartTag();
				// No statement is written when the tag skips its body.
				if(doStartTag!=Query.SKIP_BODY) {
					// Body buffer is pushed unless the start result is EVAL_BODY_INCLUDE.
					pc.initBody(query,doStartTag);
					try {
						do {
							// output
							pc.write("update staff set skill");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[24])));
							// output
							pc.write("lvl=");
							// output
							pc.writePSQ(Caster.toString(pc.us().get(keys[27])));
							// output
							pc.write(", skill=");
							// output
							pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
							// output
							pc.write(" where id=");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[4])));
						}
						while(query.doAfterBody()==Query.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){query.doCatch(t);}
					finally {
						// Pops the buffer pushed by initBody, never one it did not push.
						if(doStartTag!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						// Tag cleanup after the body loop or doCatch.
						query.doFinally();
					}
				}
				// SKIP_PAGE becomes a page-scoped Abort, ending call before the skill page is
				// drawn.
				if(query.doEndTag()==Query.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(query);
			}
		} finally {
			// Closes the output bracket on every path.
			pc.outputEnd();
		}
	}
	/**
	 * Persists credit-only training in one body holding two statements separated by a semicolon:
	 * the user row's credit from session CREDIT, keyed by session USERID, then the staff row's exp
	 * from TEMPXP, keyed by url.MI. Credit goes through NumberFormat with an all-underscore mask,
	 * which writes it without group separators, and Trim strips the space padding that mask
	 * leaves.
	 */
	private void doCfquery22(PageContext pc) throws Throwable {
		// Output bracket paired with the outputEnd at the end of this helper.
		pc.outputStart();
		try {
			// Pooled Query instance, handed back with reuse in the finally.
			Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/16.cfm:329");
			try {
				query.hasBody(true);
				// Datasource from the page variable DS.
				query.setDatasource(pc.us().get(keys[11]));
				int doStartTag=query.doStartTag();
				// With SKIP_BODY neither statement is written, although the session credit and exp
				// were already changed.
				if(doStartTag!=Query.SKIP_BODY) {
					// Pushes a body buffer unless the start result is EVAL_BODY_INCLUDE.
					pc.initBody(query,doStartTag);
					try {
						do {
							// output
							pc.write("\r\n\t\t\t\t\t\tupdate `user` set credit=");
							// output
							pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[34]),"_________________")));
							// output
							pc.write(" where id=");
							// output
							pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[42])));
							// output
							pc.write(";\r\n\t\t\t\t \t\tupdate staff set exp=");
							// output
							pc.writePSQ(Caster.toString(pc.us().get(keys[40])));
							// output
							pc.write(" where id=");
							// output
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[31])));
						}
						while(query.doAfterBody()==Query.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){query.doCatch(t);}
					finally {
						// Matches the conditional push made by initBody.
						if(doStartTag!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						// Tag cleanup runs after the body or doCatch.
						query.doFinally();
					}
				}
				// SKIP_PAGE ends the page, so the training form is not redrawn.
				if(query.doEndTag()==Query.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(query);
			}
		} finally {
			// Restores output state on every exit path.
			pc.outputEnd();
		}
	}
	/**
	 * Renders the skill page for url.SK: optional ERRORMSG box, name, colony, level (read with key
	 * _Lvl, which matches _lvl since Lucee keys ignore case), exp, LVLUP as the next threshold and
	 * free SKILLPOINT, plus a level-up link with lvu once exp reaches LVLUP. The colony line shows
	 * langc976 for an empty COLID; otherwise the planet-type name plus the last two characters of
	 * COLID in upper-case base 36 when session col_{colid}_type exists (COLID 1295 is "zz", shown
	 * as ZZ), else langc977.
	 */
	private void doWriteOutput21(PageContext pc) throws Throwable {
		// output
		pc.outputStart();
		// The try/finally pairs outputStart with outputEnd, so output state is restored even when
		// an Evaluate of a missing application entry throws midway.
		try {
			// output
			pc.write("<div align=center>\r\n");
			// if
			if(Operator.compare(pc.us().get(keys[3]),"")!=0) {
				// output
				pc.write("\r\n<br><table width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>"+Caster.toString(pc.us().get(keys[3]))+"</td></tr></table></td></tr></table>&nbsp;<br>\r\n");
			}
			// output
			pc.write("\r\n&nbsp;<br>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=10 border=0 width=100% class=trb><tr class=tb1><td>\r\n\r\n<font class=ft>"+Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4])))))+"</font>\r\n\r\n<font class=cg>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc975_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</font> ");
			// if
			if(Operator.compare(pc.us().get(keys[5]),"")==0) {
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc976_"+Caster.toString(pc.us().get(keys[10]))})));
			}
			 else if(IsDefined.call(pc,"session.col_"+Caster.toString(pc.us().get(keys[5]))+"_type")) {
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(keys[5]))+"_type"}))+"_name"})));
				// output
				pc.write(" ");
				// output
				pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[5])),36D)),2D));
			}
			 else {
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc977_"+Caster.toString(pc.us().get(keys[10]))})));
			}
			// output
			pc.write("<br>\r\n\r\n</td></tr>\r\n</table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td align=right>&nbsp;");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc978_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("&nbsp;</td><td>&nbsp;<font class=fsg>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc979_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</font> ");
			// output
			pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_Lvl"))));
			// output
			pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc980_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("&nbsp;</td><td>&nbsp;");
			// output
			pc.write(NumberFormat.call(pc,pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp")),"_,_,_,_,_,_,_,_,_"));
			// output
			pc.write(" <font class=fsg>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc981_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</font>&nbsp;</td></tr>\r\n<tr class=tb1><td align=right class=fs><font class=cg>&nbsp;");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc982_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("&nbsp;</td><td>&nbsp;<font class=fsg>");
			// output
			pc.write(NumberFormat.call(pc,pc.us().get(keys[6]),"_,_,_,_,_,_,_,_,_"));
			// output
			pc.write(" ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc981_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right nowrap>&nbsp;");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc983_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("&nbsp;</td><td nowrap>&nbsp;");
			// output
			pc.write(Caster.toString(pc.us().get(keys[7])));
			// output
			pc.write(" <font class=fsg>&nbsp;");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc984_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("&nbsp;</font></td></tr>\r\n</table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td> &nbsp; ");
			// if
			if(Operator.compare(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_exp")),pc.us().get(keys[6]))>=0) {
				// output
				pc.write("<a href=");
				// output
				pc.write(Caster.toString(pc.us().get(keys[28])));
				// output
				pc.write("?");
				// output
				pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
				// output
				pc.write("f=");
				// output
				pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
				// output
				pc.write("&id=");
				// output
				pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
				// output
				pc.write("&sk=");
				// output
				pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[4])));
				// output
				pc.write("&lvu=");
				// output
				pc.write(Caster.toString(pc.us().get(keys[6])));
				// output
				pc.write("><img src=i/w/b_ar.gif> ");
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc985_"+Caster.toString(pc.us().get(keys[10]))})));
				// output
				pc.write(" <img src=i/w/b_al.gif></a>");
			}
			 else {
				// output
				pc.write("<font class=fsg>");
				// output
				pc.write(NumberFormat.call(pc,pc.us().get(keys[6]),"_,_,_,_,_,_,_,_,_"));
				// output
				pc.write(" ");
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc986_"+Caster.toString(pc.us().get(keys[10]))})));
			}
			// output
			pc.write(" &nbsp; </td></tr></table></td></tr></table>\r\n<img src=i/w/sp_.gif height=15><br>\r\n<b>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc987_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</b>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n");
			// for i from 1 to 4
			{
				// A cfloop from 1 to 4: the counter lives in the Java double index, and ref copies
				// it into the page variable i before each pass, which the body reads as
				// KeyConstants._I. Changing i inside the body therefore does not change how many
				// passes run.
				VariableReference ref=VariableInterpreter.getVariableReference(pc,"i");
				// Starts at slot 1; slots are numbered 1 to 4 in the session keys staff{sk}_skill1
				// to _skill4.
				double index=1D;
				// Publishes the first value before the body reads i.
				ref.set(index);
				// Each pass renders slot i. A filled slot with id below 100 shows its level, an
				// upgrade link costing SKILLREQ (3 Military, else 1), a "+N lvl" link for premium
				// economy skills when SKILLPOINT is at least 2, and a remove link that goes
				// through confirmflag{i} when the level is 2 or more. Ids 100 and up show only a
				// remove link. An empty slot shows a study link (nwk) costing 2. Links appear only
				// while SKILLPOINT is above 0; otherwise the label is greyed text.
				while(index<=4D) {
					// assign temp1
					pc.us().set(keys[9],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))));
					// output
					pc.write("\r\n\t");
					// if
					if(Operator.compare(pc.us().get(keys[9]),"")!=0) {
						// output
						pc.write("\r\n\t\t");
						// if
						if(Operator.compare(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[9]))+"_type"}),"Military")==0) {
							// output
							pc.write("\r\n\t\t\t");
							// assign skillreq
							pc.us().set(keys[16],ConstantsDouble._3);
							// output
							pc.write("\r\n\t\t");
						}
						 else {
							// output
							pc.write("\r\n\t\t\t");
							// assign skillreq
							pc.us().set(keys[16],ConstantsDouble._1);
							// output
							pc.write("\r\n\t\t");
						}
						// output
						pc.write("\r\n\t\t");
						// assign lvl
						pc.us().set(keys[30],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[4]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))+"lvl")));
						// output
						pc.write("\r\n\t\t<tr class=tb1><td>\r\n\t\t");
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[9]))})));
						// output
						pc.write(" ");
						// if
						if(Operator.compare(pc.us().get(keys[9]),100D)<0) {
							// output
							pc.write("<font class=fsg>");
							// output
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc979_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write(" ");
							// output
							pc.write(Caster.toString(pc.us().get(keys[30])));
							// output
							pc.write("</font>");
						}
						// output
						pc.write("<br>\r\n\t\t<font class=fsg>");
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[9]))+"_detail"})));
						// output
						pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\t\t");
						// if
						if(Operator.compare(pc.us().get(keys[9]),100D)>=0) {
							// output
							pc.write("\r\n\t\t\t<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td class=fs>&nbsp;");
							// if
							if(Operator.compare(pc.us().get(keys[7]),0D)>0) {
								// output
								pc.write("<a href=");
								// output
								pc.write(Caster.toString(pc.us().get(keys[28])));
								// output
								pc.write("?");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
								// output
								pc.write("f=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
								// output
								pc.write("&id=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
								// output
								pc.write("&sk=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[4])));
								// output
								pc.write("&rem=");
								// output
								pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
								// output
								pc.write(">");
							}
							 else {
								// output
								pc.write("<font class=cg><u>");
							}
							// output
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc988_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write("</u></a>&nbsp;</td><td class=fs nowrap>&nbsp;2 ");
							// output
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc983_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write("&nbsp;</td></tr></table></td></tr></table>\r\n\t\t");
						}
						 else {
							// output
							pc.write("\r\n\t\t\t<script>function confirmflag");
							// output
							pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
							// output
							pc.write("() { if (confirm(\"Please confirm... this is a level ");
							// output
							pc.write(Caster.toString(pc.us().get(keys[30])));
							// output
							pc.write(" skill !\")) \tdocument.location='");
							// output
							pc.write(Caster.toString(pc.us().get(keys[28])));
							// output
							pc.write("?");
							// output
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
							// output
							pc.write("f=");
							// output
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
							// output
							pc.write("&id=");
							// output
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
							// output
							pc.write("&sk=");
							// output
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[4])));
							// output
							pc.write("&rem=");
							// output
							pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
							// output
							pc.write("'; else return false; } </Script>\r\n\t\t\t<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td class=fs>&nbsp;");
							// if
							if(Operator.compare(pc.us().get(keys[7]),0D)>0) {
								// output
								pc.write("<a href=");
								// output
								pc.write(Caster.toString(pc.us().get(keys[28])));
								// output
								pc.write("?");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
								// output
								pc.write("f=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
								// output
								pc.write("&id=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
								// output
								pc.write("&sk=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[4])));
								// output
								pc.write("&upg=");
								// output
								pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
								// output
								pc.write(">");
							}
							 else {
								// output
								pc.write("<font class=cg><u>");
							}
							// output
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc990_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write("</u></a>&nbsp;</td><td class=fs nowrap>&nbsp;");
							// output
							pc.write(Caster.toString(pc.us().get(keys[16])));
							// output
							pc.write(" ");
							// output
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc983_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write("&nbsp;</td>");
							// if
							if(Operator.compare(pc.us().get(keys[7]),2D)>=0 && (Operator.compare(pc.sessionScope().get(keys[8]),1D)==0 && Operator.compare(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[9]))+"_type"}),"economy")==0)) {
								// output
								pc.write("<td class=fs nowrap>&nbsp;<a href=");
								// output
								pc.write(Caster.toString(pc.us().get(keys[28])));
								// output
								pc.write("?");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
								// output
								pc.write("f=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
								// output
								pc.write("&id=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
								// output
								pc.write("&sk=");
								// output
								pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[4])));
								// output
								pc.write("&upg=");
								// output
								pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
								// output
								pc.write("&maxflag=1>+ ");
								// output
								pc.write(Caster.toString(pc.us().get(keys[7])));
								// output
								pc.write(" lvl</a>&nbsp;</td>");
							}
							// output
							pc.write("</tr></table></td></tr></table>\r\n\t\t\t<img src=i/w/sp_.gif height=5><br>\r\n\t\t\t<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td class=fs>&nbsp;");
							// if
							if(Operator.compare(pc.us().get(keys[7]),0D)>0) {
								// output
								pc.write("<a ");
								// if higher level skills ask for confirmation first
								if(Operator.compare(pc.us().get(keys[30]),2D)>=0) {
									// output
									pc.write("href=javascript:confirmflag");
									// output
									pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
									// output
									pc.write("(); ");
								}
								 else {
									// output
									pc.write("href=");
									// output
									pc.write(Caster.toString(pc.us().get(keys[28])));
									// output
									pc.write("?");
									// output
									pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
									// output
									pc.write("f=");
									// output
									pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
									// output
									pc.write("&id=");
									// output
									pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
									// output
									pc.write("&sk=");
									// output
									pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[4])));
									// output
									pc.write("&rem=");
									// output
									pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
								}
								// output
								pc.write(">");
							}
							 else {
								// output
								pc.write("<font class=cg><u>");
							}
							// output
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc988_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write("</u></a>&nbsp;</td><td class=fs nowrap>&nbsp;2 ");
							// output
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc983_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write("&nbsp;</td></tr></table></td></tr></table>\r\n\t\t");
						}
						// output
						pc.write("\r\n\t\t</td></tr>\r\n\t");
					}
					 else {
						// output
						pc.write("\r\n\t\t");
						// assign skillreq
						pc.us().set(keys[16],ConstantsDouble._2);
						// output
						pc.write("\r\n\t\t<tr class=tb1><td>\r\n\t\t<font class=cg>");
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc989_"+Caster.toString(pc.us().get(keys[10]))})));
						// output
						pc.write("<br>\r\n\t\t<font class=fs>");
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd418_"+Caster.toString(pc.us().get(keys[10]))})));
						// output
						pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\t\t<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td class=fs>&nbsp;");
						// if
						if(Operator.compare(pc.us().get(keys[7]),0D)>0) {
							// output
							pc.write("<a href=");
							// output
							pc.write(Caster.toString(pc.us().get(keys[28])));
							// output
							pc.write("?");
							// output
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
							// output
							pc.write("f=");
							// output
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
							// output
							pc.write("&id=");
							// output
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
							// output
							pc.write("&sk=");
							// output
							pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[4])));
							// output
							pc.write("&nwk=");
							// output
							pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
							// output
							pc.write(">");
						}
						 else {
							// output
							pc.write("<font class=cg><u>");
						}
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc991_"+Caster.toString(pc.us().get(keys[10]))})));
						// output
						pc.write("</u></a>&nbsp;</td><td class=fs nowrap>&nbsp;");
						// output
						pc.write(Caster.toString(pc.us().get(keys[16])));
						// output
						pc.write(" ");
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc983_"+Caster.toString(pc.us().get(keys[10]))})));
						// output
						pc.write("&nbsp;</td></tr></table></td></tr></table>\r\n\t\t</td></tr>\r\n\t");
					}
					// output
					pc.write("\r\n");
					// Advances the Java counter and publishes it to i in one step; the loop ends
					// after slot 4.
					ref.set(index+=1D);
				}
			}
			// output
			pc.write("\r\n\r\n</table></td></tr></table>&nbsp;<br><input type=button value=\" ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc420_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write(" \" onclick=\"document.location='");
			// output
			pc.write(Caster.toString(pc.us().get(keys[28])));
			// output
			pc.write("?");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
			// output
			pc.write("f=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
			// output
			pc.write("&id=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
			// output
			pc.write("';\" class=pic><br>&nbsp;\r\n\t\t\t");
		} finally {
			// Closes the output bracket even if rendering stopped early.
			pc.outputEnd();
		}
	}
	/**
	 * Renders the training page for url.MI: message box, name, exp, the next-level threshold
	 * (level × 1000, so level 4 shows 4,000), level, colony, free skill points and the four slots,
	 * then the training form, which posts credit and turn back with mi set so call's MI branch
	 * handles it. It also sets BUTTONTEXT1/2, SAFEID and BUTTONNAME1/2 and draws ANTISCRIPTFLAG
	 * from 1 to 9; values 1 and 2 add one or two empty anchors, and 1 a spacer, so the markup
	 * varies between requests.
	 */
	private void doWriteOutput47(PageContext pc) throws Throwable {
		// output
		pc.outputStart();
		// Output bracket closed by outputEnd in the finally, whatever the rendering does.
		try {
			// output
			pc.write("\r\n");
			// if
			if(Operator.compare(pc.us().get(keys[3]),"")!=0) {
				// output
				pc.write("\r\n<br><table align=center width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>"+Caster.toString(pc.us().get(keys[3]))+"</td></tr></table></td></tr></table>&nbsp;<br>\r\n");
			}
			// output
			pc.write("\r\n&nbsp;<br>\r\n<table cellspacing=0 cellpadding=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=10 border=0 width=100% class=trb><tr class=tb1><td>\r\n\r\n<font class=ft>"+Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31])))))+"</font><br><img src=i/w/sp_.gif height=5><br>\r\n\r\n");
			// output
			pc.write(NumberFormat.call(pc,pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_exp")),"_,_,_,_,_,_,_,_,_"));
			// output
			pc.write(" ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc981_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("<br><img src=i/w/sp_.gif height=5><br>\r\n");
			// assign
			pc.us().set(keys[9],Operator.multiplyRef(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_lvl")),Caster.toDouble(1000D)));
			// output
			pc.write("\r\n<font class=fsg>");
			// output
			pc.write(NumberFormat.call(pc,pc.us().get(keys[9]),"_,_,_,_,_,_,_,_,_"));
			// output
			pc.write(" ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc986_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\r\n<font class=cg>Lvl</font> ");
			// output
			pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_Lvl"))));
			// output
			pc.write(" <font class=cg>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc975_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</font> ");
			// if
			if(Operator.compare(pc.us().get(keys[5]),"")==0) {
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc976_"+Caster.toString(pc.us().get(keys[10]))})));
			}
			 else if(IsDefined.call(pc,"session.col_"+Caster.toString(pc.us().get(keys[5]))+"_type")) {
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(keys[5]))+"_type"}))+"_name"})));
				// output
				pc.write(" ");
				// output
				pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[5])),36D)),2D));
			}
			 else {
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc977_"+Caster.toString(pc.us().get(keys[10]))})));
			}
			// output
			pc.write("<br>\r\n<br>\r\n<u>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc987_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</u> &nbsp; <font class=fsg>");
			// output
			pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_skill"))));
			// output
			pc.write(" ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc993_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\r\n");
			// for i from 1 to 4
			{
				// Same counter scheme as in doWriteOutput21 but display only: each filled slot
				// shows its name, its level when the id is below 100, and its detail text; empty
				// slots print nothing and no action links appear.
				VariableReference ref=VariableInterpreter.getVariableReference(pc,"i");
				double index=1D;
				ref.set(index);
				// Four passes, one per session slot staff{mi}_skill1 to _skill4.
				while(index<=4D) {
					// assign temp1
					pc.us().set(keys[9],pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I)))));
					// output
					pc.write("\r\n\t");
					// if
					if(Operator.compare(pc.us().get(keys[9]),"")!=0) {
						// output
						pc.write("\r\n\t\t");
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[9]))})));
						// output
						pc.write(" ");
						// if
						if(Operator.compare(pc.us().get(keys[9]),100D)<0) {
							// output
							pc.write("<font class=fsg>");
							// output
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc979_"+Caster.toString(pc.us().get(keys[10]))})));
							// output
							pc.write(" ");
							// output
							pc.write(Caster.toString(pc.sessionScope().get(KeyImpl.init("staff"+Caster.toString(pc.urlScope().get(keys[31]))+"_skill"+Caster.toString(pc.us().get(KeyConstants._I))+"lvl"))));
							// output
							pc.write("</font>");
						}
						// output
						pc.write("<br>\r\n\t\t<font class=fsg>");
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.staff_skill_"+Caster.toString(pc.us().get(keys[9]))+"_detail"})));
						// output
						pc.write("</font><br><img src=i/w/sp_.gif height=5><br>\r\n\t");
					}
					// output
					pc.write("\r\n");
					// Advances the counter and updates i for the next slot.
					ref.set(index+=1D);
				}
			}
			// output
			pc.write("\r\n</td></tr>\r\n</table></td></tr></table>\r\n");
			// if
			if(true) {
				// assign
				pc.us().set(keys[43],Evaluate.call(pc,new Object[]{"application.langc994_"+Caster.toString(pc.us().get(keys[10]))}));
				// assign
				pc.us().set(keys[44],"     "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc995_"+Caster.toString(pc.us().get(keys[10]))}))+"      ");
				// assign
				pc.us().set(keys[45],Caster.toRef(RandRange.call(pc,1D,99999999D)));
				// assign
				pc.us().set(keys[46],FormatBaseN.call(pc,RandRange.call(pc,10000D,99999999D),32D));
				// assign
				pc.us().set(keys[47],FormatBaseN.call(pc,RandRange.call(pc,10000D,99999999D),32D));
			}
			// output
			pc.write("\r\n");
			// assign
			pc.us().set(keys[48],Caster.toRef(RandRange.call(pc,1D,9D)));
			// if
			if(Operator.compare(pc.us().get(keys[48]),1D)==0) {
				// output
				pc.write("<img scr=i/w/sp_.gif height=8><br><br>");
			}
			// output
			pc.write("\r\n<div align=center><img src=i/w/sp_.gif height=10><br>\r\n<b>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc996_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</b>\r\n<table cellspacing=0 cellpadding=0 align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=");
			// output
			pc.write(Caster.toString(pc.us().get(keys[28])));
			// output
			pc.write("?");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
			// output
			pc.write("f=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
			// output
			pc.write("&id=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
			// output
			pc.write("&mi=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[31])));
			// output
			pc.write(" method=post>\r\n<tr class=tb1><td>&nbsp;");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc997_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("&nbsp;</td><td><input type=text name=credit maxlength=7 size=10> <font class=fsg>*");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc998_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</font></td></tr>\r\n<tr class=tb1><td>&nbsp;");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc999_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("&nbsp;</td><td><input type=text name=turn maxlength=4 size=10></td></tr>\r\n</table></td></tr></table>\r\n<div align=center><img src=i/w/sp_.gif height=10><br>\r\n<input type=button value=\" ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd420_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write(" \" onclick=\"document.location='");
			// output
			pc.write(Caster.toString(pc.us().get(keys[28])));
			// output
			pc.write("?");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
			// output
			pc.write("f=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
			// output
			pc.write("&id=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
			// output
			pc.write("';\" class=pic> &nbsp; <input type=button value=\" ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd421_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write(" \" onclick=\"document.location='");
			// output
			pc.write(Caster.toString(pc.us().get(keys[28])));
			// output
			pc.write("?");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
			// output
			pc.write("f=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
			// output
			pc.write("&id=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
			// output
			pc.write("&sk=");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[31])));
			// output
			pc.write("';\" class=pic> &nbsp; ");
			// if
			if(Operator.compare(pc.us().get(keys[48]),1D)==0) {
				// output
				pc.write("<a href=.></a>");
			}
			 else if(Operator.compare(pc.us().get(keys[48]),2D)==0) {
				// output
				pc.write("<a href=.></a><a href=.></a>");
			}
			// output
			pc.write("<input type=submit value=\" ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd422_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write(" \">\r\n</div>\r\n<br>&nbsp;\r\n<input type=hidden name=buttoncheck value=\"");
			// output
			pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
			// output
			pc.write("\">");
			// if
			if(Operator.compare(pc.us().get(keys[48]),1D)==0) {
				// output
				pc.write("<a href=.></a>");
			}
			 else if(Operator.compare(pc.us().get(keys[48]),2D)==0) {
				// output
				pc.write("<a href=.></a><a href=.></a>");
			}
			// assign
			pc.sessionScope().set(keys[32],pc.urlScope().get(keys[29]));
			// output
			pc.write("\r\n</form>\r\n\t\t\t");
		} finally {
			// Closes the output block. Just before it, session BUTTONCHECK received the raw
			// url.RANURL while the hidden buttoncheck field carries the same value through
			// _58_cfm$cf.urlPart; the next post must match them for training to apply.
			pc.outputEnd();
		}
	}
	/**
	 * Renders the staff list: the project name for url.id, a line that depends on whether
	 * PREMIUMFLAG is 0, then one clickable row per id in session STAFFLIST, or the langc1001 text
	 * when STAFFCOUNT is 0, and finally any ERRORMSG. Each row links to this page with mi set to
	 * that id, which opens the training view.
	 */
	private void doWriteOutput113(PageContext pc) throws Throwable {
		// output
		pc.outputStart();
		// Output bracket, closed in the finally even when a lookup throws.
		try {
			// output
			pc.write("\r\n<b>");
			// project name looked up by key, so url.id is never evaluated as an expression
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
			// output
			pc.write("</b><br><br>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd423_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write(" ");
			// if
			if(Operator.compare(pc.sessionScope().get(keys[8]),0D)==0) {
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd424_"+Caster.toString(pc.us().get(keys[10]))})));
			}
			 else {
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd425_"+Caster.toString(pc.us().get(keys[10]))})));
			}
			// output
			pc.write("<br><br>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1000_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
			// if
			if(Operator.compare(pc.us().get(keys[0]),0D)!=0) {
				// output
				pc.write("\r\n");
				// assign rc
				pc.us().set(keys[49],ConstantsDouble._0);
				// loop over the ids in session.stafflist
				Array staffIds=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[1])),",");
				// listToArrayRemoveEmpty splits session STAFFLIST on commas and drops empty items,
				// so "3,,7" gives two rows.
				int size=staffIds.size();
				// The loop writes each item into the page variable id, which the body reads back
				// as KeyConstants._ID; it is separate from url.id used in the links.
				VariableReference idRef=VariableInterpreter.getVariableReference(pc,"id");
				// RC counts rows from 1, giving row ids n_201, n_202 and so on for the NLcso mouse
				// handlers.
				for(int index=1;index<=size;index++) {
					// getE takes a 1-based position, which is why the loop starts at 1 and runs up
					// to size inclusive.
					idRef.set(pc,staffIds.getE(index));
					// output
					pc.write("\r\n");
					// if
					if(true) {
						// assign
						pc.us().set(keys[49],Operator.plusRef(pc.us().get(keys[49]),ConstantsDouble._1));
						// assign
						pc.us().set(KeyConstants._NAME,Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))}));
						// assign colid
						pc.us().set(keys[5],Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_colid"}));
						// assign lvl
						pc.us().set(keys[30],Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_lvl"}));
					}
					// output
					pc.write("\r\n<tr class=tb1  id=\"n_20");
					// output
					pc.write(Caster.toString(pc.us().get(keys[49])));
					// output
					pc.write("\" onmouseover=\"NLcso('n_20");
					// output
					pc.write(Caster.toString(pc.us().get(keys[49])));
					// output
					pc.write("');\" onmouseout=\"NLcso2('n_20");
					// output
					pc.write(Caster.toString(pc.us().get(keys[49])));
					// output
					pc.write("');\" onclick=\"NLcso3('n_20");
					// output
					pc.write(Caster.toString(pc.us().get(keys[49])));
					// output
					pc.write("'); location.href='");
					// output
					pc.write(Caster.toString(pc.us().get(keys[28])));
					// output
					pc.write("?");
					// output
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
					// output
					pc.write("f=");
					// output
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
					// output
					pc.write("&id=");
					// output
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
					// output
					pc.write("&mi=");
					// output
					pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
					// output
					pc.write("';\"><td>&nbsp;<a href=");
					// output
					pc.write(Caster.toString(pc.us().get(keys[28])));
					// output
					pc.write("?");
					// output
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
					// output
					pc.write("f=");
					// output
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
					// output
					pc.write("&id=");
					// output
					pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
					// output
					pc.write("&mi=");
					// output
					pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
					// output
					pc.write(">");
					// output
					pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
					// output
					pc.write("</a>&nbsp;</td><td>&nbsp;<font class=cg>");
					// output
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc979_"+Caster.toString(pc.us().get(keys[10]))})));
					// output
					pc.write("</font> ");
					// output
					pc.write(Caster.toString(pc.us().get(keys[30])));
					// output
					pc.write("&nbsp;</td><td class=fs>&nbsp;");
					// output
					pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.staff"+Caster.toString(pc.us().get(KeyConstants._ID))+"_exp"}),"_,_,_,_,_,_,_,_,_,_"));
					// output
					pc.write(" <font class=cg>");
					// output
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc981_"+Caster.toString(pc.us().get(keys[10]))})));
					// output
					pc.write("</font>&nbsp;</td><td class=fs>&nbsp;<font class=cg>");
					// output
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc975_"+Caster.toString(pc.us().get(keys[10]))})));
					// output
					pc.write("</font> ");
					// if
					if(Operator.compare(pc.us().get(keys[5]),"")==0) {
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc976_"+Caster.toString(pc.us().get(keys[10]))})));
					}
					 else if(IsDefined.call(pc,"session.col_"+Caster.toString(pc.us().get(keys[5]))+"_type")) {
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(keys[5]))+"_type"}))+"_name"})));
						// output
						pc.write(" ");
						// output
						pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[5])),36D)),2D));
					}
					else {
						// output
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc977_"+Caster.toString(pc.us().get(keys[10]))})));
					}
					// output
					pc.write("&nbsp;</td></tr>\r\n");
				}
				// output
				pc.write("\r\n");
			}
			else {
				// output
				pc.write("\r\n<tr class=tb1><td align=center> &nbsp; &nbsp; ");
				// output
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1001_"+Caster.toString(pc.us().get(keys[10]))})));
				// output
				pc.write(" &nbsp; &nbsp; </td></tr>\r\n");
			}
			// output
			pc.write("\r\n</table></td></tr></table>\r\n&nbsp;<br>\r\n");
			// if
			if(Operator.compare(pc.us().get(keys[3]),"")!=0) {
				// output
				pc.write("\r\n<table width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>"+Caster.toString(pc.us().get(keys[3]))+"</td></tr></table></td></tr></table>&nbsp;<br>\r\n");
			}
			// output
			pc.write("\r\n\t\t");
		} finally {
			// Closes the output bracket on every path.
			pc.outputEnd();
		}
	}
	/**
	 * Message shown when url.MI names a staff id with no session entry; the staff list follows
	 * because SHOWFORM stays 1.
	 */
	private void doWriteOutput114(PageContext pc) throws Throwable {
		// output
		pc.outputStart();
		// Single fixed message; it needs no lookups from the application scope.
		try {
			// output
			pc.write("<br><table align=center width=60% style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>Page Expired !</td></tr></table></td></tr></table>&nbsp;<br>");
		} finally {
			// Restores output state after the message.
			pc.outputEnd();
		}
	}
	/**
	 * Footer box: a heading from an application lookup and a link that opens a manual page in a
	 * new window.
	 */
	private void doWriteOutput188(PageContext pc) throws Throwable {
		// output
		pc.outputStart();
		// Both texts come from application entries suffixed with the page variable XW.
		try {
			// output
			pc.write("\r\n<br><br><table width=30% align=center class=bodybox><tr><td class=fs><font class=cy>");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1002_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</font><br>\r\n<a href=\"manual/basics/nav_features_ministers.htm\" target=_blank><img src=i/w/b_arrowright.gif> ");
			// output
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1003_"+Caster.toString(pc.us().get(keys[10]))})));
			// output
			pc.write("</a>\r\n</td></tr></table>&nbsp;<br>\r\n");
		} finally {
			// Closes the footer's output bracket.
			pc.outputEnd();
		}
	}
}
