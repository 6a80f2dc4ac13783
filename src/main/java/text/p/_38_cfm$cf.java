/*
 * Renders a colony page and handles a form post that removes an amount of "planet" from one
 * colony. If the url carries CI and CI is in the session's COL_L list, the page computes the
 * colony's free planet (planet minus housing, commercial, agriculture, industry and mining) and
 * shows it in a form. When that form is posted, the amount is checked, a 3-second wait is enforced
 * through session.p38check, session counters are lowered and two SQL updates run through a cfquery
 * tag. Without CI, it lists each colony in COL_L as a clickable row, filtered by SelectSystemType.
 * ERRORMSG starts empty each request and is shown in a box only when a branch fills it.
 */
package text.p;

import java.util.TimeZone;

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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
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

/**
 * A single page object whose call method does all rendering; it defines no functions or threads,
 * so the udf and thread hooks are stubs.
 */
public final class _38_cfm$cf extends PageImpl {

	/**
	 * Always an empty array here; getImportDefintions returns its own new empty array instead of
	 * this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Filled by initKeys in the constructor, and call indexes it by fixed position: for example
	 * keys[3] is CI, keys[7] is PLANET and keys[6] is P38CHECK.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run before call, because every scope access in call reads the keys array; udfs
	 * is set empty because the page declares no functions.
	 */
	public _38_cfm$cf(PageSource ps) {
		super();
		this.initKeys();
		imports = new ImportDefintion[0];
		udfs=new UDFProperties[]{};
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1587791603057L;
	}

	public final long getSourceLength() {
		return 7696L;
	}

	public final long getCompileTime() {
		return 1587794533391L;
	}

	public final int getHash() {
		return -936842789;
	}

	/**
	 * Writes the whole response straight to the page context and always returns null; the CI url
	 * parameter picks the detail/form view or the list view.
	 */
	public final Object call(PageContext pc) throws Throwable {
		// outputStart and outputEnd are paired through try/finally so the output state is restored
		// even if a lookup throws.
		pc.outputStart();
		try {
			pc.write("<b>");
			// The application key is "en_project_" plus the url ID, so ID 7 reads
			// application.en_project_7.
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en"+"_"+"project"+"_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
			pc.write("</b><br><br>\r\n");
			// Evaluate resolves a variable name built at runtime: with X under keys[0] it reads
			// application.langd1139_X, the same suffix pattern every label on this page uses.
			pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"d"+"1139"+"_"+Caster.toString(pc.us().get(keys[0]))})));
			pc.write("<Br><Br>\r\n");
		}
		finally{ 
			pc.outputEnd();
		}
		pc.write("\r\n");
		// ERRORMSG is cleared here so the message boxes further down show only a message set
		// during this request.
		pc.us().set(keys[1], "");
		pc.write("\r\n\r\n");
		if (Caster.toBooleanValue(ParameterExists.call(pc, "url.CI"))) {
			pc.write("\r\n\t");
			// ListFind returns the 1-based position of CI in COL_L, or 0 if it is absent; for
			// COL_L "4,9,12" and CI 9 it returns 2. Only a colony in the session's list gets the
			// detail view.
			if (Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[2])), Caster.toString(pc.urlScope().get(keys[3]))),0D)!=0) {
				pc.write("\r\n\t\t");
				pc.us().set(KeyConstants._TYPE, Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"type"}));
				pc.write("\r\n\t\t");
				// FREEPLANET is planet minus the sum of the five uses, for example 500 -
				// (100+50+80+40+30) = 200; it is recomputed after a removal further down.
				pc.us().set(keys[4], Operator.minusRef(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"planet"}),Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"housing"}),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"commercial"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"agriculture"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"industry"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"mining"}))));
				pc.write("\r\n\t\t");
				// The removal logic runs only when the form field PLANET was posted; otherwise
				// only the form is drawn.
				if (Caster.toBooleanValue(ParameterExists.call(pc, "form.PLANET"))) {
					pc.write("\r\n\t\t\t");
					// default for session.p38check is one minute ago
					Object p38check = VariableInterpreter.getVariableEL(pc, "session.p38check", NullSupportHelper.NULL(pc));
					boolean p38checkDefault = false;
					if (NullSupportHelper.NULL(pc) == p38check) {
						p38check = DateAdd.call(pc, "s", -60D, Now.call(pc));
						p38checkDefault = true;
					}
					((PageContextImpl) pc).subparam("any", "session."+"p38check", p38check, Double.NaN, Double.NaN, null, -1, p38checkDefault);
					pc.write("\r\n\t\t\t");
					// Locking the session scope keeps concurrent requests of one session from
					// interleaving the throttle check with the reads and writes of planet, POWER
					// and PLANETCOUNT.
					synchronized (pc.sessionScope()) {
					// TIMELEFT is the number of seconds since p38check; on a first visit the
					// default of one minute ago gives 60, which passes the 3-second check.
					pc.us().set(keys[5], Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(keys[6]), (TimeZone)pc.getTimeZone()), Now.call(pc))));
					pc.write("\r\n\t\t\t");
					// ID is copied from the url CI so the session variable names built below point
					// at this colony.
					pc.us().set(KeyConstants._ID, pc.urlScope().get(keys[3]));
					pc.write("\r\n\t\t\t");
					// The posted amount is trimmed before the checks so surrounding blanks are not
					// rejected as a space.
					pc.formScope().set(keys[7], Trim.call(pc, Caster.toString(pc.formScope().get(keys[7]))));
					pc.write("\r\n\t\t\t");
					// Any space, comma or dot in the amount is rejected with the same message as a
					// zero amount, so decimals and grouped numbers like 1,000 never pass.
					if (Operator.ct(pc.formScope().get(keys[7]), " ") || Operator.ct(pc.formScope().get(keys[7]), ",") || Operator.ct(pc.formScope().get(keys[7]), ".")) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[1], Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2178"+"_"+Caster.toString(pc.us().get(keys[0]))}));
						pc.write("\r\n\t\t\t");
					}
					else if ((((Operator.compare(pc.formScope().get(keys[7]),0D)<=0?true:false)))) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[1], Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2178"+"_"+Caster.toString(pc.us().get(keys[0]))}));
						pc.write("\r\n\t\t\t");
					}
					// less than 3 seconds since the last demolition
					else if (Operator.compare(pc.us().get(keys[5]),3D)<0) {
						pc.write("\r\n\t\t\t\t");
						// TEMP1 is the remaining wait, recomputed from the clock: one second after
						// the last removal it is 3 - 1 = 2, and the message reads text 2179, then
						// 2 and then text 2180.
						pc.us().set(keys[8], Operator.minusRef(3D,Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(keys[6]), (TimeZone)pc.getTimeZone()), Now.call(pc)))));
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[1], (""+(""+(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2179"+"_"+Caster.toString(pc.us().get(keys[0]))}))+" "+Caster.toString(pc.us().get(keys[8]))+" "+Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2180"+"_"+Caster.toString(pc.us().get(keys[0]))}))))));
						pc.write("\r\n\t\t\t");
					}
					else if (IsDefined.call(pc, "session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_planet")) {
						pc.write("\r\n\t\t\t\t");
						// With 100 or less free, nothing is removed, so a colony must have at
						// least 101 free before any amount is accepted.
						if (Operator.compare(pc.us().get(keys[4]),100D)<=0) {
							pc.write("\r\n\t\t\t\t\t");
							pc.us().set(keys[1], Evaluate.call(pc, new Object[]{"application."+"lang"+"d"+"1140"+"_"+Caster.toString(pc.us().get(keys[0]))}));
							pc.write("\r\n\t\t\t\t");
						}
						else {
							pc.write("\r\n\t\t\t\t\t");
							// The request is capped at the free amount: with 200 free, a request
							// of 350 becomes 200.
							if (Operator.compare(pc.formScope().get(keys[7]), pc.us().get(keys[4]))>0) {
								pc.write("\r\n\t\t\t\t\t\t");
								pc.formScope().set(keys[7], pc.us().get(keys[4]));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t\t");
							// Reached only with a positive request and more than 100 free, so the
							// capped amount is positive and the update block runs.
							if (Operator.compare(pc.formScope().get(keys[7]), 0D)>0) {
								pc.write("\r\n\t\t\t\t\t\t");
								// The colony's session planet value drops by the amount, matching
								// the first SQL update below.
								pc.setVariable("session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_planet", Operator.minusRef(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"planet"}),pc.formScope().get(keys[7])));
								pc.write("\r\n\t\t\t\t\t\t");
								// POWER falls by 50 per unit removed and is floored at 0: removing
								// 200 units takes 10000, so a POWER of 6000 ends at 0.
								pc.sessionScope().set(keys[9], Operator.minusRef(pc.sessionScope().get(keys[9]),Operator.multiplyRef(pc.formScope().get(keys[7]),50D)));
								pc.write("\r\n\t\t\t\t\t\t");
								if (Operator.compare(pc.sessionScope().get(keys[9]),0D)<0) {
									pc.sessionScope().set(keys[9], 0D);
								}
								pc.write("\r\n\t\t\t\t\t\t");
								// PLANETCOUNT falls by the amount, also floored at 0 so it cannot
								// go negative.
								pc.sessionScope().set(keys[10], Operator.minusRef(pc.sessionScope().get(keys[10]),pc.formScope().get(keys[7])));
								pc.write("\r\n\t\t\t\t\t\t");
								if (Operator.compare(pc.sessionScope().get(keys[10]),0D)<0) {
									pc.sessionScope().set(keys[10], 0D);
								}
								pc.write("\r\n\t\t\t\t\t\t");
								pc.outputStart();
								try {
									// use hands out a Query tag instance that the inner finally
									// returns with reuse, so the instance is released even when
									// the query fails.
									Query cfQuery=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0, "/var/www/html/ucc/text/p/38.cfm:35");
									try {
										cfQuery.hasBody(true);
										// The datasource is whatever value sits under keys[11];
										// the tag reads it before doStartTag.
										cfQuery.setDatasource(pc.us().get(keys[11]));
										int flag=cfQuery.doStartTag();
										// 0 = SKIP_BODY
										if(flag!=Tag.SKIP_BODY) {
											// initBody redirects the writes below into the tag
											// body, so the text becomes the SQL statement rather
											// than page output.
											pc.initBody(cfQuery,flag);
											try {
												do {
													{
														// The table name is "col", then the last character
														// of USERID, then the SERVER value: USERID 1234 with
														// SERVER "a" gives col4a.
														pc.write("update col");
														pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[12])), 1D));
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
														pc.write(" set planet = planet - ");
														pc.writePSQ(Caster.toString(pc.formScope().get(keys[7])));
														pc.write(" where id=");
														pc.writePSQ(Caster.toString(pc.urlScope().get(keys[3])));
														// Both statements go in one body; the second adds 1
														// to shipupdate and adds the removed amount to
														// s_planetdes on the user's row.
														pc.write(";\r\n\t\t\t\t\t\tupdate `user` set shipupdate=shipupdate+1, s_planetdes = s_planetdes+");
														pc.writePSQ(Caster.toString(pc.formScope().get(keys[7])));
														pc.write(" where id=");
														pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[12])));
													}
												}
												// 2 = EVAL_BODY_AGAIN
												while(cfQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);	
											}
											catch(Throwable t) {
												// Any failure in the body is handed to the tag's
												// doCatch, and doFinally still runs afterwards.
												cfQuery.doCatch(t);
											}
											finally {
												// 1 = EVAL_BODY_INCLUDE
												if(flag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
												cfQuery.doFinally();
											}
										}
										// 5 = SKIP_PAGE
										if(cfQuery.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);

									}
									finally {
										((PageContextImpl) pc).reuse(cfQuery);
									}
								}
								finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t\t\t\t");
								// Recomputed from the lowered session planet so the form shows the
								// new figure: 200 free minus 150 removed leaves 50.
								pc.us().set(keys[4], Operator.minusRef(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"planet"}),Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"housing"}),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"commercial"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"agriculture"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"industry"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"mining"}))));
								pc.write("\r\n\t\t\t\t\t\t");
								// The success message is the amount with group separators,
								// trimmed, followed by text 2181, for example 1,500 then the text.
								pc.us().set(keys[1], (""+(Caster.toString(Trim.call(pc, NumberFormat.call(pc, pc.formScope().get(keys[7]), "_,_,_,_,_,_,_,_,_,_,_,_,_")))+" "+Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2181"+"_"+Caster.toString(pc.us().get(keys[0]))})))));
								pc.write("\r\n\t\t\t\t\t\t");
								// The throttle restarts only after a successful removal; rejected
								// attempts leave p38check as it was.
								pc.sessionScope().set(keys[6], Now.call(pc));
								pc.write("\r\n\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					}
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					pc.write("\r\n");
					// A message set in any branch above is shown in a box above the form.
					if (Operator.compare(pc.us().get(keys[1]),"")!=0) {
						pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
						pc.write(Caster.toString(pc.us().get(keys[1])));
						pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
					}
					pc.write("\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=");
					// The form posts back to the FRF base with the RANURL value, then f, id and
					// ci, so a submission lands on this same colony view.
					pc.write(Caster.toString(pc.us().get(keys[14])));
					pc.write("?");
					// escAttr percent-encodes blanks, quotes, angle brackets, backticks and
					// backslashes, and turns & into &amp;.
					pc.write(escAttr(Caster.toString(pc.urlScope().get(keys[15]))));
					pc.write("f=");
					pc.write(escAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
					pc.write("&id=");
					pc.write(escAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
					pc.write("&ci=");
					pc.write(Caster.toString(pc.urlScope().get(keys[3])));
					pc.write(" method=post>\r\n<tr class=tb1 align=center><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2182"+"_"+Caster.toString(pc.us().get(keys[0]))})));
					pc.write("&nbsp;</td><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2183"+"_"+Caster.toString(pc.us().get(keys[0]))})));
					pc.write("&nbsp;</td><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2184"+"_"+Caster.toString(pc.us().get(keys[0]))})));
					pc.write("&nbsp;</td><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2185"+"_"+Caster.toString(pc.us().get(keys[0]))})));
					pc.write("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"en"+"_"+"pop"+"_"+"planettype"+"_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_"+"name"})));
					pc.write(" ");
					// The label ends with the last two characters of CI in uppercase base 36: CI
					// 1295 gives ZZ, since 1295 = 35*36 + 35.
					pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.urlScope().get(keys[3])), 36D)), 2D));
					pc.write("&nbsp;</td><td align=center>&nbsp;");
					// The level comes from an application variable keyed by the colony's type,
					// which was stored at the start of this view.
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"planettype"+"_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_"+"lvl"})));
					pc.write("&nbsp;</td><td align=right>&nbsp;");
					pc.write(Caster.toString(NumberFormat.call(pc, Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.urlScope().get(keys[3]))+"_"+"planet"}), "_,_,_,_,_,_,_,_,_,_")));
					pc.write("&nbsp;</td><td align=right>&nbsp;");
					// The free figure shown is the one computed before any post, or the value
					// recomputed after a removal.
					pc.write(Caster.toString(NumberFormat.call(pc, pc.us().get(keys[4]), "_,_,_,_,_,_,_,_,_,_")));
					pc.write("&nbsp;</td></tr>\r\n\r\n</table></td></tr></table>\r\n&nbsp;<br>\r\n");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2186"+"_"+Caster.toString(pc.us().get(keys[0]))})));
					// The text field is named planet, so submitting it sets form.PLANET and starts
					// the removal branch on the next request.
					pc.write(" <input type=text name=planet maxlength=6 size=8 class=pic> ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2187"+"_"+Caster.toString(pc.us().get(keys[0]))})));
					pc.write(" &nbsp; <input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2188"+"_"+Caster.toString(pc.us().get(keys[0]))})));
					pc.write(" \">\r\n\t\t");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		else {
			// Runs when the url has no CI: it shows the table of all colonies instead of a single
			// one.
			pc.write("\r\n\r\n\r\n\r\n\r\n\t");
			pc.outputStart();
			try {
				// SelectSystemType defaults to "0" when it is not defined; the loop below accepts
				// only 0 or 1, so any other value draws no rows.
				Object selectSystemType = VariableInterpreter.getVariableEL(pc, "SelectSystemType", NullSupportHelper.NULL(pc));
				boolean selectSystemTypeDefault = false;
				if (NullSupportHelper.NULL(pc) == selectSystemType) {
					selectSystemType = "0";
					selectSystemTypeDefault = true;
				}
				((PageContextImpl) pc).subparam("any", "SelectSystemType", selectSystemType, Double.NaN, Double.NaN, null, -1, selectSystemTypeDefault);
				pc.write("\r\n");
				if (Operator.compare(pc.us().get(keys[1]),"")!=0) {
					pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
					pc.write(Caster.toString(pc.us().get(keys[1])));
					pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
				}
				pc.write("\r\n<table width=95%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b> ");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2189"+"_"+Caster.toString(pc.us().get(keys[0]))})));
				pc.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2182"+"_"+Caster.toString(pc.us().get(keys[0]))})));
				pc.write("</td><td>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2184"+"_"+Caster.toString(pc.us().get(keys[0]))})));
				pc.write("</td><td>&nbsp;");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2190"+"_"+Caster.toString(pc.us().get(keys[0]))})));
				pc.write("&nbsp;</td><td width=1%>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2191"+"_"+Caster.toString(pc.us().get(keys[0]))})));
				pc.write("</td><td width=1%>&nbsp;");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2192"+"_"+Caster.toString(pc.us().get(keys[0]))})));
				pc.write("&nbsp;</td></tr>\r\n");
				// keys[16] is set to 0 and incremented once per list entry, giving each row a
				// distinct element id.
				pc.us().set(keys[16], 0D);
				pc.write("\r\n");
				// Empty items are dropped, so "4,,9" yields two entries; an empty COL_L yields
				// none and only the header row is drawn.
				Array array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[2])),",");
				int size = array.size();
				// The reference is set to the current entry on each pass, so reads of ID inside
				// the loop see the colony being drawn.
				VariableReference id = VariableInterpreter.getVariableReference(pc, "id");
				for(int i=1;i<=size;i++){
					id.set(pc, array.getE(i));
					pc.us().set(keys[16], Operator.plusRef(pc.us().get(keys[16]),ConstantsDouble._1));
					pc.write("\r\n");
					// Free planet is computed per colony the same way as in the detail view, using
					// the loop's ID in place of CI.
					pc.us().set(keys[4], Operator.minusRef(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"planet"}),Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"housing"}),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"commercial"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"agriculture"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"industry"})),Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"mining"}))));
					// type 0 lists every colony, type 1 every colony except the current one
					if (Operator.compare(pc.us().get(keys[17]),0D)==0 || (Operator.compare(pc.us().get(keys[17]),1D)==0 && Operator.compare(pc.us().get(KeyConstants._ID),pc.urlScope().get(keys[3],""))!=0)) {
						// The element id is "n_20" followed by the counter, so the third row gets
						// n_203; the mouse handlers receive the same id.
						pc.write("\r\n<tr class=tb1 id=\"n_20");
						pc.write(Caster.toString(pc.us().get(keys[16])));
						pc.write("\" onmouseover=\"NLcso('n_20");
						pc.write(Caster.toString(pc.us().get(keys[16])));
						pc.write("');\" onmouseout=\"NLcso2('n_20");
						pc.write(Caster.toString(pc.us().get(keys[16])));
						pc.write("');\" onclick=\"NLcso3('n_20");
						pc.write(Caster.toString(pc.us().get(keys[16])));
						pc.write("'); location.href='");
						pc.write(Caster.toString(pc.us().get(keys[14])));
						pc.write("?");
						pc.write(escAttr(Caster.toString(pc.urlScope().get(keys[15]))));
						pc.write("f=");
						pc.write(escAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
						pc.write("&id=");
						pc.write(escAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
						pc.write("&");
						// Type 0 links with ci set to the row's colony; type 1 keeps the current
						// url ci and adds ci2 with the row's colony.
						if (Operator.compare(pc.us().get(keys[17]),0D)==0) {
							pc.write("ci=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						}
						else {
							pc.write("ci=");
							// The url read passes an empty-string default, so a missing CI does
							// not fail the lookup.
							pc.write(Caster.toString(pc.urlScope().get(keys[3],"")));
							pc.write("&ci2=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						}
						pc.write("';\"><td nowrap>&nbsp;<a href=");
						pc.write(Caster.toString(pc.us().get(keys[14])));
						pc.write("?");
						pc.write(escAttr(Caster.toString(pc.urlScope().get(keys[15]))));
						pc.write("f=");
						pc.write(escAttr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
						pc.write("&id=");
						pc.write(escAttr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
						pc.write("&");
						if (Operator.compare(pc.us().get(keys[17]),0D)==0) {
							pc.write("ci=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						}
						else {
							pc.write("ci=");
							pc.write(Caster.toString(pc.urlScope().get(keys[3],"")));
							pc.write("&ci2=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						}
						pc.write(">");
						// The row's type is read first and then used inside the application
						// variable name for the type's display name.
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"en"+"_"+"pop"+"_"+"planettype"+"_"+Caster.toString(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"type"}))+"_"+"name"})));
						pc.write(" ");
						pc.write(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(KeyConstants._ID)), 36D)), 2D));
						pc.write("</a> <font class=fsg>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"lang"+"c"+"2193"+"_"+Caster.toString(pc.us().get(keys[0]))})));
						pc.write(" ");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"planettype"+"_"+Caster.toString(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"type"}))+"_"+"lvl"})));
						pc.write("</font>&nbsp;</td><td align=right nowrap>&nbsp;");
						pc.write(Caster.toString(NumberFormat.call(pc, Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"planet"}), "_,_,_,_,_,_,_,_,_,_")));
						pc.write("&nbsp;</td><td align=right nowrap>&nbsp;");
						pc.write(Caster.toString(NumberFormat.call(pc, pc.us().get(keys[4]), "_,_,_,_,_,_,_,_,_,_")));
						pc.write("&nbsp;</td><td nowrap class=fs align=center>&nbsp;");
						// The goods name is looked up through the colony's goodid, nested inside
						// another application variable name.
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application."+"s"+"_"+"getvalue"+"_"+"good"+"_"+Caster.toString(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"goodid"}))+"_"+"name"})));
						pc.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
						// d_block is written as stored, then a percent sign.
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"session."+"col"+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_"+"d_block"})));
						pc.write(" %&nbsp;</td></tr>\r\n");
					}
					pc.write("\r\n");
				}
				pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n\r\n\r\n");
		}
		pc.write("\r\n");
		// The page result is always null; all content has already been written to the output.
		return null;
	}

	/**
	 * Both hooks do nothing because the page defines no functions or threads.
	 */
	public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {return null;}
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}

	/**
	 * The default value passed in is returned as is.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Encodes text for unquoted HTML attributes and url parts; str must not be null, because
	 * str.length() is called on it first.
	 */
	private static String escAttr(String str) {
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '&') sb.append("&amp;");
			else if (c <= ' ' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '`' || c == '\\') sb.append(String.format("%%%02X", (int) c));
			else sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * The order of this array sets the indexes call relies on, so adding or moving an entry shifts
	 * every keys[n] use.
	 */
	private final void initKeys() {
		keys=new Collection.Key[]{KeyImpl.intern("XW"),KeyImpl.intern("ERRORMSG"),KeyImpl.intern("COL_L"),KeyImpl.intern("CI"),KeyImpl.intern("FREEPLANET"),KeyImpl.intern("TIMELEFT"),KeyImpl.intern("P38CHECK"),KeyImpl.intern("PLANET"),KeyImpl.intern("TEMP1"),KeyImpl.intern("POWER"),KeyImpl.intern("PLANETCOUNT"),KeyImpl.intern("DS"),KeyImpl.intern("USERID"),KeyImpl.intern("SERVER"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL"),KeyImpl.intern("RC"),KeyImpl.intern("SELECTSYSTEMTYPE")};
	}
}
