/*
 * Renders the build form for one ship type at one colony and, when an amount is posted, checks the
 * order and records it. The call method runs top to bottom. It stops unless IHASRUNFLAG exists,
 * then reads server build limits under a read-only named lock and decides through ABORTFLAG
 * whether to show the form at all. Next it loads the colony's ship list into session variables and
 * prices the order. It then checks the amount against turns, credit, goods and power, updates the
 * session, passes built SQL text to s_endturn.cfm and prints the form and ship stats. Steps share
 * state only through variables named in the keys table and the session, application, url, form,
 * client and request scopes.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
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
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose constructor fills the key table and page source, while call writes the whole
 * response; the function and thread hooks do nothing because the constructor registers no
 * user-defined functions.
 */
public final class f_mi_ship2_cfm$cf extends PageImpl {

	/**
	 * Import definitions for the page, set to an empty array in the constructor;
	 * getImportDefintions does not return this field but a fresh empty array of its own.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned variable-name keys that call reads by position, for example keys[9] is ERRORMSG and
	 * keys[31] is AMOUNT, so every index in call depends on the exact order built in initKeys.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so the key table exists before any request reaches call; imports and
	 * udfs are both empty arrays, which is why udfCall, threadCall and udfDefaultValue below have
	 * nothing to serve.
	 */
	public f_mi_ship2_cfm$cf(PageSource source) {
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(source);
	}

	/**
	 * Fixed metadata that the runtime reads about this page; each of these getters returns a
	 * constant and does no work per request.
	 */
	@Override
	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * Builds a new empty array on every call instead of returning the imports field.
	 */
	@Override
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public final long getSourceLastModified() {
		return 1587791562057L;
	}

	@Override
	public final long getSourceLength() {
		return 36498L;
	}

	@Override
	public final long getCompileTime() {
		return 1587791711937L;
	}

	@Override
	public final int getHash() {
		return 455889205;
	}

	/**
	 * Writes the full response for one request and returns null whenever it is not stopped by an
	 * abort. Output is streamed as it goes, so the order of the checks below is also the order of
	 * the HTML blocks the player sees.
	 */
	@Override
	public final Object call(PageContext pc) throws Throwable {
		// the page may only run when included by the main page
		if((Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0)) {
			// Reached when IHASRUNFLAG does not exist: a short text is printed and cfabort then
			// stops the page, so none of the build logic below runs for such a request.
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
				pc.outputEnd();
			}
			{
				Abort tag=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_mi_ship2.cfm:1");
				try {
					tag.doStartTag();
					// When doEndTag returns SKIP_PAGE, a page-scope Abort is thrown to end the
					// request; the finally block hands the tag back through reuse in either case.
					if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pc).reuse(tag);
				}
			}
		}
		pc.write("\r\n\r\n\r\n\r\n");
		// BUILDMOD is read from an application variable whose name embeds the session SERVER
		// value, so SERVER 3 evaluates application.mod3_51; it later scales BAMOUNT, the units
		// built per turn.
		pc.us().set(keys[0],Evaluate.call(pc, new Object[]{
		("application.mod"+Caster.toString(pc.sessionScope().get(keys[1]))+"_51")
		}));
		pc.write("\r\n\r\n\r\n");
		// MAXPR is the server's maxpr setting times one million, so maxpr 5 gives 5,000,000; it
		// caps session POWER later and may be multiplied by 10 inside the lock.
		pc.us().set(keys[2],Operator.multiplyRef(Evaluate.call(pc, new Object[]{
		("application.server"+Caster.toString(pc.sessionScope().get(keys[1]))+"_maxpr")
		}), Caster.toDouble(1E06)));
		pc.write("\r\n");
		// The overmind flag starts at 0 and only the lock body below can raise it; later code
		// treats 1 as permission to build into the fleet of the player held in UW_USERID.
		pc.us().set(keys[3],ConstantsDouble._0);
		pc.write("\r\n");
		{
			// Named read-only lock around the server's uw application values, letting several
			// readers in together; the name joins APPLICATIONNAME, _uw and SERVER, and the lock
			// waits at most 5 seconds.
			Lock tag=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_mi_ship2.cfm:28");
			try {
				tag.setName(Caster.toString(pc.applicationScope().get(keys[4]))+"_uw"+Caster.toString(pc.sessionScope().get(keys[1])));
				tag.setType("ReadOnly");
				tag.setTimeout("5");
				tag.setId("90740");
				int __doStartTag=tag.doStartTag();
				if(__doStartTag!=Tag.SKIP_BODY) {
					pc.initBody(tag,__doStartTag);
					try {
						do {
							pc.write("\r\n\t");
							// UWFLAG copies the server's uwflag application value on every pass
							// through the body; it is compared with 1 both here and after the lock
							// when ERRORMSG is seeded.
							pc.us().set(keys[5],Evaluate.call(pc, new Object[]{
							("application.uwflag"+Caster.toString(pc.sessionScope().get(keys[1])))
							}));
							pc.write("\r\n\t");
							// When the server defines a uw user id there are three outcomes: the
							// requester qualifies as an overmind federation builder, is that uw
							// user, or neither; only the first two raise MAXPR.
							if((IsDefined.call(pc, ("application.uw"+Caster.toString(pc.sessionScope().get(keys[1]))+"_userid")))){
								pc.write("\r\n\t\t");
								pc.us().set(keys[6],Evaluate.call(pc, new Object[]{
								("application.uw"+Caster.toString(pc.sessionScope().get(keys[1]))+"_userid")
								}));
								pc.write("\r\n\t\t");
								// All three must hold: UWFLAG is 1, the uw user's fedid equals the
								// session FED, and url.UWFLAG is present; only then does the
								// overmind flag switch later steps to the uw user's tables.
								if((Operator.compare(pc.us().get(keys[5]),1.0)==0)&&(Operator.compare(Evaluate.call(pc, new Object[]{
								("application.uw"+Caster.toString(pc.sessionScope().get(keys[1]))+"_fedid")
								}),pc.sessionScope().get(keys[7]))==0)&&(ParameterExists.call(pc, "url.UWFLAG"))){
									pc.write("\r\n\t\t\t");
									pc.us().set(keys[3],ConstantsDouble._1);
									pc.write("\r\n\t\t\t");
									// MAXPR grows tenfold in this case, so 5,000,000 becomes
									// 50,000,000 before any power check runs.
									pc.us().set(keys[2],Operator.multiplyRef(pc.us().get(keys[2]), ConstantsDouble._10));
									pc.write("\r\n\t\t");
								}
								else if((Operator.compare(pc.us().get(keys[6]),pc.sessionScope().get(keys[8]))==0)){
									pc.write("\r\n\t\t\t");
									// The uw user building for itself gets the same tenfold MAXPR
									// but not the overmind flag, so its orders still go to its own
									// ship tables.
									pc.us().set(keys[2],Operator.multiplyRef(pc.us().get(keys[2]), ConstantsDouble._10));
									pc.write("\r\n\t\t");
								}
								pc.write("\r\n\t");
							}
							else{
								pc.write("\r\n\t\t");
								// UW_USERID becomes an empty string rather than staying unset, so
								// the later comparisons with the session USERID read a value and
								// simply do not match.
								pc.us().set(keys[6],"");
								pc.write("\r\n\t");
							}
							pc.write("\r\n");
						} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t) {
						// Any throwable from the lock body is passed to the lock tag's doCatch,
						// and doFinally runs afterwards whether the body finished or failed.
						tag.doCatch(t);
					}
					finally {
						if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
						tag.doFinally();
					}
				}
				if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pc).reuse(tag);
			}
		}
		pc.write("\r\n\r\n");
		if((true)) {
			// ERRORMSG is seeded here: the uw user itself, with UWFLAG 1 and USERID equal to
			// UW_USERID, starts with the langd1431 text, everyone else with an empty string. Since
			// the build later requires an empty ERRORMSG, this seed alone can stop an order.
			if((Operator.compare(pc.us().get(keys[5]),1.0)==0)&&(Operator.compare(pc.sessionScope().get(keys[8]),pc.us().get(keys[6]))==0)){
				// Each language lookup on this page appends the XW value to the message name, as
				// application.langd1431_ plus XW here; the same pattern is used for every langc
				// and langd text below.
				pc.us().set(keys[9],Evaluate.call(pc, new Object[]{
				("application.langd1431_"+Caster.toString(pc.us().get(keys[10])))
				}));
			}
			else{
				pc.us().set(keys[9],"");
			}
			// ABORTFLAG picks the first of three output branches below; every failed precondition
			// sets it to 1 and nothing after this line sets it back to 0.
			pc.us().set(keys[11],ConstantsDouble._0);
			// On a GC server the url CI is forced to 1 before it is read, so the missing-CI test
			// below cannot fail there and the later tests of url CI against 0 do not match.
			if((Operator.compare(pc.applicationScope().get(keys[12]),"GC")==0)){
				pc.urlScope().set(keys[13],ConstantsDouble._1);
			}
			// IHASRUNFLAG, url.ST and url.CI are all required; missing any one of them turns the
			// build view into the short notice.
			if((Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0)||(Operator.compare(ParameterExists.call(pc, "url.ST"),"NO")==0)||(Operator.compare(ParameterExists.call(pc, "url.CI"),"NO")==0)){
				pc.us().set(keys[11],ConstantsDouble._1);
			}
			else{
				// UST holds the ship type and UCI the colony from the url. UCI2 keeps the
				// requested colony because UCI may later be replaced by a stack's col or reset to
				// 0, while the form link must still point back to the colony that was asked for.
				pc.us().set(keys[14],pc.urlScope().get(keys[15]));
				pc.us().set(keys[16],pc.urlScope().get(keys[13]));
				pc.us().set(keys[17],pc.us().get(keys[16]));
				// A ship type without an application name entry aborts; for UST 12 the entry
				// checked is application.en_s_getvalue_ship_12_name.
				if((Operator.compare(IsDefined.call(pc, ("application.en_s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_name")),"NO")==0)){
					pc.us().set(keys[11],ConstantsDouble._1);
				}
				else if((Operator.compare(pc.applicationScope().get(keys[12]),"UC")==0)){
					if((Operator.compare(ParameterExists.call(pc, "UCI"),"NO")==0)){
						pc.us().set(keys[11],ConstantsDouble._1);
					}
					else if((Operator.compare(pc.us().get(keys[3]),0.0)==0)&&(Operator.compare(ParameterExists.call(pc, "url.UWFLAG"),"NO")==0)){
						// For any colony other than 0 the session must already hold that colony's
						// housing value, such as session.col_45_housing for colony 45; otherwise
						// the request aborts.
						if((Operator.compare(pc.us().get(keys[16]),0.0)!=0)&&(Operator.compare(IsDefined.call(pc, ("session.col_"+Caster.toString(pc.us().get(keys[16]))+"_housing")),"NO")==0)){
							pc.us().set(keys[11],ConstantsDouble._1);
						}
						// Whole-item membership test on the comma list R_SHIP: wrapping both sides
						// in commas means R_SHIP "3,12" matches type 12, because ",3,12," contains
						// ",12,", but not type 1.
						if((Operator.ct((","+Caster.toString(pc.sessionScope().get(keys[18]))+","),(","+Caster.toString(pc.us().get(keys[14]))+",")))){
							// A type listed in R_SHIP but flagged payaccount 1 is refused when
							// PREMIUMFLAG is 0; a type missing from R_SHIP is refused in the else
							// branch below.
							if((Operator.compare(Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_payaccount")
							}),1.0)==0)&&(Operator.compare(pc.sessionScope().get(keys[19]),0.0)==0)){
								pc.us().set(keys[11],ConstantsDouble._1);
							}
						}
						else{
							pc.us().set(keys[11],ConstantsDouble._1);
						}
					}
					else if((Operator.compare(pc.us().get(keys[3]),1.0)==0)&&(Operator.compare(ListFind.call(pc, Caster.toString(pc.applicationScope().get(keys[20])), Caster.toString(pc.us().get(keys[14])), ","),0.0)==0)){
						// In overmind mode the R_SHIP test is skipped and instead types absent
						// from SHIPTYPE_R0_LIST are refused; ListFind returns 0 for an absent
						// item, so list "4,7" with UST 9 aborts.
						pc.us().set(keys[11],ConstantsDouble._1);
					}
				}
				else if((Operator.ct((","+Caster.toString(pc.sessionScope().get(keys[18]))+","),(","+Caster.toString(pc.us().get(keys[14]))+",")))){
					// Servers whose SERVER_TYPE is not UC apply only the R_SHIP and payaccount
					// test, with no housing check and no overmind exception.
					if((Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_payaccount")
					}),1.0)==0)&&(Operator.compare(pc.sessionScope().get(keys[19]),0.0)==0)){
						pc.us().set(keys[11],ConstantsDouble._1);
					}
				}
				else{
					pc.us().set(keys[11],ConstantsDouble._1);
				}
			}
		}
		pc.write("\r\n\r\n");
		// First output branch: a failed precondition prints only a notice with a link to the
		// mi_fleet view, and no pricing, query or form follows.
		if((Operator.compare(pc.us().get(keys[11]),1.0)==0)){
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc4_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("<br><a href=");
				pc.write(Caster.toString(pc.us().get(keys[21])));
				pc.write("?");
				// Links are built as FRF, then ?, then the url RANURL passed through urlPart, then
				// the f value; every in-game link on this page follows this pattern.
				pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
				pc.write("f=mi_fleet>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc927_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</a></td></tr></table></td></tr></table><br><br><br>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else if((Operator.compare(pc.sessionScope().get(keys[23]),0.0)<=0)){
			// Second branch: a session COLONYCOUNT of 0 or less shows the langd383 notice and a
			// link to option_race, with FRB2 appended to the link, instead of the build form.
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				pc.write("<table width=35% class=tranbox><tr class=tranbox2><td align=center>&nbsp;<br><b>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langd383_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</b><br><a href=");
				pc.write(Caster.toString(pc.us().get(keys[21])));
				pc.write("?");
				pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
				pc.write("f=option_race ");
				pc.write(Caster.toString(pc.us().get(keys[24])));
				pc.write(">");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc927_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</a><br>&nbsp;</td></tr></table><br><br>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else{
			pc.write("\r\n\r\n\t");
			// UWFEDBUILDFLAG marks a build into another player's fleet; it stays 0 unless the
			// overmind flag is 1 and UW_USERID differs from the session USERID, and it selects
			// between two code paths for the rest of the page.
			pc.us().set(keys[25],ConstantsDouble._0);
			pc.write("\r\n\t");
			if((Operator.compare(pc.us().get(keys[3]),1.0)==0)){
				pc.write("\r\n\t\t");
				if((Operator.compare(pc.us().get(keys[6]),pc.sessionScope().get(keys[8]))!=0)){
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[25],ConstantsDouble._1);
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						{
							// Finds the uw user's existing stack of this type. The table is
							// ship_user followed by the last character of UW_USERID and the SERVER
							// value, so UW_USERID 1234 on server 3 reads ship_user43.
							Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:116");
							try {
								tag.hasBody(true);
								// Every query on this page runs against the datasource named by
								// the DS value.
								tag.setDatasource(pc.us().get(keys[26]));
								tag.setName("st");
								int __doStartTag=tag.doStartTag();
								if(__doStartTag!=Tag.SKIP_BODY) {
									pc.initBody(tag,__doStartTag);
									try {
										do {
											pc.write("select * from ship_user");
											pc.writePSQ(Right.call(pc, Caster.toString(pc.us().get(keys[6])), 1.0));
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
											pc.write(" where userid=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[6])));
											pc.write(" and type=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[14])));
										} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t) {
										tag.doCatch(t);
									}
									finally {
										if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
										tag.doFinally();
									}
								}
								if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl)pc).reuse(tag);
							}
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
					// No stack of this type in the uw user's fleet puts the langc4 notice and an
					// mi_fleet link into ERRORMSG, which later keeps the order from being
					// recorded.
					if((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[15])),0.0)==0)){
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[9],Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc4_"+Caster.toString(pc.us().get(keys[10])))
						}))+"<br><a href="+Caster.toString(pc.us().get(keys[21]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22]))+"f=mi_fleet>"+Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc927_"+Caster.toString(pc.us().get(keys[10])))
						}))+"</a>");
						pc.write("\r\n\t\t\t");
					}
					else if((Operator.compare(pc.get(pc.us().getCollection(keys[15]), keys[27]),0.0)==0)){
						// A stack whose col is 0 is refused with the same notice.
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[9],Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc4_"+Caster.toString(pc.us().get(keys[10])))
						}))+"<br><a href="+Caster.toString(pc.us().get(keys[21]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22]))+"f=mi_fleet>"+Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc927_"+Caster.toString(pc.us().get(keys[10])))
						}))+"</a>");
						pc.write("\r\n\t\t\t");
					}
					else{
						pc.write("\r\n\t\t\t\t");
						if((true)) {
							// A usable stack was found: a short heading is printed at once, then
							// the stack's row supplies the colony, row id and current amount used
							// by the update further down.
							WriteOutput.call(pc, "<font class=ft><font class=cy>"+Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc2628_"+Caster.toString(pc.us().get(keys[10])))
							}))+"</font> &nbsp;<font class=cg>></font>&nbsp; </font>");
							// Upkeep stays 0 on this path because the upkeep block below only runs
							// when UWFEDBUILDFLAG is 0, and the stats table shows this 0.
							pc.us().set(keys[28],ConstantsDouble._0);
							pc.us().set(keys[17],pc.us().get(keys[16]));
							// UCI now becomes the stack's col, TEMPID its row id and S_AMOUNT its
							// amount, so the later update statement targets exactly this row.
							pc.us().set(keys[16],pc.get(pc.us().getCollection(keys[15]), keys[27]));
							pc.us().set(keys[29],pc.get(pc.us().getCollection(keys[15]), KeyConstants._ID));
							pc.us().set(keys[30],pc.get(pc.us().getCollection(keys[15]), keys[31]));
							// CONTINUEFLAG is set to 1 here because the shipupdate, online-session
							// and attack-flag steps that set it on the normal path are skipped for
							// this mode.
							pc.us().set(keys[32],ConstantsDouble._1);
							// BAMOUNT, the units buildable per turn, is the type's reqturn times
							// BUILDMOD; reqturn 2 with BUILDMOD 3 gives 6.
							pc.us().set(keys[33],Operator.multiplyRef(Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_reqturn")
							}), pc.us().get(keys[0])));
							pc.us().set(keys[34],Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_shipcost")
							}));
							// Overmind builds cost more per unit: BCOST is multiplied by 20 on an
							// rt server and by 10 on any other server type.
							if((Operator.compare(pc.us().get(keys[3]),1.0)==0)){
								if((Operator.compare(Evaluate.call(pc, new Object[]{
								("application.server"+Caster.toString(pc.sessionScope().get(keys[1]))+"_type")
								}),"rt")==0)){
									pc.us().set(keys[34],Operator.multiplyRef(pc.us().get(keys[34]), ConstantsDouble._20));
								}
								else{
									pc.us().set(keys[34],Operator.multiplyRef(pc.us().get(keys[34]), ConstantsDouble._10));
								}
							}
							// SHIP_G1 to SHIP_G6 hold how much of each of the six goods one unit
							// needs; the goods loops later read them back by name as ship_g1 to
							// ship_g6.
							pc.us().set(keys[35],Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g1")
							}));
							pc.us().set(keys[36],Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g2")
							}));
							pc.us().set(keys[37],Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g3")
							}));
							pc.us().set(keys[38],Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g4")
							}));
							pc.us().set(keys[39],Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g5")
							}));
							pc.us().set(keys[40],Evaluate.call(pc, new Object[]{
							("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g6")
							}));
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n\t");
			// Upkeep per unit for the player's own builds depends on session RACE: races 5 and 4
			// pay the listed upkeep for race-0 ships or ships of their own race, and pay a value
			// derived from power for other races' ships.
			if(((true)&&(Operator.compare(pc.us().get(keys[25]),0.0)==0))){
				if((Operator.compare(pc.sessionScope().get(keys[41]),5.0)==0)){
					if(((Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_race")
					}),0.0)==0)||(Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_race")
					}),pc.sessionScope().get(keys[41]))==0))){
						pc.us().set(keys[28],Evaluate.call(pc, new Object[]{
						("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_upkeep")
						}));
					}
					else if((Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
					}),0.0)>0)){
						// Foreign ship for race 5: upkeep is the type's power divided by
						// ConstantsDouble._1_4, or 0 when power is 0 or below.
						pc.us().set(keys[28],Operator.divRef(Evaluate.call(pc, new Object[]{
						("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
						}), ConstantsDouble._1_4));
					}
					else{
						pc.us().set(keys[28],ConstantsDouble._0);
					}
				}
				else if((Operator.compare(pc.sessionScope().get(keys[41]),4.0)==0)){
					if(((Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_race")
					}),0.0)==0)||(Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_race")
					}),pc.sessionScope().get(keys[41]))==0))){
						pc.us().set(keys[28],Evaluate.call(pc, new Object[]{
						("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_upkeep")
						}));
					}
					else if((Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
					}),0.0)>0)){
						// Race 4 follows the same rule, dividing power by ConstantsDouble._1_3
						// instead.
						pc.us().set(keys[28],Operator.divRef(Evaluate.call(pc, new Object[]{
						("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
						}), ConstantsDouble._1_3));
					}
					else{
						pc.us().set(keys[28],ConstantsDouble._0);
					}
				}
				else{
					// Any other race pays the type's listed upkeep whatever race the ship belongs
					// to.
					pc.us().set(keys[28],Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_upkeep")
					}));
				}
			}
			pc.write("\r\n\r\n\r\n\t");
			pc.outputStart();
			try {
				// Heading with the ship's name, race name and class name from the application
				// tables; IDIR is the prefix of every image path on this page, here the spacer
				// gif.
				pc.write("<font class=ft>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.en_s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_name")
						})));
				pc.write("</font> &nbsp; <font color=silver class=fs>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_racename")
						})));
				pc.write(" ");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_classname")
						})));
				pc.write("</font><br><img src=");
				pc.write(Caster.toString(pc.us().get(keys[42])));
				pc.write("sp_.gif height=5><br>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
			// The normal path loads the player's own ship list for this colony and prices the
			// order; the uw path did its pricing above and skips this whole block.
			if((Operator.compare(pc.us().get(keys[25]),0.0)==0)){
				pc.write("\r\n\r\n\r\n");
				// loads the ship list of the colony into the session when it is missing
				if((Operator.compare(IsDefined.call(pc, ("session.ship"+Caster.toString(pc.us().get(keys[16])))),"NO")==0)){
					pc.write("\r\n\t");
					// On a uc server a colony id that is not numeric or contains a space is reset
					// to 0, so the query below reads the colony-0 table instead of building a
					// where clause from that value.
					if((Operator.compare(pc.applicationScope().get(keys[12]),"uc")==0)){
						pc.write("\r\n\t\t");
						if((Operator.compare(IsNumeric.call(pc, pc.us().get(keys[16])),"NO")==0)||Operator.ct(pc.us().get(keys[16])," ")){
							pc.us().set(keys[16],ConstantsDouble._0);
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					// Colony 0 ships sit in ship_usero plus SERVER, for example ship_usero3; other
					// colonies read ship_user plus the last character of USERID plus SERVER,
					// filtered by col only on uc servers.
					if((Operator.compare(pc.us().get(keys[16]),0.0)==0)){
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							{
								Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:196");
								try {
									tag.hasBody(true);
									tag.setDatasource(pc.us().get(keys[26]));
									tag.setName("s");
									int __doStartTag=tag.doStartTag();
									if(__doStartTag!=Tag.SKIP_BODY) {
										pc.initBody(tag,__doStartTag);
										try {
											do {
												pc.write("select id, type, amount, power from ship_usero");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
												pc.write(" where userid=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
											} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t) {
											tag.doCatch(t);
										}
										finally {
											if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
											tag.doFinally();
										}
									}
									if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
								finally {
									((PageContextImpl)pc).reuse(tag);
								}
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					else{
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							{
								Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:198");
								try {
									tag.hasBody(true);
									tag.setDatasource(pc.us().get(keys[26]));
									tag.setName("s");
									int __doStartTag=tag.doStartTag();
									if(__doStartTag!=Tag.SKIP_BODY) {
										pc.initBody(tag,__doStartTag);
										try {
											do {
												pc.write("select id, type, amount, power from ship_user");
												pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[8])), 1.0));
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
												pc.write(" where userid=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
												if((Operator.compare(pc.applicationScope().get(keys[12]),"uc")==0)){
													pc.write(" and col=");
													pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
												}
											} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t) {
											tag.doCatch(t);
										}
										finally {
											if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
											tag.doFinally();
										}
									}
									if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
								finally {
									((PageContextImpl)pc).reuse(tag);
								}
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					// The session list takes one of three shapes: an empty string for no rows, the
					// single id for one row, or all ids sorted by power for several rows.
					if((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),0.0)==0)){
						pc.write("\r\n\t\t");
						pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))), "");
						pc.write("\r\n\t");
					}
					else{
						pc.write("\r\n\t\t");
						if((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),1.0)==0)){
							pc.write("\r\n\t\t\t");
							if((true)) {
								// Each ship row becomes three session variables keyed by colony
								// and row id, such as session.ship45_901_type, _amount and _power
								// for colony 45 and row 901.
								pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))), pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
								pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_type"), pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
								pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_amount"), pc.get(pc.us().getCollection(KeyConstants._S), keys[31]));
								pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_power"), pc.get(pc.us().getCollection(KeyConstants._S), keys[43]));
							}
							pc.write("\r\n\t\t");
						}
						else{
							pc.write("\r\n\t\t\t");
							// TEMPSTRUCT maps each row id to its power so that the ids can be
							// ordered by power once the loop ends.
							pc.us().set(keys[44],StructNew.call(pc));
							pc.write("\r\n\t\t\t");
							// Row loop over query s: the current row is saved before and restored
							// in finally, and addQuery lets the loop read id, type, amount and
							// power as plain names until removeQuery drops them.
							lucee.runtime.type.Query query=pc.getQuery("s");
							int pcId=pc.getId();
							int savedRow=query.getCurrentrow(pcId);
							if(query.getRecordcount()>0) {
								int startRow=1;
								NumberIterator iterator=NumberIterator.load(startRow,query.getRecordcount());
								pc.us().addQuery(query);
								int row=startRow-1;
								try{
									// go moves query s to the iterator's current row; the loop
									// ends once the iterator passes the record count or go fails.
									while(iterator.isValid(row+1) && query.go(iterator.current(),pcId)) {
										row=iterator.current();
										pc.write("\r\n\t\t\t\t");
										if((true)) {
											StructInsert.call(pc, Caster.toStruct(pc.us().get(keys[44])), Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[43]));
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"), pc.us().get(KeyConstants._TYPE));
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_amount"), pc.us().get(keys[31]));
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_power"), pc.us().get(keys[43]));
										}
										pc.write("\r\n\t\t\t");
									}
								}
								finally {
									query.go(savedRow,pcId);
									pc.us().removeQuery();
									NumberIterator.release(iterator);
								}
							}
							pc.write("\r\n\t\t\t");
							// StructSort by numeric value, descending, returns the ids ordered by
							// power and ArrayToList joins them with commas, so row 7 at power 500
							// and row 9 at power 1200 give "9,7".
							pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))), ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[44])), "numeric", "desc")));
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n\r\n\r\n\t");
				// TEMPID stays 0 unless a stack of type UST already exists at this colony; when
				// several match, the last one in list order is kept.
				pc.us().set(keys[29],ConstantsDouble._0);
				pc.write("\r\n\t");
				{
					// listToArrayRemoveEmpty drops empty items, so an empty session list gives no
					// passes rather than one pass with an empty id.
					Array arr = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc, new Object[]{
					("session.ship"+Caster.toString(pc.us().get(keys[16])))
					})),",");
					int count = arr.size();
					VariableReference ref = VariableInterpreter.getVariableReference(pc,"id");
					for(int i = 1;i <= count;i++) {
						ref.set(pc,arr.getE(i));
						pc.write("\r\n\t\t");
						if((Operator.compare(Evaluate.call(pc, new Object[]{
						("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type")
						}),pc.us().get(keys[14]))==0)){
							pc.us().set(keys[29],pc.us().get(KeyConstants._ID));
						}
						pc.write("\r\n\t");
					}
				}
				pc.write("\r\n\t");
				if((true)) {
					// A session RACE above 6 replaces ERRORMSG with langc1063, which later keeps
					// any order from being recorded.
					if((Operator.compare(pc.sessionScope().get(keys[41]),6.0)>0)){
						pc.us().set(keys[9],Evaluate.call(pc, new Object[]{
						("application.langc1063_"+Caster.toString(pc.us().get(keys[10])))
						}));
					}
					// Normal-path pricing: BAMOUNT again equals reqturn times BUILDMOD, and BCOST
					// starts from the type's shipcost before any surcharge.
					pc.us().set(keys[33],Operator.multiplyRef(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_reqturn")
					}), pc.us().get(keys[0])));
					pc.us().set(keys[34],Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_shipcost")
					}));
					// Race surcharges on foreign types: race 5 multiplies shipcost by
					// ConstantsDouble._1_5 for types whose race is neither 0 nor 5, and race 4
					// doubles it for types whose race is neither 0 nor 4.
					if((Operator.compare(pc.sessionScope().get(keys[41]),5.0)==0)){
						if(((Operator.compare(Evaluate.call(pc, new Object[]{
						("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_race")
						}),0.0)!=0)&&(Operator.compare(Evaluate.call(pc, new Object[]{
						("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_race")
						}),5.0)!=0))){
							pc.us().set(keys[34],Operator.multiplyRef(pc.us().get(keys[34]), ConstantsDouble._1_5));
						}
					}
					else if((Operator.compare(pc.sessionScope().get(keys[41]),4.0)==0)&&((Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_race")
					}),0.0)!=0)&&(Operator.compare(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_race")
					}),4.0)!=0))){
						pc.us().set(keys[34],Operator.multiplyRef(pc.us().get(keys[34]), ConstantsDouble._2));
					}
					// The overmind surcharge on this path is 10 on an rt server and 5 elsewhere,
					// applied after the race surcharge, so race 4 on rt pays shipcost times 20 for
					// a foreign type.
					if((Operator.compare(pc.us().get(keys[3]),1.0)==0)){
						if((Operator.compare(Evaluate.call(pc, new Object[]{
						("application.server"+Caster.toString(pc.sessionScope().get(keys[1]))+"_type")
						}),"rt")==0)){
							pc.us().set(keys[34],Operator.multiplyRef(pc.us().get(keys[34]), ConstantsDouble._10));
						}
						else{
							pc.us().set(keys[34],Operator.multiplyRef(pc.us().get(keys[34]), ConstantsDouble._5));
						}
					}
					pc.us().set(keys[35],Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g1")
					}));
					pc.us().set(keys[36],Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g2")
					}));
					pc.us().set(keys[37],Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g3")
					}));
					pc.us().set(keys[38],Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g4")
					}));
					pc.us().set(keys[39],Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g5")
					}));
					pc.us().set(keys[40],Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g6")
					}));
					// url.SBAF arrives from the attack warning links: any value clears the session
					// ShipBuildAttackFlag, and the value 99 also sets client SHIPBUILDPROTECTION
					// to 1, which makes the attack check below skip on later requests.
					if((ParameterExists.call(pc, "url.SBAF"))){
						StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ShipBuildAttackFlag");
						if((Operator.compare(pc.urlScope().get(keys[45]),"99")==0)){
							pc.clientScope().set(keys[46],ConstantsDouble._1);
						}
					}
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// Order handling runs only when the form posted an amount; a plain page view goes
			// straight on to the message box and ship details.
			if((ParameterExists.call(pc, "form.AMOUNT"))){
				pc.write("\r\n\r\n\t");
				// Trimmed first, so " 12 " counts as 12, and the trimmed text replaces form.amount
				// for every later use.
				pc.formScope().set(keys[31],Trim.call(pc, Caster.toString(pc.formScope().get(keys[31]))));
				pc.write("\r\n\t");
				// Rejects text that is not numeric, empty input and anything containing a comma or
				// a period, so only whole numbers pass; "1.5" and "1,000" both get langc928.
				if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[31])),"NO")==0)||(Operator.compare(Len.call(pc, pc.formScope().get(keys[31])),0.0)==0)||Operator.ct(pc.formScope().get(keys[31]),",")||Operator.ct(pc.formScope().get(keys[31]),".")){
					pc.write("\r\n\t\t");
					pc.us().set(keys[9],(Caster.toString(pc.us().get(keys[9]))+Caster.toString(Evaluate.call(pc, new Object[]{
					("application.langc928_"+Caster.toString(pc.us().get(keys[10])))
					}))));
					pc.write("\r\n\t\t\r\n\t");
				}
				else if((Operator.compare(pc.formScope().get(keys[31]),0.0)<=0)){
					// Zero or negative amounts get the same langc928 text.
					pc.write("\r\n\t\t");
					pc.us().set(keys[9],(Caster.toString(pc.us().get(keys[9]))+Caster.toString(Evaluate.call(pc, new Object[]{
					("application.langc928_"+Caster.toString(pc.us().get(keys[10])))
					}))));
					pc.write("\r\n\t\t\r\n\t");
				}
				else if((Operator.compare(pc.sessionScope().get(keys[43]),pc.us().get(keys[2]))>0)){
					// A player whose session POWER already exceeds MAXPR cannot order anything and
					// gets langd384.
					pc.write("\r\n\t\t");
					pc.us().set(keys[9],(Caster.toString(pc.us().get(keys[9]))+Caster.toString(Evaluate.call(pc, new Object[]{
					("application.langd384_"+Caster.toString(pc.us().get(keys[10])))
					}))));
					pc.write("\r\n\t\t\r\n\t");
				}
				else if(((Operator.compare(pc.sessionScope().get(keys[47]),pc.us().get(keys[34]))<0)||(Operator.compare(pc.sessionScope().get(keys[47]),0.0)<=0))){
					// Credit below the cost of a single unit, or credit of 0 or less, stops the
					// order with langc929; larger orders that exceed credit are trimmed later
					// instead of refused.
					pc.write("\r\n\t\t");
					pc.us().set(keys[9],(Caster.toString(pc.us().get(keys[9]))+Caster.toString(Evaluate.call(pc, new Object[]{
					("application.langc929_"+Caster.toString(pc.us().get(keys[10])))
					}))));
					pc.write("\r\n\t\t\r\n\t");
				}
				else{
					// Every simple check passed; from here on database statements may run, so the
					// order of the following steps matters.
					pc.write("\r\n\r\n\t\t\r\n\t\t");
					// Only the player's own builds update shipupdate and go through the
					// online-session and attack-flag checks.
					if((Operator.compare(pc.us().get(keys[25]),0.0)==0)){
						pc.write("\r\n\t\t\t");
						pc.outputStart();
						try {
							{
								// Increments shipupdate for the player in the user table; this
								// runs before CONTINUEFLAG can be cleared below, so a request held
								// back by the attack warning is still counted.
								Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:287");
								try {
									tag.hasBody(true);
									tag.setDatasource(pc.us().get(keys[26]));
									int __doStartTag=tag.doStartTag();
									if(__doStartTag!=Tag.SKIP_BODY) {
										pc.initBody(tag,__doStartTag);
										try {
											do {
												pc.write("update `user` set shipupdate=shipupdate+1 where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
											} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t) {
											tag.doCatch(t);
										}
										finally {
											if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
											tag.doFinally();
										}
									}
									if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
								finally {
									((PageContextImpl)pc).reuse(tag);
								}
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\r\n\t\t\t");
						// CONTINUEFLAG 1 means the order may proceed; only a recent attack flag
						// below sets it back to 0.
						pc.us().set(keys[32],ConstantsDouble._1);
						pc.write("\r\n\t\t\t");
						// When no UOSESSION query exists yet it is loaded from user_online for
						// this user, and a non-empty tasklog then pulls in s_i_session.cfm.
						if((Operator.compare(ParameterExists.call(pc, "UOSESSION"),"NO")==0)){
							pc.write("\r\n\t\t\t\t");
							pc.outputStart();
							try {
								{
									Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:291");
									try {
										tag.hasBody(true);
										tag.setDatasource(pc.us().get(keys[26]));
										tag.setName("uosession");
										int __doStartTag=tag.doStartTag();
										if(__doStartTag!=Tag.SKIP_BODY) {
											pc.initBody(tag,__doStartTag);
											try {
												do {
													pc.write("select password2,tasklog,task2 from user_online where id=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
												} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t) {
												tag.doCatch(t);
											}
											finally {
												if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
												tag.doFinally();
											}
										}
										if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
									finally {
										((PageContextImpl)pc).reuse(tag);
									}
								}
							}
							finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t\t");
							if((Operator.compare(pc.get(pc.us().getCollection(keys[48]), keys[49]),"")!=0)){
								pc.write("\r\n\t\t\t\t\t");
								pc.doInclude("s_i_session.cfm",false);
								pc.write("\r\n\t\t\t\t");
							}
							pc.write("\r\n\t\t\t");
						}
						pc.write("\r\n\r\n\t\t\t");
						// The attack-flag check runs unless the client opted out through SBAF=99,
						// which stored 1 in client SHIPBUILDPROTECTION.
						if((Operator.compare(ParameterExists.call(pc, "client.SHIPBUILDPROTECTION"),"NO")==0)||(Operator.compare(pc.clientScope().get(keys[46]),0.0)==0)){
							pc.write("\r\n\t\t\t\t");
							if((ParameterExists.call(pc, "session.SHIPBUILDATTACKFLAG"))){
								pc.write("\r\n\t\t\t\t\t");
								// An attack flag older than 15 minutes is deleted and the order
								// proceeds; a newer one sets CONTINUEFLAG to 0, so a flag set 10
								// minutes ago shows the warning.
								if((Operator.compare(DateDiff.call(pc, "n", Caster.toDate(pc.sessionScope().get(keys[50]),pc.getTimeZone()), Now.call(pc)),15.0)>0)){
									pc.write("\r\n\t\t\t\t\t\t");
									pc.us().set(keys[51],Caster.toRef(StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ShipBuildAttackFlag")));
									pc.write("\r\n\t\t\t\t\t");
								}
								else{
									pc.write("\r\n\t\t\t\t\t\t");
									pc.us().set(keys[32],ConstantsDouble._0);
									pc.write("\r\n\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t");
							}
							pc.write("\r\n\t\t\t");
						}
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\r\n\t\t");
					// CONTINUEFLAG 0 shows a warning box instead of building, offering a resubmit
					// with SBAF=1 or the SBAF=99 link that also turns the warning off.
					if((Operator.compare(pc.us().get(keys[32]),0.0)==0)){
						pc.write("\r\n\t\t\t");
						pc.outputStart();
						try {
							pc.write("\r\n<table class=tranbox cellpadding=4 width=250><tr class=tranbox2><td align=center>\r\n<b><font color=red>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
									("application.langc930_"+Caster.toString(pc.us().get(keys[10])))
									})));
							pc.write("</font></b><br><img src=");
							pc.write(Caster.toString(pc.us().get(keys[42])));
							pc.write("sp_.gif height=5><br>\r\n<table><tr><td>\r\n");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
									("application.langd385_"+Caster.toString(pc.us().get(keys[10])))
									})));
							pc.write("<br><img src=");
							pc.write(Caster.toString(pc.us().get(keys[42])));
							pc.write("sp_.gif height=5><br>\r\n");
							// When an amount was posted, the resubmit is a hidden form repeating
							// amount, fast and vfast; SBAF=1 clears the flag early in the next
							// request, before the attack check, so the same order then goes
							// through.
							if((ParameterExists.call(pc, "form.AMOUNT"))){
								pc.write("\r\n<form action=");
								pc.write(Caster.toString(pc.us().get(keys[21])));
								pc.write("?");
								pc.write(Caster.toString(pc.cgiScope().get(keys[52])));
								// The form action reuses the current QUERY_STRING and appends
								// SBAF=1, keeping the same view and parameters.
								pc.write("&SBAF=1 method=post name=sbsf>\r\n<Input type=hidden name=amount value=\"");
								pc.write(Caster.toString(pc.formScope().get(keys[31])));
								pc.write("\">\r\n");
								if((ParameterExists.call(pc, "form.FAST"))&&(Operator.compare(pc.formScope().get(keys[53]),"")!=0)){
									pc.write("<input type=hidden name=fast value=\"");
									// fast and vfast come straight from the posted form, so they
									// pass through HTMLEditFormat before being placed inside the
									// value attribute.
									pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[53]))));
									pc.write("\">");
								}
								pc.write("\r\n");
								if((ParameterExists.call(pc, "form.VFAST"))&&(Operator.compare(pc.formScope().get(keys[54]),"")!=0)){
									pc.write("<input type=hidden name=vfast value=\"");
									pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[54]))));
									pc.write("\">");
								}
								pc.write("\r\n<a href=javascript:document.forms.sbsf.submit();><img src=");
								pc.write(Caster.toString(pc.us().get(keys[42])));
								pc.write("b_ar.gif> ");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
										("application.langc931_"+Caster.toString(pc.us().get(keys[10])))
										})));
								pc.write("</a></form>\r\n");
							}
							else{
								pc.write("\r\n<a href=");
								pc.write(Caster.toString(pc.us().get(keys[21])));
								pc.write("?");
								pc.write(Caster.toString(pc.cgiScope().get(keys[52])));
								pc.write("&SBAF=1><img src=");
								pc.write(Caster.toString(pc.us().get(keys[42])));
								pc.write("b_ar.gif> ");
								pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
										("application.langc931_"+Caster.toString(pc.us().get(keys[10])))
										})));
								pc.write("</a>\r\n");
							}
							pc.write("\r\nor<br><img src=");
							pc.write(Caster.toString(pc.us().get(keys[42])));
							pc.write("sp_.gif height=5><br>\r\n<a href=");
							pc.write(Caster.toString(pc.us().get(keys[21])));
							pc.write("?");
							pc.write(Caster.toString(pc.cgiScope().get(keys[52])));
							pc.write("&SBAF=99><img src=");
							pc.write(Caster.toString(pc.us().get(keys[42])));
							pc.write("b_ar.gif> ");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
									("application.langd386_"+Caster.toString(pc.us().get(keys[10])))
									})));
							pc.write("</a><br><img src=");
							pc.write(Caster.toString(pc.us().get(keys[42])));
							pc.write("sp_.gif height=5><br>\r\n<font class=fsg>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
									("application.langd387_"+Caster.toString(pc.us().get(keys[10])))
									})));
							pc.write("\r\n</td></tr></table>\r\n</td></tr></table><br>\r\n\t\t\t");
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t");
					}
					else{
						pc.write("\r\n\r\n");
						// Available turns are taken from request.TURN82736 when that value already
						// exists in this request; otherwise they are derived from the session
						// TICK.
						if((true)) {
							if((ParameterExists.call(pc, "request.TURN82736"))){
								pc.us().set(keys[55],pc.requestScope().get(keys[56]));
							}
							else{
								pc.us().set(keys[57],pc.sessionScope().get(keys[58]));
								// TURN is the seconds since TICK divided by GETTURNMIN and
								// truncated: 3,700 seconds with GETTURNMIN 300 gives fix(12.33) =
								// 12.
								pc.us().set(keys[55],Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(keys[58]),pc.getTimeZone()), Now.call(pc))), pc.sessionScope().get(keys[59]))))));
								// Clamped to 0 at the bottom, for a TICK that lies in the future,
								// and to GETTURNMAX at the top, so GETTURNMAX 10 turns 12 into 10.
								if((Operator.compare(pc.us().get(keys[55]),0.0)<0)){
									pc.us().set(keys[55],ConstantsDouble._0);
								}
								if((Operator.compare(pc.us().get(keys[55]),pc.sessionScope().get(keys[60]))>0)){
									pc.us().set(keys[55],pc.sessionScope().get(keys[60]));
								}
								// Stored in both url and request scope under TURN82736, so a later
								// computation in the same request takes the branch above instead
								// of recalculating.
								pc.urlScope().set(keys[56],pc.us().get(keys[55]));
								pc.requestScope().set(keys[56],pc.us().get(keys[55]));
							}
						}
						pc.write("\r\n\r\n\t\t\t");
						// With no turn available, langc932 is appended and nothing is priced.
						if((Operator.compare(pc.us().get(keys[55]),0.0)<=0)){
							pc.write("\r\n\t\t\t\t");
							pc.us().set(keys[9],(Caster.toString(pc.us().get(keys[9]))+Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc932_"+Caster.toString(pc.us().get(keys[10])))
							}))));
							pc.write("\r\n\t\t\t\t\r\n\t\t\t");
						}
						else{
							pc.write("\r\n\t\t\t\t");
							if((true)) {
								// FAST builds ten times as many units per turn at six times the
								// unit cost; VFAST builds a hundred times as many at 25 times the
								// cost. FAST wins when both are posted.
								if((ParameterExists.call(pc, "form.FAST"))){
									pc.us().set(keys[33],Operator.multiplyRef(pc.us().get(keys[33]), ConstantsDouble._10));
									pc.us().set(keys[34],Operator.multiplyRef(pc.us().get(keys[34]), ConstantsDouble._6));
								}
								else if((ParameterExists.call(pc, "form.VFAST"))){
									pc.us().set(keys[33],Operator.multiplyRef(pc.us().get(keys[33]), ConstantsDouble._100));
									pc.us().set(keys[34],Operator.multiplyRef(pc.us().get(keys[34]), ConstantsDouble._25));
								}
								// REQTURN, the turns the order needs, rounds up: 50 units at
								// BAMOUNT 4 need ceil(12.5) = 13.
								pc.us().set(keys[61],Caster.toRef(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(pc.formScope().get(keys[31]), pc.us().get(keys[33]))))));
								// An order needing more turns than are available shrinks to what
								// TURN allows: with TURN 10 and BAMOUNT 4, the 50 units become 10
								// × 4 = 40.
								if((Operator.compare(pc.us().get(keys[61]),pc.us().get(keys[55]))>0)){
									pc.us().set(keys[61],pc.us().get(keys[55]));
									pc.formScope().set(keys[31],Operator.multiplyRef(pc.us().get(keys[61]), pc.us().get(keys[33])));
								}
								// TOTALCOST is unit cost times amount, so 40 units at BCOST 100
								// cost 4,000.
								pc.us().set(keys[62],Operator.multiplyRef(pc.us().get(keys[34]), pc.formScope().get(keys[31])));
								// An order costing more than the credit shrinks to the whole units
								// the credit covers: CREDIT 3,000 at BCOST 100 gives fix(30) = 30
								// units and TOTALCOST 3,000.
								if((Operator.compare(pc.us().get(keys[62]),pc.sessionScope().get(keys[47]))>0)){
									pc.formScope().set(keys[31],Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.sessionScope().get(keys[47]), pc.us().get(keys[34]))))));
									pc.us().set(keys[62],Operator.multiplyRef(pc.us().get(keys[34]), pc.formScope().get(keys[31])));
									// If not even one unit fits, langc929 is appended, which later
									// blocks the order.
									if((Operator.compare(pc.formScope().get(keys[31]),0.0)<=0)){
										pc.us().set(keys[9],(Caster.toString(pc.us().get(keys[9]))+Caster.toString(Evaluate.call(pc, new Object[]{
										("application.langc929_"+Caster.toString(pc.us().get(keys[10])))
										}))));
									}
								}
								// No order may exceed 30 turns' worth of units: BAMOUNT 4 caps the
								// amount at 120, and TOTALCOST is recomputed when the cap applies.
								pc.us().set(keys[63],Operator.multiplyRef(pc.us().get(keys[33]), ConstantsDouble._30));
								if((Operator.compare(pc.formScope().get(keys[31]),pc.us().get(keys[63]))>0)){
									pc.formScope().set(keys[31],pc.us().get(keys[63]));
									pc.us().set(keys[62],Operator.multiplyRef(pc.us().get(keys[34]), pc.formScope().get(keys[31])));
								}
								// REQTURN is recomputed from the final amount, so the 30-unit
								// example needs ceil(7.5) = 8 turns; this value is passed to
								// s_endturn.cfm.
								pc.us().set(keys[61],Caster.toRef(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(pc.formScope().get(keys[31]), pc.us().get(keys[33]))))));
								// checks the stock of each good needed for the order
								pc.us().set(KeyConstants._I,ConstantsDouble._1);
								while((Operator.compare(pc.us().get(KeyConstants._I),6.0)<=0)){
									// Only goods the type needs are checked. GoodCost1 to
									// GoodCost6 are variables named at run time, holding the need
									// per unit times the amount, such as 3 per unit × 30 units =
									// 90.
									if((Operator.compare(Evaluate.call(pc, new Object[]{
									("ship_g"+Caster.toString(pc.us().get(KeyConstants._I)))
									}),0.0)>0)){
										pc.setVariable(("GoodCost"+Caster.toString(pc.us().get(KeyConstants._I))), Operator.multiplyRef(Evaluate.call(pc, new Object[]{
										("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_g"+Caster.toString(pc.us().get(KeyConstants._I)))
										}), pc.formScope().get(keys[31])));
										// The first good whose session stock is below its cost
										// appends langc933 with that good's name, and the break
										// stops the loop, so at most one shortage is reported.
										if((Operator.compare(Evaluate.call(pc, new Object[]{
										("session.g"+Caster.toString(pc.us().get(KeyConstants._I)))
										}),Evaluate.call(pc, new Object[]{
										("GoodCost"+Caster.toString(pc.us().get(KeyConstants._I)))
										}))<0)){
											pc.us().set(keys[9],Caster.toString(pc.us().get(keys[9]))+" "+Caster.toString(Evaluate.call(pc, new Object[]{
											("application.langc933_"+Caster.toString(pc.us().get(keys[10])))
											}))+" "+Caster.toString(Evaluate.call(pc, new Object[]{
											("application.s_getvalue_good_"+Caster.toString(pc.us().get(KeyConstants._I))+"_name")
											})));
											break;
										}
									}
									pc.us().set(KeyConstants._I,Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
								}
							}
							pc.write("\r\n\r\n\t\t\t\t\r\n\t\t\t\t");
							// Everything below requires ERRORMSG to still be empty, so any earlier
							// text ends the order here. Because the goods loop did not break,
							// every GoodCost value read in the deduction loop has been set.
							if((Operator.compare(Len.call(pc, pc.us().get(keys[9])),0.0)==0)){
								pc.write("\r\n\r\n\r\n\r\n\r\n");
								// The session ship list may still be missing here, for example on
								// the uw path which skipped the first load, so the same load runs
								// again.
								if((Operator.compare(IsDefined.call(pc, ("session.ship"+Caster.toString(pc.us().get(keys[16])))),"NO")==0)){
									pc.write("\r\n\t");
									if((Operator.compare(pc.applicationScope().get(keys[12]),"uc")==0)){
										pc.write("\r\n\t\t");
										if((Operator.compare(IsNumeric.call(pc, pc.us().get(keys[16])),"NO")==0)||Operator.ct(pc.us().get(keys[16])," ")){
											pc.us().set(keys[16],ConstantsDouble._0);
										}
										pc.write("\r\n\t");
									}
									pc.write("\r\n\t");
									if((Operator.compare(pc.us().get(keys[16]),0.0)==0)){
										pc.write("\r\n\t\t");
										pc.outputStart();
										try {
											{
												Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:382");
												try {
													tag.hasBody(true);
													tag.setDatasource(pc.us().get(keys[26]));
													tag.setName("s");
													int __doStartTag=tag.doStartTag();
													if(__doStartTag!=Tag.SKIP_BODY) {
														pc.initBody(tag,__doStartTag);
														try {
															do {
																pc.write("select id, type, amount, power from ship_usero");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
																pc.write(" where userid=");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
															} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
														}
														catch(Throwable t) {
															tag.doCatch(t);
														}
														finally {
															if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
															tag.doFinally();
														}
													}
													if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
												}
												finally {
													((PageContextImpl)pc).reuse(tag);
												}
											}
										}
										finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t");
									}
									else{
										pc.write("\r\n\t\t");
										pc.outputStart();
										try {
											{
												Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:384");
												try {
													tag.hasBody(true);
													tag.setDatasource(pc.us().get(keys[26]));
													tag.setName("s");
													int __doStartTag=tag.doStartTag();
													if(__doStartTag!=Tag.SKIP_BODY) {
														pc.initBody(tag,__doStartTag);
														try {
															do {
																pc.write("select id, type, amount, power from ship_user");
																pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[8])), 1.0));
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
																pc.write(" where userid=");
																pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
																if((Operator.compare(pc.applicationScope().get(keys[12]),"uc")==0)){
																	pc.write(" and col=");
																	pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
																}
															} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
														}
														catch(Throwable t) {
															tag.doCatch(t);
														}
														finally {
															if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
															tag.doFinally();
														}
													}
													if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
												}
												finally {
													((PageContextImpl)pc).reuse(tag);
												}
											}
										}
										finally {
											pc.outputEnd();
										}
										pc.write("\r\n\t");
									}
									pc.write("\r\n\t");
									if((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),0.0)==0)){
										pc.write("\r\n\t\t");
										pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))), "");
										pc.write("\r\n\t");
									}
									else{
										pc.write("\r\n\t\t");
										if((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),1.0)==0)){
											pc.write("\r\n\t\t\t");
											if((true)) {
												pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))), pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
												pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_type"), pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
												pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_amount"), pc.get(pc.us().getCollection(KeyConstants._S), keys[31]));
												pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_power"), pc.get(pc.us().getCollection(KeyConstants._S), keys[43]));
											}
											pc.write("\r\n\t\t");
										}
										else{
											pc.write("\r\n\t\t\t");
											pc.us().set(keys[44],StructNew.call(pc));
											pc.write("\r\n\t\t\t");
											lucee.runtime.type.Query query=pc.getQuery("s");
											int pcId=pc.getId();
											int savedRow=query.getCurrentrow(pcId);
											if(query.getRecordcount()>0) {
												int startRow=1;
												NumberIterator iterator=NumberIterator.load(startRow,query.getRecordcount());
												pc.us().addQuery(query);
												int row=startRow-1;
												try{
													while(iterator.isValid(row+1) && query.go(iterator.current(),pcId)) {
														row=iterator.current();
														pc.write("\r\n\t\t\t\t");
														if((true)) {
															StructInsert.call(pc, Caster.toStruct(pc.us().get(keys[44])), Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[43]));
															pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"), pc.us().get(KeyConstants._TYPE));
															pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_amount"), pc.us().get(keys[31]));
															pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_power"), pc.us().get(keys[43]));
														}
														pc.write("\r\n\t\t\t");
													}
												}
												finally {
													query.go(savedRow,pcId);
													pc.us().removeQuery();
													NumberIterator.release(iterator);
												}
											}
											pc.write("\r\n\t\t\t");
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))), ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[44])), "numeric", "desc")));
											pc.write("\r\n\t\t");
										}
										pc.write("\r\n\t");
									}
									pc.write("\r\n");
								}
								pc.write("\r\n\r\n\r\n\r\n\t\t\t\t\t");
								// The stack limits below apply only to the player's own builds.
								if((Operator.compare(pc.us().get(keys[25]),0.0)==0)){
									pc.write("\r\n\t\t\t\t\t\t");
									// Starts as allowed; only the colony-0 checks below can clear
									// it.
									pc.us().set(keys[64],ConstantsDouble._1);
									pc.write("\r\n\t\t\t\t\t\t");
									// Colony 0 limits stacks: with fewer than two stacks any type
									// may be built, with exactly two only a type already among
									// them, and with more than two none.
									if((Operator.compare(pc.us().get(keys[16]),0.0)==0)){
										pc.write("\r\n\t\t\t\t\t\t\t");
										if((Operator.compare(ListLen.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{
										("session.ship"+Caster.toString(pc.us().get(keys[16])))
										})),","),2.0)>=0)){
											pc.write("\r\n\t\t\t\t\t\t\t\t");
											// Exactly two stacks: the flag is cleared and set
											// again only if one of the two already has type UST.
											if((Operator.compare(ListLen.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{
											("session.ship"+Caster.toString(pc.us().get(keys[16])))
											})),","),2.0)==0)){
												pc.write("\r\n\t\t\t\t\t\t\t\t\t");
												pc.us().set(keys[64],ConstantsDouble._0);
												pc.write("\r\n\t\t\t\t\t\t\t\t\t");
												{
													Array arr = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc, new Object[]{
													("session.ship"+Caster.toString(pc.us().get(keys[16])))
													})),",");
													int count = arr.size();
													VariableReference ref = VariableInterpreter.getVariableReference(pc,"i");
													for(int i = 1;i <= count;i++) {
														ref.set(pc,arr.getE(i));
														pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
														if((Operator.compare(Evaluate.call(pc, new Object[]{
														("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._I))+"_type")
														}),pc.us().get(keys[14]))==0)){
															pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
															pc.us().set(keys[64],ConstantsDouble._1);
															pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
														}
														pc.write("\r\n\t\t\t\t\t\t\t\t\t");
													}
												}
												pc.write("\r\n\t\t\t\t\t\t\t\t");
											}
											else{
												pc.write("\r\n\t\t\t\t\t\t\t\t\t");
												// More than two stacks at colony 0: the order is
												// refused.
												pc.us().set(keys[64],ConstantsDouble._0);
												pc.write("\r\n\t\t\t\t\t\t\t\t");
											}
											pc.write("\r\n\t\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t\t");
									}
									pc.write("\r\n\r\n\t\t\t\t\t\t");
									// A refused build replaces ERRORMSG with langd388 followed by
									// the application EN_OUTPOST_NAME.
									if((Operator.compare(pc.us().get(keys[64]),0.0)==0)){
										pc.write("\r\n\t\t\t\t\t\t\t");
										pc.us().set(keys[9],(Caster.toString(Evaluate.call(pc, new Object[]{
										("application.langd388_"+Caster.toString(pc.us().get(keys[10])))
										}))+" "+Caster.toString(pc.applicationScope().get(keys[65]))));
										pc.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
									}
									else if(((Operator.compare(pc.us().get(keys[29]),0.0)==0)&&(Operator.compare(ListLen.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{
									("session.ship"+Caster.toString(pc.us().get(keys[16])))
									}))),pc.applicationScope().get(keys[66]))>=0))){
										pc.write("\r\n\t\t\t\t\t\t\t");
										// A new stack (TEMPID 0) at a colony that already holds
										// ATTACKSTACK or more stacks is refused with langc934, the
										// limit and langd389.
										pc.us().set(keys[9],(Caster.toString(Evaluate.call(pc, new Object[]{
										("application.langc934_"+Caster.toString(pc.us().get(keys[10])))
										}))+" "+Caster.toString(pc.applicationScope().get(keys[66]))+"<br>"+Caster.toString(Evaluate.call(pc, new Object[]{
										("application.langd389_"+Caster.toString(pc.us().get(keys[10])))
										}))));
										pc.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t\t");
								// Power check on both paths: the string POWER+(AMOUNT*power) is
								// evaluated, so "1000+(30*50)" gives 2,500, and the order is
								// refused when the result exceeds MAXPR.
								if((Operator.compare(Evaluate.call(pc, new Object[]{
								(Caster.toString(pc.sessionScope().get(keys[43]))+"+("+Caster.toString(pc.formScope().get(keys[31]))+"*"+Caster.toString(Evaluate.call(pc, new Object[]{
								("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
								}))+")")
								}),pc.us().get(keys[2]))>0)){
									pc.write("\r\n\t\t\t\t\t\t");
									// The limit shown is MAXPR divided by 1E09 and truncated.
									pc.us().set(keys[9],("Pr too high (over "+Caster.toString(Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[2]), Caster.toDouble(1E09))))))+") ! Disband some ships first"));
									pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
								}
								else if(((Operator.compare(pc.urlScope().get(keys[13]),0.0)==0)&&(Operator.compare(Evaluate.call(pc, new Object[]{
								("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_class")
								}),20.0)==0))){
									pc.write("\r\n\t\t\t\t\t\t");
									// With url CI 0, class 20 types are refused with this fixed
									// text.
									pc.us().set(keys[9],"Unable to build Starbases in outpost");
									pc.write("\r\n\t\t\t\t\t");
								}
								else if(((Operator.compare(pc.urlScope().get(keys[13]),0.0)==0)&&(Operator.compare(Evaluate.call(pc, new Object[]{
								("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_capture")
								}),0.0)>0))){
									pc.write("\r\n\t\t\t\t\t\t");
									// With url CI 0, types with a positive capture value are also
									// refused, with langd391.
									pc.us().set(keys[9],Evaluate.call(pc, new Object[]{
									("application.langd391_"+Caster.toString(pc.us().get(keys[10])))
									}));
									pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
								}
								pc.write("\r\n\r\n\t\t\t\t\t");
								// Last gate: with ERRORMSG still empty, the order is written to
								// the session and to the SQL strings handed to s_endturn.cfm.
								if((Operator.compare(Len.call(pc, pc.us().get(keys[9])),0.0)==0)){
									pc.write("\r\n\t\t\t\t\t\t");
									if((true)) {
										if((Operator.compare(pc.us().get(keys[25]),0.0)==0)){
											// For an existing stack its current amount is read
											// from the session; if that entry is gone, TEMPID and
											// S_AMOUNT are zeroed so the stack is treated as new
											// and inserted.
											if((Operator.compare(pc.us().get(keys[29]),0.0)>0)){
												if((IsDefined.call(pc, ("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(keys[29]))+"_amount")))){
													pc.us().set(keys[30],Evaluate.call(pc, new Object[]{
													("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(keys[29]))+"_amount")
													}));
												}
												else{
													pc.us().set(keys[30],ConstantsDouble._0);
													pc.us().set(keys[29],ConstantsDouble._0);
												}
											}
											// Any cached session.shiplist for this colony is
											// deleted, since stack amounts are about to change.
											if((IsDefined.call(pc, ("session.shiplist"+Caster.toString(pc.us().get(keys[16])))))){
												StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), ("shiplist"+Caster.toString(pc.us().get(keys[16]))));
											}
											// Session POWER grows by the amount times the type's
											// power, and session SHIPUPKEEP by the amount times
											// the per-unit upkeep computed earlier.
											pc.sessionScope().set(keys[43],Operator.plusRef(pc.sessionScope().get(keys[43]), Operator.multiplyRef(pc.formScope().get(keys[31]), Evaluate.call(pc, new Object[]{
											("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
											}))));
											pc.sessionScope().set(keys[28],Operator.plusRef(pc.sessionScope().get(keys[28]), Operator.multiplyRef(pc.formScope().get(keys[31]), pc.us().get(keys[28]))));
										}
										// Credit is charged on both paths, including builds into
										// the uw user's fleet.
										pc.sessionScope().set(keys[47],Operator.minusRef(pc.sessionScope().get(keys[47]), pc.us().get(keys[62])));
										// EXTRAQUERY collects complete statements and EXTQUERY
										// collects extra column assignments, each starting with a
										// comma; both are passed to s_endturn.cfm.
										pc.us().set(keys[67],"");
										pc.us().set(keys[68],"");
										// The deduction loop runs only when at least one of the
										// six goods needs is positive.
										if((Operator.compare(pc.us().get(keys[35]),0.0)>0)||(Operator.compare(pc.us().get(keys[36]),0.0)>0)||(Operator.compare(pc.us().get(keys[37]),0.0)>0)||(Operator.compare(pc.us().get(keys[38]),0.0)>0)||(Operator.compare(pc.us().get(keys[39]),0.0)>0)||(Operator.compare(pc.us().get(keys[40]),0.0)>0)){
											// takes the used goods out of the stock
											pc.us().set(KeyConstants._I,ConstantsDouble._1);
											while((Operator.compare(pc.us().get(KeyConstants._I),6.0)<=0)){
												if((Operator.compare(Evaluate.call(pc, new Object[]{
												("ship_g"+Caster.toString(pc.us().get(KeyConstants._I)))
												}),0.0)>0)){
													// TEMP1 is reused here as scratch for one good's
													// cost.
													pc.us().set(keys[63],Evaluate.call(pc, new Object[]{
													("GoodCost"+Caster.toString(pc.us().get(KeyConstants._I)))
													}));
													pc.setVariable(("session.g"+Caster.toString(pc.us().get(KeyConstants._I))), Operator.minusRef(Evaluate.call(pc, new Object[]{
													("session.g"+Caster.toString(pc.us().get(KeyConstants._I)))
													}), pc.us().get(keys[63])));
													// Each deduction appends the new stock, building up
													// text like ",g1=40,g3=7".
													pc.us().set(keys[67],Caster.toString(pc.us().get(keys[67]))+",g"+Caster.toString(pc.us().get(KeyConstants._I))+"="+Caster.toString(Evaluate.call(pc, new Object[]{
													("session.g"+Caster.toString(pc.us().get(KeyConstants._I)))
													})));
												}
												pc.us().set(KeyConstants._I,Operator.plusRef(pc.us().get(KeyConstants._I), ConstantsDouble._1));
											}
										}
										if((Operator.compare(pc.us().get(keys[67]),"")!=0)){
											// Mid from position 2 drops the leading comma, so
											// ",g1=40,g3=7" becomes "g1=40,g3=7" inside the update
											// user_good statement for this USERID.
											pc.us().set(keys[67],("update user_good set "+Mid.call(pc, Caster.toString(pc.us().get(keys[67])), 2.0, 9999.0)+" where id="+Caster.toString(pc.sessionScope().get(keys[8]))+";"));
										}
										if((Operator.compare(pc.us().get(keys[16]),0.0)==0)){
											// Colony 0 also adds the amount times power divided by
											// 1,000, truncated, to both s_outpost and s_outpost2;
											// 30 units at power 50 add fix(1.5) = 1.
											pc.us().set(keys[68],Caster.toString(pc.us().get(keys[68]))+",s_outpost=s_outpost+"+Caster.toString(Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(pc.formScope().get(keys[31]), Evaluate.call(pc, new Object[]{
											("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
											})), Caster.toDouble(1000.0))))))+",s_outpost2=s_outpost2+"+Caster.toString(Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(pc.formScope().get(keys[31]), Evaluate.call(pc, new Object[]{
											("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
											})), Caster.toDouble(1000.0)))))));
										}
										// TEMPID 0 means a new stack row must be inserted;
										// NEWSHIPTYPEFLAG makes the page read that row back after
										// s_endturn.cfm has run.
										if((Operator.compare(pc.us().get(keys[29]),0.0)==0)){
											pc.us().set(keys[69],ConstantsDouble._1);
											if((Operator.compare(pc.applicationScope().get(keys[12]),"UC")==0)){
												if((Operator.compare(pc.us().get(keys[16]),0.0)==0)){
													// annex for a colony-0 row on a UC server: the
													// session ANNEX is used only when ANNEXHELP is 1 and
													// ANNEX is not empty, otherwise the literal null
													// goes into the SQL.
													if((Operator.compare(pc.sessionScope().get(keys[70]),1.0)==0)&&(Operator.compare(Len.call(pc, pc.sessionScope().get(keys[71])),0.0)>0)){
														pc.us().set(keys[72],pc.sessionScope().get(keys[71]));
														if((Operator.compare(Len.call(pc, pc.us().get(keys[72])),0.0)==0)){
															pc.us().set(keys[72],"null");
														}
													}
													else{
														pc.us().set(keys[72],"null");
													}
													// An empty session FED also becomes the literal null
													// in the insert.
													pc.us().set(keys[73],pc.sessionScope().get(keys[7]));
													if((Operator.compare(Len.call(pc, pc.us().get(keys[73])),0.0)==0)){
														pc.us().set(keys[73],"null");
													}
													// The power column is evaluated from the string
													// amount*power, so "30*50" gives 1500.
													pc.us().set(keys[67],Caster.toString(pc.us().get(keys[67]))+" insert into ship_usero"+Caster.toString(pc.sessionScope().get(keys[1]))+" (userid,type,amount,power,annex,fed) values ("+Caster.toString(pc.sessionScope().get(keys[8]))+", "+Caster.toString(pc.us().get(keys[14]))+", "+Caster.toString(pc.formScope().get(keys[31]))+", "+Caster.toString(Evaluate.call(pc, new Object[]{
													(Caster.toString(pc.formScope().get(keys[31]))+"*"+Caster.toString(Evaluate.call(pc, new Object[]{
													("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
													})))
													}))+", "+Caster.toString(pc.us().get(keys[72]))+", "+Caster.toString(pc.us().get(keys[73]))+");");
												}
												else{
													// Other colonies on a UC server store col as well,
													// in the table chosen by the last character of
													// USERID.
													pc.us().set(keys[67],Caster.toString(pc.us().get(keys[67]))+" insert into ship_user"+Right.call(pc, Caster.toString(pc.sessionScope().get(keys[8])), 1.0)+Caster.toString(pc.sessionScope().get(keys[1]))+" (userid,col,type,amount,power) values ("+Caster.toString(pc.sessionScope().get(keys[8]))+", "+Caster.toString(pc.us().get(keys[16]))+", "+Caster.toString(pc.us().get(keys[14]))+", "+Caster.toString(pc.formScope().get(keys[31]))+", "+Caster.toString(Evaluate.call(pc, new Object[]{
													(Caster.toString(pc.formScope().get(keys[31]))+"*"+Caster.toString(Evaluate.call(pc, new Object[]{
													("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
													})))
													}))+");");
												}
											}
											else{
												// Non-UC servers insert without col, annex or fed.
												pc.us().set(keys[67],Caster.toString(pc.us().get(keys[67]))+" insert into ship_user"+Right.call(pc, Caster.toString(pc.sessionScope().get(keys[8])), 1.0)+Caster.toString(pc.sessionScope().get(keys[1]))+" (userid,type,amount,power) values ("+Caster.toString(pc.sessionScope().get(keys[8]))+", "+Caster.toString(pc.us().get(keys[14]))+", "+Caster.toString(pc.formScope().get(keys[31]))+", "+Caster.toString(Evaluate.call(pc, new Object[]{
												(Caster.toString(pc.formScope().get(keys[31]))+"*"+Caster.toString(Evaluate.call(pc, new Object[]{
												("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
												})))
												}))+");");
											}
										}
										else{
											// Existing stack: the new amount is the old S_AMOUNT
											// plus the order, and its power is recomputed from
											// that total, so 20 + 30 = 50 units at power 50 gives
											// 2,500.
											pc.us().set(keys[74],Operator.plusRef(pc.us().get(keys[30]), pc.formScope().get(keys[31])));
											pc.us().set(keys[30],Operator.plusRef(pc.us().get(keys[30]), pc.formScope().get(keys[31])));
											pc.us().set(keys[75],Operator.multiplyRef(pc.us().get(keys[74]), Evaluate.call(pc, new Object[]{
											("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
											})));
											if((Operator.compare(pc.us().get(keys[25]),0.0)==0)){
												// The player's own stack also updates the session
												// copies of amount and power before the row update
												// is queued.
												pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(keys[29]))+"_amount"), pc.us().get(keys[74]));
												pc.us().set(keys[30],pc.us().get(keys[74]));
												pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(keys[29]))+"_power"), pc.us().get(keys[75]));
												if((Operator.compare(pc.us().get(keys[16]),0.0)==0)){
													pc.us().set(keys[67],Caster.toString(pc.us().get(keys[67]))+" update ship_usero"+Caster.toString(pc.sessionScope().get(keys[1]))+" set amount="+Caster.toString(pc.us().get(keys[74]))+", power="+Caster.toString(pc.us().get(keys[75]))+" where id="+Caster.toString(pc.us().get(keys[29]))+"; ");
												}
												else{
													pc.us().set(keys[67],Caster.toString(pc.us().get(keys[67]))+" update ship_user"+Right.call(pc, Caster.toString(pc.sessionScope().get(keys[8])), 1.0)+Caster.toString(pc.sessionScope().get(keys[1]))+" set amount="+Caster.toString(pc.us().get(keys[74]))+", power="+Caster.toString(pc.us().get(keys[75]))+" where id="+Caster.toString(pc.us().get(keys[29]))+"; ");
												}
											}
											else{
												// The uw path updates the stack in the uw user's
												// table, adds the new stack power to that user's
												// power and sets that user's protection to five days
												// before now.
												pc.us().set(keys[67],Caster.toString(pc.us().get(keys[67]))+" update ship_user"+Right.call(pc, Caster.toString(pc.us().get(keys[6])), 1.0)+Caster.toString(pc.sessionScope().get(keys[1]))+" set amount="+Caster.toString(pc.us().get(keys[74]))+", power="+Caster.toString(pc.us().get(keys[75]))+" where id="+Caster.toString(pc.us().get(keys[29]))+"; update `user` set power=power+"+Caster.toString(pc.us().get(keys[75]))+",protection="+Caster.toString(DateAdd.call(pc, "d", -5.0, Now.call(pc)))+" where id="+Caster.toString(pc.us().get(keys[6]))+";");
											}
										}
										// Extra columns for the player's user row: power always
										// gets the session POWER, and some cases also set
										// protection to five days before now.
										if((Operator.compare(pc.us().get(keys[25]),0.0)==0)){
											// Own builds of a class below 20 at a colony other
											// than "0" reset session PLANETLOST and add the
											// protection column.
											if(((Operator.compare(Evaluate.call(pc, new Object[]{
											("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_class")
											}),20.0)<0)&&(Operator.compare(pc.us().get(keys[16]),"0")!=0))){
												pc.sessionScope().set(keys[76],ConstantsDouble._0);
												pc.us().set(keys[68],Caster.toString(pc.us().get(keys[68]))+",protection="+Caster.toString(DateAdd.call(pc, "d", -5.0, Now.call(pc)))+",power="+Caster.toString(pc.sessionScope().get(keys[43])));
											}
											else{
												pc.us().set(keys[68],Caster.toString(pc.us().get(keys[68]))+",power="+Caster.toString(pc.sessionScope().get(keys[43])));
											}
										}
										else if((Operator.compare(Evaluate.call(pc, new Object[]{
										("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_class")
										}),20.0)<0)){
											// uw path with a class below 20: protection is added
											// only when PLANETLOST has reached DPTOKEN, and
											// PLANETLOST is reset either way.
											if((Operator.compare(pc.sessionScope().get(keys[76]),pc.applicationScope().get(keys[77]))>=0)){
												pc.us().set(keys[68],Caster.toString(pc.us().get(keys[68]))+",protection="+Caster.toString(DateAdd.call(pc, "d", -5.0, Now.call(pc)))+",power="+Caster.toString(pc.sessionScope().get(keys[43])));
											}
											else{
												pc.us().set(keys[68],Caster.toString(pc.us().get(keys[68]))+",power="+Caster.toString(pc.sessionScope().get(keys[43])));
											}
											pc.sessionScope().set(keys[76],ConstantsDouble._0);
										}
										else{
											pc.us().set(keys[68],Caster.toString(pc.us().get(keys[68]))+",power="+Caster.toString(pc.sessionScope().get(keys[43])));
										}
									}
									pc.write("\r\n\r\n\t\t\t\t\t\t");
									pc.outputStart();
									try {
										// Success line showing the cost with thousands separators
										// and the number of units ordered.
										pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
										pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
												("application.langc935_"+Caster.toString(pc.us().get(keys[10])))
												})));
										pc.write(" $ ");
										pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[62]),"_,_,_,_,_,_,_,_,_")));
										pc.write(" ");
										pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
												("application.langc936_"+Caster.toString(pc.us().get(keys[10])))
												})));
										pc.write(" ");
										pc.write(Trim.call(pc, NumberFormat.call(pc, pc.formScope().get(keys[31]),"_,_,_,_,_,_,_,_,_")));
										pc.write(" ");
										pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
												("application.langc937_"+Caster.toString(pc.us().get(keys[10])))
												})));
										pc.write("</td></tr></table></td></tr></table><img src=");
										pc.write(Caster.toString(pc.us().get(keys[42])));
										pc.write("sp_.gif height=5><br>");
									}
									finally {
										pc.outputEnd();
									}
									pc.write("\r\n\r\n\t\t\t\t\t\t");
									{
										// Hands REQTURN, EXTQUERY and EXTRAQUERY to s_endturn.cfm
										// as endturn, extquery and extraquery; this runs before
										// any new row is read back below.
										Module tag=(Module) ((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/f_mi_ship2.cfm:549");
										try {
											tag.hasBody(false);
											tag.setDynamicAttribute(null,KeyConstants._template,"s_endturn.cfm");
											tag.setDynamicAttribute(null,keys[78],pc.us().get(keys[61]));
											tag.setDynamicAttribute(null,keys[79],pc.us().get(keys[68]));
											tag.setDynamicAttribute(null,keys[80],pc.us().get(keys[67]));
											tag.doStartTag();
											if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										}
										finally {
											((PageContextImpl)pc).reuse(tag);
										}
									}
									pc.write("\r\n\t\t\t\t\t\t");
									pc.outputStart();
									try {
										pc.write("<img src=");
										pc.write(Caster.toString(pc.us().get(keys[42])));
										pc.write("sp_.gif height=5><br>");
									}
									finally {
										pc.outputEnd();
									}
									pc.write("\r\n\r\n\t\t\t\t\t\t");
									// A newly inserted stack is read back with LIMIT 0,1 to learn
									// its id, which is then appended to the session list with its
									// type, amount and power.
									if((ParameterExists.call(pc, "NEWSHIPTYPEFLAG"))){
										pc.write("\r\n\t\t\t\t\t\t\t");
										// url CI 0 reads ship_usero plus SERVER; otherwise
										// ship_user with the USERID suffix, filtered by col on a
										// UC server.
										if((Operator.compare(pc.urlScope().get(keys[13]),0.0)==0)){
											pc.write("\r\n\t\t\t\t\t\t\t\t");
											pc.outputStart();
											try {
												{
													Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:554");
													try {
														tag.hasBody(true);
														tag.setDatasource(pc.us().get(keys[26]));
														tag.setName("s");
														int __doStartTag=tag.doStartTag();
														if(__doStartTag!=Tag.SKIP_BODY) {
															pc.initBody(tag,__doStartTag);
															try {
																do {
																	pc.write("select id, type, amount, power from ship_usero");
																	pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
																	pc.write(" where userid=");
																	pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
																	pc.write(" and type=");
																	pc.writePSQ(Caster.toString(pc.us().get(keys[14])));
																	pc.write(" LIMIT 0,1");
																} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
															}
															catch(Throwable t) {
																tag.doCatch(t);
															}
															finally {
																if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
																tag.doFinally();
															}
														}
														if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
													}
													finally {
														((PageContextImpl)pc).reuse(tag);
													}
												}
											}
											finally {
												pc.outputEnd();
											}
											pc.write("\r\n\t\t\t\t\t\t\t");
										}
										else{
											pc.write("\r\n\t\t\t\t\t\t\t\t");
											pc.outputStart();
											try {
												{
													Query tag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_ship2.cfm:556");
													try {
														tag.hasBody(true);
														tag.setDatasource(pc.us().get(keys[26]));
														tag.setName("s");
														int __doStartTag=tag.doStartTag();
														if(__doStartTag!=Tag.SKIP_BODY) {
															pc.initBody(tag,__doStartTag);
															try {
																do {
																	pc.write("select id, type, amount, power from ship_user");
																	pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[8])), 1.0));
																	pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[1])));
																	pc.write(" where userid=");
																	pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
																	if((Operator.compare(pc.applicationScope().get(keys[12]),"UC")==0)){
																		pc.write(" and col=");
																		pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
																	}
																	pc.write(" and type=");
																	pc.writePSQ(Caster.toString(pc.us().get(keys[14])));
																	pc.write(" LIMIT 0,1");
																} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
															}
															catch(Throwable t) {
																tag.doCatch(t);
															}
															finally {
																if(__doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
																tag.doFinally();
															}
														}
														if(tag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
													}
													finally {
														((PageContextImpl)pc).reuse(tag);
													}
												}
											}
											finally {
												pc.outputEnd();
											}
											pc.write("\r\n\t\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t\t\t");
										if((true)) {
											// TEMPID and S_AMOUNT take the new row's values so the
											// form below shows the new stack.
											pc.us().set(keys[29],pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))), ListAppend.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{
											("session.ship"+Caster.toString(pc.us().get(keys[16])))
											})), Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)), ","));
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_type"), pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_amount"), pc.get(pc.us().getCollection(KeyConstants._S), keys[31]));
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID))+"_power"), pc.get(pc.us().getCollection(KeyConstants._S), keys[43]));
											pc.us().set(keys[30],pc.get(pc.us().getCollection(KeyConstants._S), keys[31]));
										}
										pc.write("\r\n\t\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t\t\t");
									// SORTSHIPLISTFLAG is set right before the ParameterExists
									// test that guards the resort below.
									pc.us().set(keys[81],ConstantsDouble._1);
									pc.write("\r\n\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
									if((ParameterExists.call(pc, "SORTSHIPLISTFLAG"))){
										pc.write("\r\n\t\t\t\t\t\t");
										// A list with no comma holds a single id and needs no
										// sorting.
										if((Operator.ct(Evaluate.call(pc, new Object[]{
										("session.ship"+Caster.toString(pc.us().get(keys[16])))
										}),","))){
											pc.write("\r\n\t\t\t\t\t\t\t");
											pc.us().set(keys[44],StructNew.call(pc));
											pc.write("\r\n\t\t\t\t\t\t\t");
											{
												Array arr = ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc, new Object[]{
												("session.ship"+Caster.toString(pc.us().get(keys[16])))
												})),",");
												int count = arr.size();
												VariableReference ref = VariableInterpreter.getVariableReference(pc,"id");
												for(int i = 1;i <= count;i++) {
													ref.set(pc,arr.getE(i));
													pc.write("\r\n\t\t\t\t\t\t\t\t");
													// The true argument lets StructInsert overwrite a
													// key that is already present instead of failing.
													StructInsert.call(pc, Caster.toStruct(pc.us().get(keys[44])), Caster.toString(pc.us().get(KeyConstants._ID)), Evaluate.call(pc, new Object[]{
													("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_power")
													}),true);
													pc.write("\r\n\t\t\t\t\t\t\t");
												}
											}
											pc.write("\r\n\t\t\t\t\t\t\t");
											// The list is rebuilt in the same power-descending
											// order as the first load.
											pc.setVariable(("session.ship"+Caster.toString(pc.us().get(keys[16]))), ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(keys[44])), "numeric", "desc")));
											pc.write("\r\n\t\t\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t\t\t");
									}
									pc.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
								}
								pc.write("\r\n\t\t\t\t");
							}
							pc.write("\r\n\t\t\t");
						}
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t");
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			if((true)) {
				// Any text collected in ERRORMSG is printed in a box above the form.
				if((Operator.compare(pc.us().get(keys[9]),"")!=0)){
					WriteOutput.call(pc, "<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>"+Caster.toString(pc.us().get(keys[9]))+"</td></tr></table></td></tr></table><br><img src="+Caster.toString(pc.us().get(keys[42]))+"sp_.gif height=10><br>");
				}
				// SPECIALMSG gathers the type's traits, each as a line break and a dash followed
				// by a language text: no return fire, long range, capture.
				pc.us().set(keys[82],"");
				if((Operator.compare(Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_returnfire")
				}),0.0)==0)){
					pc.us().set(keys[82],Caster.toString(pc.us().get(keys[82]))+"<br>&nbsp;- "+Caster.toString(Evaluate.call(pc, new Object[]{
					("application.langd1259_"+Caster.toString(pc.us().get(keys[10])))
					})));
				}
				if((Operator.compare(Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_longrange")
				}),1.0)==0)){
					pc.us().set(keys[82],Caster.toString(pc.us().get(keys[82]))+"<br>&nbsp;- "+Caster.toString(Evaluate.call(pc, new Object[]{
					("application.langd1260_"+Caster.toString(pc.us().get(keys[10])))
					})));
				}
				// capture is cast to a boolean, so any non-zero number adds the capture line.
				if((Caster.toBooleanValue(Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_capture")
				})))){
					pc.us().set(keys[82],Caster.toString(pc.us().get(keys[82]))+"<br>&nbsp;- "+Caster.toString(Evaluate.call(pc, new Object[]{
					("application.langd1269_"+Caster.toString(pc.us().get(keys[10])))
					})));
				}
			}
			pc.write("\r\n");
			pc.outputStart();
			try {
				// The form posts back with f from the url, ci set to UCI2 (the colony originally
				// asked for) and st set to UST; uwflag=1 is added for builds into another player's
				// fleet.
				pc.write("\r\n<table cellspacing=0 cellpadding=0><tr><td align=center>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=");
				pc.write(Caster.toString(pc.us().get(keys[21])));
				pc.write("?");
				pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
				pc.write("f=");
				pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
				pc.write("&ci=");
				pc.write(Caster.toString(pc.us().get(keys[17])));
				pc.write("&st=");
				pc.write(Caster.toString(pc.us().get(keys[14])));
				if((Operator.compare(pc.us().get(keys[25]),1.0)==0)){
					pc.write("&uwflag=1");
				}
				pc.write(" method=post>\r\n<tr class=tb0><td align=center align=center colspan=3>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc938_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td></tr>\r\n<tr class=tb1 align=right><td class=fs><font class=cg>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc939_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td><td class=fs colspan=2 align=left><font class=cg>  ");
				// Current stack size: S_AMOUNT when it exists, else the session amount for TEMPID,
				// else 0.
				if((ParameterExists.call(pc, "S_AMOUNT"))){
					pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[30]),"_,_,_,_,_,_,_,_,_,_")));
				}
				else if((IsDefined.call(pc, ("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(keys[29]))+"_amount")))){
					pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{
					("session.ship"+Caster.toString(pc.us().get(keys[16]))+"_"+Caster.toString(pc.us().get(keys[29]))+"_amount")
					}),"_,_,_,_,_,_,_,_,_,_")));
				}
				else{
					pc.write("0");
				}
				pc.write(" ");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc937_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td></tr>\r\n");
				// BAMOUNT is shown with one decimal only when its text contains a period, so 2.5
				// keeps its decimal and 6 does not; TEMP1 holds the formatted text.
				if((Operator.ct(pc.us().get(keys[33]),"."))){
					pc.write("\r\n\t");
					pc.us().set(keys[63],Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[33]),"_,_,_,_,_,_,_,_,_,_._")));
					pc.write("\r\n");
				}
				else{
					pc.write("\r\n\t");
					pc.us().set(keys[63],Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[33]),"_,_,_,_,_,_,_,_,_,_")));
					pc.write("\r\n");
				}
				pc.write("\r\n<tr class=tb1 align=right><td>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc940_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td><td nowrap>");
				pc.write(Caster.toString(pc.us().get(keys[63])));
				pc.write("</td><td align=left><font class=fsg>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc941_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td></tr>\r\n<tr class=tb1 align=right><td>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc942_"+Caster.toString(pc.us().get(keys[10])))
						})));
				// The amount field is refilled with the posted value, HTML-escaped, so a refused
				// order can be corrected and sent again.
				pc.write("</td><td width=1%><input type=text value=\"");
				if((ParameterExists.call(pc, "form.AMOUNT"))){
					pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[31]))));
				}
				pc.write("\" size=6 maxlength=7 name=amount></td><td align=left>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc937_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td></tr>\r\n<tr class=tb1><td align=right>");
				// The back button to mi_ship appears only when FRB1 is empty.
				if((Operator.compare(Len.call(pc, pc.us().get(keys[83])),0.0)==0)){
					pc.write("<input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc1055_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write(" \" class=res onclick=document.location='");
					pc.write(Caster.toString(pc.us().get(keys[21])));
					pc.write("?");
					pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[22])));
					pc.write("f=mi_ship&ci=");
					pc.write(Caster.toString(pc.us().get(keys[17])));
					if((Operator.compare(pc.us().get(keys[25]),1.0)==0)){
						pc.write("&uwflag=1");
					}
					pc.write("';>");
				}
				pc.write("</td><td colspan=2>");
				// Fast and very fast buttons appear only for a session PLANETCOUNT of 60,000 or
				// more; the hint text further down follows the same test.
				if((Operator.compare(pc.sessionScope().get(keys[84]),60000.0)>=0)){
					pc.write("<img src=");
					pc.write(Caster.toString(pc.us().get(keys[42])));
					pc.write("sp_.gif height=5><br><input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc1056_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write(" \" name=build><br><img src=");
					pc.write(Caster.toString(pc.us().get(keys[42])));
					pc.write("sp_.gif height=5><br><input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc1057_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write(" \" name=fast class=res> <input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc1058_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write(" \" name=vfast class=res><br><img src=");
					pc.write(Caster.toString(pc.us().get(keys[42])));
					pc.write("sp_.gif height=5>");
				}
				else{
					pc.write("<input type=submit value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc1056_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write(" \" name=build>");
				}
				pc.write("</td></tr>\r\n</form>\r\n</table></td></tr></table>\r\n<font class=fs>");
				if((Operator.compare(pc.sessionScope().get(keys[84]),60000.0)>=0)){
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langd395_"+Caster.toString(pc.us().get(keys[10])))
							})));
				}
				else{
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langd392_"+Caster.toString(pc.us().get(keys[10])))
							})));
				}
				pc.write("</font><br>\r\n<img src=");
				pc.write(Caster.toString(pc.us().get(keys[42])));
				pc.write("sp_.gif height=4><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><td></td><td class=fs>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc943_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td><td class=fs>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc944_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td></tr>\r\n<tr class=tb1 align=right><td class=fs>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc945_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td><td class=fs>");
				// Cost row showing the current CREDIT next to BCOST, which by now may include the
				// race, overmind and fast or vfast multipliers of this request.
				pc.write(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(keys[47]),"_,_,_,_,_,_,_,_,_,_")));
				pc.write("</td><td class=fs>");
				pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[34]),"_,_,_,_,_,_,_,_,_,_")));
				pc.write("</td></tr>\r\n");
				{
					// Goods rows for i from 1 to 6: stock from session.g plus i and need per unit
					// from ship_g plus i, with goods the type does not need shown greyed.
					double begin=1.0;
					double end=6.0;
					double step=1.0;
					boolean up=step>0.0;
					if(step!=0.0) {
						VariableReference ref = VariableInterpreter.getVariableReference(pc,"i");
						ref.set(begin);
						double index=begin;
						while(up ? !(index>end) : index>=end){
							// TEMP1 is reused as scratch for the need per unit of good i.
							pc.us().set(keys[63],Evaluate.call(pc, new Object[]{
							("ship_g"+Caster.toString(pc.us().get(KeyConstants._I)))
							}));
							pc.write("\r\n<tr class=tb1 align=right><td class=fs>");
							if((Operator.compare(pc.us().get(keys[63]),0.0)==0)){
								pc.write("<font class=cg>");
							}
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.s_getvalue_good_"+Caster.toString(pc.us().get(KeyConstants._I))+"_name")
							})));
							pc.write("</td><td class=fs>");
							if((Operator.compare(pc.us().get(keys[63]),0.0)==0)){
								pc.write("<font class=cg>");
							}
							pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{
							("session.g"+Caster.toString(pc.us().get(KeyConstants._I)))
							}),"_,_,_,_,_,_,_,_,_,_")));
							pc.write("</td><td class=fs>");
							if((Operator.compare(pc.us().get(keys[63]),0.0)==0)){
								pc.write("<font class=cg>");
							}
							pc.write(" ");
							pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{
							("ship_g"+Caster.toString(pc.us().get(KeyConstants._I)))
							}),"_,_,_,_,_,_,_,_,_,_")));
							pc.write("</td></tr>\r\n");
							ref.set(index+=step);
						}
					}
				}
				pc.write("\r\n</table></td></tr></table>\r\n<img src=");
				pc.write(Caster.toString(pc.us().get(keys[42])));
				pc.write("sp_.gif height=30 width=1><br><font class=ft>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc946_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</font><br><img src=");
				pc.write(Caster.toString(pc.us().get(keys[42])));
				pc.write("sp_.gif height=5 width=180><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100% align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><td colspan=2 align=center>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc947_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td></tr>\r\n\r\n<tr class=tb1><td align=right width=45%>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc948_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td><td width=55%>");
				// Stats rows for type UST; the range row appears only when weapon is positive and
				// the scanner row only when scanner is positive.
				pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_power")
				}),"_,_,_,_,_,_,_,_,_,_")));
				pc.write("</td></tr>\r\n<tr class=tb1><td align=right>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc949_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td><td>");
				pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_weapon")
				}),"_,_,_,_,_,_,_,_,_,_")));
				pc.write("</td></tr>\r\n");
				if((Operator.compare(Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_weapon")
				}),0.0)>0)){
					pc.write("\r\n<tr class=tb1><td align=right>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc950_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td><td>");
					pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_range")
					}),"_,_,_,_,_,_,_,_,_,_")));
					pc.write("</td></tr>\r\n");
				}
				pc.write("\r\n<tr class=tb1><td align=right>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc960_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td><td>");
				pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_hull")
				}),"_,_,_,_,_,_,_,_,_,_")));
				pc.write("</td></tr>\r\n");
				if((Operator.compare(Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_scanner")
				}),0.0)>0)){
					pc.write("\r\n<tr class=tb1><td align=right>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc951_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td><td>");
					pc.write(Trim.call(pc, NumberFormat.call(pc, Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_scanner")
					}),"_,_,_,_,_,_,_,_,_,_")));
					pc.write("</td></tr>\r\n");
				}
				pc.write("\r\n<tr class=tb1><td align=right>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
						("application.langc952_"+Caster.toString(pc.us().get(keys[10])))
						})));
				pc.write("</td><td>");
				// Upkeep shows SHIPUPKEEP, which stays 0 on the uw path.
				pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[28]),"_,_,_,_,_,_,_,_,_,_")));
				pc.write("</td></tr>\r\n</table></td></tr></table>\r\n<img src=");
				pc.write(Caster.toString(pc.us().get(keys[42])));
				pc.write("sp_.gif height=2><br>\r\n");
				// Class 21 types have no weapon and shield grid; every other class shows w1 to w4
				// and s1 to s4.
				if((Operator.compare(Evaluate.call(pc, new Object[]{
				("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_class")
				}),21.0)!=0)){
					pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=100% align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc953_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc949_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc954_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td></tr>\r\n<tr class=tb1 align=right><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc955_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_w1")
					})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_s1")
					})));
					pc.write("</td></tr>\r\n<tr class=tb1 align=right><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc956_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_w2")
					})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_s2")
					})));
					pc.write("</td></tr>\r\n<tr class=tb1 align=right><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc957_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_w3")
					})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_s3")
					})));
					pc.write("</td></tr>\r\n<tr class=tb1 align=right><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc958_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_w4")
					})));
					pc.write("</td><td>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
					("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_s4")
					})));
					pc.write("</td></tr>\r\n</table></td></tr></table>\r\n");
				}
				pc.write("\r\n");
				// The traits box appears only when SPECIALMSG collected something.
				if((Operator.compare(pc.us().get(keys[82]),"")!=0)){
					pc.write("\r\n<img src=");
					pc.write(Caster.toString(pc.us().get(keys[42])));
					pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100% align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td class=fs><font class=cy>");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{
							("application.langc959_"+Caster.toString(pc.us().get(keys[10])))
							})));
					pc.write("</font>");
					pc.write(Caster.toString(pc.us().get(keys[82])));
					pc.write("</td></tr>\r\n</table></td></tr></table>\r\n");
				}
				pc.write("\r\n\r\n</td></tr></table>\r\n");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
		}
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
			pc.write("<br>\r\n");
			// SHIPSLIST becomes the help anchor: the ship's name with spaces, periods and dashes
			// removed, so "Star-Cruiser 2.0" becomes StarCruiser20.
			pc.us().set(keys[85],"");
			pc.us().set(keys[86],"");
			pc.write("\r\n");
			pc.us().set(keys[85],Evaluate.call(pc, new Object[]{
			("application.en_s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_name")
			}));
			pc.write("\r\n");
			pc.us().set(keys[85],Replace.call(pc, Caster.toString(pc.us().get(keys[85])), " ", "", "ALL"));
			pc.write("\r\n");
			pc.us().set(keys[85],Replace.call(pc, Caster.toString(pc.us().get(keys[85])), ".", "", "ALL"));
			pc.write("\r\n");
			pc.us().set(keys[85],Replace.call(pc, Caster.toString(pc.us().get(keys[85])), "-", "", "ALL"));
			pc.write("\r\n");
			pc.us().set(keys[86],Evaluate.call(pc, new Object[]{
			("application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[14]))+"_racename")
			}));
			pc.write("\r\n");
			// RACESNAME turns spaces into underscores for the help page name; "Aspha Miners" is
			// shortened to A.Miner, and an empty name falls back to application.race_0.
			pc.us().set(keys[86],Replace.call(pc, Caster.toString(pc.us().get(keys[86])), " ", "_", "ALL"));
			pc.write("\r\n");
			if((Operator.compare(pc.us().get(keys[86]),"Aspha Miners")==0)){
				pc.write("\r\n");
				pc.us().set(keys[86],"A.Miner");
				pc.write("\r\n");
			}
			pc.write("\r\n");
			if((Operator.compare(pc.us().get(keys[86]),"")==0)){
				pc.write("\r\n");
				pc.us().set(keys[86],Evaluate.call(pc, new Object[]{
				"application.race_0"
				}));
				pc.write("\r\n");
			}
			// The help link targets the race's Ships_List page with SHIPSLIST as the anchor and
			// opens in a new window.
			pc.write("\r\n<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/");
			pc.write(Caster.toString(pc.us().get(keys[86])));
			pc.write("_Ships_List#");
			pc.write(Caster.toString(pc.us().get(keys[85])));
			pc.write(" target=_blank><img src=");
			pc.write(Caster.toString(pc.us().get(keys[42])));
			pc.write("b_arrowright.gif> Ship details</a><br>\r\n</td></tr></table><br><br><br>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		// All output has already been written, so the page returns null.
		return null;
	}

	/**
	 * The page registers no user-defined functions, so every index yields null.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * The page starts no threads, so there is nothing to run.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	/**
	 * Returns the given default unchanged, as no function arguments exist to supply one.
	 */
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * The positions here are the indexes call uses, such as keys[9] ERRORMSG, keys[31] AMOUNT and
	 * keys[43] POWER; inserting or removing an entry shifts every later index, so new names belong
	 * at the end.
	 */
	private final void initKeys() {
		this.keys=new Collection.Key[]{
				KeyImpl.intern("BUILDMOD")
				,KeyImpl.intern("SERVER")
				,KeyImpl.intern("MAXPR")
				,KeyImpl.intern("UWOVERMINDFEDFLAG")
				,KeyImpl.intern("APPLICATIONNAME")
				,KeyImpl.intern("UWFLAG")
				,KeyImpl.intern("UW_USERID")
				,KeyImpl.intern("FED")
				,KeyImpl.intern("USERID")
				,KeyImpl.intern("ERRORMSG")
				,KeyImpl.intern("XW")
				,KeyImpl.intern("ABORTFLAG")
				,KeyImpl.intern("SERVER_TYPE")
				,KeyImpl.intern("CI")
				,KeyImpl.intern("UST")
				,KeyImpl.intern("ST")
				,KeyImpl.intern("UCI")
				,KeyImpl.intern("UCI2")
				,KeyImpl.intern("R_SHIP")
				,KeyImpl.intern("PREMIUMFLAG")
				,KeyImpl.intern("SHIPTYPE_R0_LIST")
				,KeyImpl.intern("FRF")
				,KeyImpl.intern("RANURL")
				,KeyImpl.intern("COLONYCOUNT")
				,KeyImpl.intern("FRB2")
				,KeyImpl.intern("UWFEDBUILDFLAG")
				,KeyImpl.intern("DS")
				,KeyImpl.intern("COL")
				,KeyImpl.intern("SHIPUPKEEP")
				,KeyImpl.intern("TEMPID")
				,KeyImpl.intern("S_AMOUNT")
				,KeyImpl.intern("AMOUNT")
				,KeyImpl.intern("CONTINUEFLAG")
				,KeyImpl.intern("BAMOUNT")
				,KeyImpl.intern("BCOST")
				,KeyImpl.intern("SHIP_G1")
				,KeyImpl.intern("SHIP_G2")
				,KeyImpl.intern("SHIP_G3")
				,KeyImpl.intern("SHIP_G4")
				,KeyImpl.intern("SHIP_G5")
				,KeyImpl.intern("SHIP_G6")
				,KeyImpl.intern("RACE")
				,KeyImpl.intern("IDIR")
				,KeyImpl.intern("POWER")
				,KeyImpl.intern("TEMPSTRUCT")
				,KeyImpl.intern("SBAF")
				,KeyImpl.intern("SHIPBUILDPROTECTION")
				,KeyImpl.intern("CREDIT")
				,KeyImpl.intern("UOSESSION")
				,KeyImpl.intern("TASKLOG")
				,KeyImpl.intern("SHIPBUILDATTACKFLAG")
				,KeyImpl.intern("DUMMY")
				,KeyImpl.intern("QUERY_STRING")
				,KeyImpl.intern("FAST")
				,KeyImpl.intern("VFAST")
				,KeyImpl.intern("TURN")
				,KeyImpl.intern("TURN82736")
				,KeyImpl.intern("TEMPTICK")
				,KeyImpl.intern("TICK")
				,KeyImpl.intern("GETTURNMIN")
				,KeyImpl.intern("GETTURNMAX")
				,KeyImpl.intern("REQTURN")
				,KeyImpl.intern("TOTALCOST")
				,KeyImpl.intern("TEMP1")
				,KeyImpl.intern("OUTPOSTCHECKFLAG")
				,KeyImpl.intern("EN_OUTPOST_NAME")
				,KeyImpl.intern("ATTACKSTACK")
				,KeyImpl.intern("EXTRAQUERY")
				,KeyImpl.intern("EXTQUERY")
				,KeyImpl.intern("NEWSHIPTYPEFLAG")
				,KeyImpl.intern("ANNEXHELP")
				,KeyImpl.intern("ANNEX")
				,KeyImpl.intern("TANNEX")
				,KeyImpl.intern("TFED")
				,KeyImpl.intern("TEMPSHIPUNIT")
				,KeyImpl.intern("TEMPSHIPPOWER")
				,KeyImpl.intern("PLANETLOST")
				,KeyImpl.intern("DPTOKEN")
				,KeyImpl.intern("endturn")
				,KeyImpl.intern("extquery")
				,KeyImpl.intern("extraquery")
				,KeyImpl.intern("SORTSHIPLISTFLAG")
				,KeyImpl.intern("SPECIALMSG")
				,KeyImpl.intern("FRB1")
				,KeyImpl.intern("PLANETCOUNT")
				,KeyImpl.intern("SHIPSLIST")
				,KeyImpl.intern("RACESNAME")
		};
	}
}
