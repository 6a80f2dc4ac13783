/*
 * Renders a colony-creation panel for the session's server and, when its form is posted and passes
 * every check, creates a new colony. Under a read-only named lock it reads the application-scope
 * user ID stored for the session's server. Only when that ID differs from the session USERID does
 * it render anything further. It then computes population bonus, free planet space and colony
 * limits in the page's unscoped variables (pc.us()), and on a valid post it adjusts session
 * counters, builds an update/insert statement and passes it to two cfmodule templates. It ends by
 * emitting button script, planet-type list and form data through JavaScript calls. The colony
 * helpers and call() share the interned keys array and the url CI value.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Module;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Translated /var/www/html/ucc/s_ec_col_6.cfm
 */
public final class s_ec_col_6_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array by the constructor; getImportDefintions returns its own new empty
	 * array rather than this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned names read by position, so keys[n] is the n-th entry in initKeys; for example
	 * keys[13] is PLANET and keys[14] is CI.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	/**
	 * constructor of the cf class
	 * @param ps
	 */
	public s_ec_col_6_cfm$cf(PageSource ps) {
		// Fills keys so that every keys[n] lookup in call() and colonyKey resolves.
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}
	/**
	 * Constant metadata values, returned unchanged on every call and unrelated to the page logic.
	 */
	public final long getVersion() {
		return -3667992527742311643l;
	}
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified() {
		return 1587205914932l;
	}
	public final long getSourceLength() {
		return 12257l;
	}
	public final long getCompileTime() {
		return 1587220432421l;
	}
	public final int getHash() {
		return -1295314710;
	}
	public final Object call(PageContext pc) throws Throwable{
		int gCFIFValue;
		pc.write("\r\n\t\t\t");
		// The lock name joins APPLICATIONNAME, "_uw" and session SERVER, so each server of an
		// application has its own lock; application "game" and server 3 give "game_uw3", read-only
		// with a 5 second timeout.
		Lock cf_lock=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/s_ec_col_6.cfm:2");
		try {
			cf_lock.setName(Caster.toString(pc.applicationScope().get(keys[0]))+("_uw")+(Caster.toString(pc.sessionScope().get(keys[1]))));
			cf_lock.setType("ReadOnly");
			cf_lock.setTimeout("5");
			cf_lock.setId("60595");
			int cf_action=cf_lock.doStartTag();
			// The body runs only when doStartTag grants it, and it repeats while doAfterBody
			// returns EVAL_BODY_AGAIN.
			if(cf_action!=javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				pc.initBody(cf_lock,cf_action);
				try {
					do {
						pc.write("\r\n\t\t\t\t");
						(pc.us()).set(keys[2],Evaluate.call(pc,new Object[]{(Caster.toString("application.uwflag")+(Caster.toString(pc.sessionScope().get(keys[1]))))}));
						pc.write("\r\n\t\t\t\t");
						(pc.us()).set(keys[3],(""));
						pc.write("\r\n\t\t\t\t");
						// The variable name is built at run time, e.g. server 3 checks
						// application.uw3_userid; when it is absent, UW_USERID stays empty.
						if(IsDefined.call(pc,Caster.toString(("application.uw")+(Caster.toString(pc.sessionScope().get(keys[1]))))+("_userid"))) {
							pc.write("\r\n\t\t\t\t\t");
							(pc.us()).set(keys[3],Evaluate.call(pc,new Object[]{(Caster.toString(("application.uw")+(Caster.toString(pc.sessionScope().get(keys[1]))))+("_userid"))}));
							pc.write("\r\n\t\t\t\t");
						}
						else {
							pc.write("\r\n\t\t\t\t\t");
							(pc.us()).set(keys[3],(""));
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t");
					} while(cf_lock.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){
					// Any throwable from the body is handed to the lock's doCatch rather than
					// propagating directly.
					cf_lock.doCatch(t);
				}
				finally {
					// A body is popped only when initBody pushed one, which happens for any start
					// action other than EVAL_BODY_INCLUDE.
					if(cf_action!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
					cf_lock.doFinally();
				}
			}
			// SKIP_PAGE from the end tag aborts the rest of the page; the finally block still
			// returns the tag to the pool.
			if(cf_lock.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally{
			((PageContextImpl)pc).reuse(cf_lock);
		}
		pc.write("\r\n\r\n\r\n\r\n");
		// When the user ID recorded for the server equals the session USERID, only whitespace is
		// written and the page ends here.
		if(Operator.compare((pc.us()).get(keys[3]),pc.sessionScope().get(keys[4]))!=0) {
			pc.write("\r\n\r\n");

			pc.outputStart();
			try{
				// FDIR is used as a path prefix for the script file.
				pc.write("<script src=\"");
				pc.write(Caster.toString((pc.us()).get(keys[5])));
				pc.write("j_ec_col_6.js\"></script>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			(pc.us()).set(keys[6],(""));
			(pc.us()).set(keys[7],(""));
			(pc.us()).set(keys[8],(""));
			(pc.us()).set(keys[9],(""));
			pc.write("\r\n\r\n");
			// gCFIFValue is set to 1, so this block always runs.
			gCFIFValue = (1);
			if( gCFIFValue != 0 ) {
				// POPBONUS is the type's base value from application.planettype_<TYPE>_pop, plus
				// session R_1 divided by 100 when R_1 is positive; base 5 with R_1 20 gives 5.2.
				if(Operator.compare(pc.sessionScope().get(keys[10]),(0.0))>0) {
					(pc.us()).set(keys[11],Operator.plusRef(Evaluate.call(pc,new Object[]{(Caster.toString("application.planettype_")+(Caster.toString((pc.us()).get(KeyConstants._TYPE))))+("_pop")}),Operator.divRef(pc.sessionScope().get(keys[10]),ConstantsDouble._100)));
				}
				else {
					(pc.us()).set(keys[11],Evaluate.call(pc,new Object[]{(Caster.toString("application.planettype_")+(Caster.toString((pc.us()).get(KeyConstants._TYPE))))+("_pop")}));
				}
				(pc.us()).set(keys[12],Operator.minusRef((pc.us()).get(keys[13]),Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(colonyValue(pc,"_commercial"),colonyValue(pc,"_agriculture")),colonyValue(pc,"_industry")),colonyValue(pc,"_mining")),colonyValue(pc,"_housing"))));
				(pc.us()).set(keys[15],Operator.minusRef((pc.us()).get(keys[13]),ConstantsDouble._100));
				// FREEPLANET is PLANET minus the colony's five building values, and PLANET_S is
				// PLANET minus 100, capped at FREEPLANET; with PLANET 1000 and buildings 700,
				// PLANET_S falls from 900 to 300.
				if(Operator.compare((pc.us()).get(keys[15]),(pc.us()).get(keys[12]))>0) {
					(pc.us()).set(keys[15],(pc.us()).get(keys[12]));
				}
				// If buildings exceed PLANET, FREEPLANET and the cap go negative, so PLANET_S is
				// floored at 0.
				if(Operator.compare((pc.us()).get(keys[15]),(0.0))<0) {
					(pc.us()).set(keys[15],ConstantsDouble._0);
				}
				// MAXCOLONY is fixed at 3 while the server's tournament start is defined;
				// otherwise it is the race's maxcolony value plus 1, e.g. 4 gives 5.
				if(IsDefined.call(pc,Caster.toString("application.server")+(Caster.toString(pc.sessionScope().get(keys[1])))+("_tournament_start"))) {
					(pc.us()).set(keys[16],ConstantsDouble._3);
				}
				else {
					(pc.us()).set(keys[16],Operator.plusRef(Evaluate.call(pc,new Object[]{(Caster.toString("application.s_getvalue_race_")+(Caster.toString(pc.sessionScope().get(keys[17]))))+("_maxcolony")}),ConstantsDouble._1));
				}
			}
			pc.write("\r\n\r\n\r\n");
			// A post is handled only when both PLANET and BUTTONCHECK form fields exist.
			if(ParameterExists.call(pc,"form.PLANET")&&ParameterExists.call(pc,"form.BUTTONCHECK")) {
				pc.write("\r\n");
				(pc.us()).set(keys[18],(1.0));
				pc.write("\r\n");
				gCFIFValue = (1);
				if( gCFIFValue != 0 ) {
					// TURN is the whole number of GETTURNMIN intervals since session TICK; 125
					// seconds with GETTURNMIN 12 gives Fix(10.41) = 10.
					if(true) {
						(pc.us()).set(keys[21],pc.sessionScope().get(keys[22]));
						(pc.us()).set(keys[19],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc,"s",Caster.toDate(pc.sessionScope().get(keys[22]),pc.getTimeZone()),Now.call(pc))),pc.sessionScope().get(keys[23]))))));
						// A TICK in the future gives a negative TURN, which is raised to 0.
						if(Operator.compare((pc.us()).get(keys[19]),(0.0))<0) {
							(pc.us()).set(keys[19],ConstantsDouble._0);
						}
						// TURN never exceeds session GETTURNMAX.
						if(Operator.compare((pc.us()).get(keys[19]),pc.sessionScope().get(keys[24]))>0) {
							(pc.us()).set(keys[19],pc.sessionScope().get(keys[24]));
						}
						// A numeric url TURN82736 can only lower TURN, never raise it.
						if(ParameterExists.call(pc,"url.TURN82736")&&IsNumeric.call(pc,pc.urlScope().get(keys[20]))&&Operator.compare(pc.urlScope().get(keys[20]),(pc.us()).get(keys[19]))<0) {
							(pc.us()).set(keys[19],pc.urlScope().get(keys[20]));
						}
						// The final TURN is written back into url.TURN82736.
						pc.urlScope().set(keys[20],(pc.us()).get(keys[19]));
					}
				}
				pc.write("\r\n\r\n\t");
				// the colony is only created when every check below passes
				if(Operator.compare(pc.formScope().get(keys[25]),pc.sessionScope().get(keys[25]))!=0||Operator.compare(Len.call(pc,pc.sessionScope().get(keys[25])),(0.0))==0) {
					// The posted BUTTONCHECK must equal the non-empty session BUTTONCHECK, which
					// the previous render set from url RANURL; otherwise nothing is created.
					pc.write("\r\n\t");
				}
				else if(!(Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[13])),"NO")!=0&&!Operator.ct(pc.formScope().get(keys[13]),".")&&!Operator.ct(pc.formScope().get(keys[13]),",")&&Operator.compare(pc.formScope().get(keys[13]),(0.0))>0&&Operator.compare(ListFind.call(pc,Caster.toString(pc.applicationScope().get(keys[26])),Caster.toString(pc.formScope().get(KeyConstants._TYPE)),","),(0.0))!=0)) {
					// PLANET must be numeric, a positive whole value without "." or ",", and form
					// TYPE must be in PLANETTYPE_SELECT; "4500" passes while "4,500" or "4500.5"
					// fail.
					pc.write("\r\n\t");
				}
				else if(Operator.compare((pc.us()).get(keys[19]),(10.0))<0) {
					// At least 10 turns must be available.
					pc.write("\r\n\t");
				}
				else if(Operator.compare((pc.us()).get(keys[12]),(0.0))==0) {
					// A colony with no free planet space cannot found another.
					pc.write("\r\n\t");
				}
				else if(Operator.compare(pc.formScope().get(keys[13]),(pc.us()).get(keys[15]))>0) {
					// The request may not exceed PLANET_S.
					pc.write("\r\n\t");
				}
				else if(Operator.compare(pc.formScope().get(keys[13]),(4500.0))<0) {
					// The request must be at least 4500.
					pc.write("\r\n\t");
				}
				else if(Operator.compare(ListLen.call(pc,Caster.toString(pc.sessionScope().get(keys[27])),","),(pc.us()).get(keys[16]))>=0) {
					// The COL_L list length is the colony count; "12,15,20" is 3, which blocks
					// creation when MAXCOLONY is 3.
					pc.write("\r\n\t");
				}
				else {
					pc.write("\r\n\r\n\t\t");
					gCFIFValue = (1);
					if( gCFIFValue != 0 ) {
						// The requested amount is taken from the colony's session planet value and
						// from PLANET; NEWPLANET is the request minus 2000, so requesting 5000
						// gives a new colony of 3000.
						pc.sessionScope().set(colonyKey(pc,"_planet"),Operator.minusRef(colonyValue(pc,"_planet"),pc.formScope().get(keys[13])));
						(pc.us()).set(keys[13],Operator.minusRef((pc.us()).get(keys[13]),pc.formScope().get(keys[13])));
						(pc.us()).set(keys[28],Operator.minusRef(pc.formScope().get(keys[13]),Caster.toDouble(2000.0)));
						(pc.sessionScope()).set(keys[29],Operator.minusRef(pc.sessionScope().get(keys[29]),Caster.toDouble(100000.0)));
						// POWER loses 100000 and is floored at 0, PLANETCOUNT loses 2000 with no
						// floor, and COLONYCOUNT rises by one.
						if(Operator.compare(pc.sessionScope().get(keys[29]),(0.0))<0) {
							(pc.sessionScope()).set(keys[29],ConstantsDouble._0);
						}
						(pc.sessionScope()).set(keys[30],Operator.minusRef(pc.sessionScope().get(keys[30]),Caster.toDouble(2000.0)));
						(pc.sessionScope()).set(keys[31],Operator.plusRef(pc.sessionScope().get(keys[31]),ConstantsDouble._1));
						// RandRange is inclusive, so race 1 draws RANMINERAL from 1 to 6 and other
						// races from 2 to 6.
						if(Operator.compare(pc.sessionScope().get(keys[17]),(1.0))==0) {
							(pc.us()).set(keys[32],Caster.toRef(RandRange.call(pc,(1.0),(6.0))));
						}
						else {
							(pc.us()).set(keys[32],Caster.toRef(RandRange.call(pc,(2.0),(6.0))));
						}
					}
					// The colony id from url CI is appended to CO6JSMSG before it is passed to
					// systemcreated.
					pc.write("\r\n\r\n\t\t");
					(pc.us()).set(keys[6],((Caster.toString((pc.us()).get(keys[6])))+(Caster.toString(pc.urlScope().get(keys[14])))));
					pc.write("\r\n\t\t\r\n\t\t");
					pc.write("\r\n\t");

					pc.outputStart();
					try{
						pc.write("<script>systemcreated('");
						pc.write(Caster.toString((pc.us()).get(keys[6])));
						pc.write("');</script>");
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t\t");
					pc.write("\r\n\t\t");
					// url CI is converted to a long and back, so the statement gets its integer
					// text.
					String colonyId=Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[14])));
					// Both branches build the same statement except the final d_rating value: 2
					// for race 2 and 0 otherwise. The table name joins "col", the last character
					// of USERID and SERVER, so USERID 1234 on server 3 uses col43. The statement
					// sets the source colony's planet to the remaining PLANET, then inserts the
					// new row.
					if(Operator.compare(pc.sessionScope().get(keys[17]),(2.0))==0) {
						pc.write("\r\n\t\t\t");
						(pc.us()).set(keys[33],((" update col"+(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[4])),1.0)))+(Caster.toString(pc.sessionScope().get(keys[1])))+(" set planet=")+(Caster.toString((pc.us()).get(keys[13])))+(" where id=")+(colonyId)+("; insert into col")+(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[4])),1.0))+(Caster.toString(pc.sessionScope().get(keys[1])))+(" (userid, planet, type, pop, loyalty, housing, commercial, industry, agriculture, mining,goodid, d_block, d_rating) values (")+(Caster.toString(pc.sessionScope().get(keys[4])))+(", ")+(Caster.toString((pc.us()).get(keys[28])))+(", ")+(Caster.toString(pc.formScope().get(KeyConstants._TYPE)))+(", 1, 50,1,0,0,0,0,")+(Caster.toString((pc.us()).get(keys[32])))+(", ")+(Caster.toString(Evaluate.call(pc,new Object[]{(Caster.toString("application.planettype_")+(Caster.toString(pc.formScope().get(KeyConstants._TYPE))))+("_d_block")})))+(", 2);")));
						pc.write("\r\n\t\t");
					}
					else {
						pc.write("\r\n\t\t\t");
						(pc.us()).set(keys[33],((" update col"+(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[4])),1.0)))+(Caster.toString(pc.sessionScope().get(keys[1])))+(" set planet=")+(Caster.toString((pc.us()).get(keys[13])))+(" where id=")+(colonyId)+("; insert into col")+(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[4])),1.0))+(Caster.toString(pc.sessionScope().get(keys[1])))+(" (userid, planet, type, pop, loyalty, housing, commercial, industry, agriculture, mining,goodid, d_block, d_rating) values (")+(Caster.toString(pc.sessionScope().get(keys[4])))+(", ")+(Caster.toString((pc.us()).get(keys[28])))+(", ")+(Caster.toString(pc.formScope().get(KeyConstants._TYPE)))+(", 1, 50,1,0,0,0,0,")+(Caster.toString((pc.us()).get(keys[32])))+(", ")+(Caster.toString(Evaluate.call(pc,new Object[]{(Caster.toString("application.planettype_")+(Caster.toString(pc.formScope().get(KeyConstants._TYPE))))+("_d_block")})))+(", 0);")));
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\r\n\t\t");

					// The endturn, extquery and extraquery attributes pass "10", the updated
					// colony, planet and power counters, and the statement built above.
					Module cfmodule = (Module) ((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/s_ec_col_6.cfm:100");
					try {
						cfmodule.hasBody(false);
						cfmodule.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						cfmodule.setDynamicAttribute(null, keys[34], "10");
						cfmodule.setDynamicAttribute(null, keys[35], (",colonycount=")+(Caster.toString(pc.sessionScope().get(keys[31])))+(",planetcount=")+(Caster.toString(pc.sessionScope().get(keys[30])))+(",power=")+(Caster.toString(pc.sessionScope().get(keys[29]))));
						cfmodule.setDynamicAttribute(null, keys[36], (pc.us()).get(keys[33]));
						int cfmodule_action=cfmodule.doStartTag();
						// The module has no body, so doEndTag follows doStartTag directly, and
						// SKIP_PAGE aborts the page.
						cfmodule_action=cfmodule.doEndTag();
						if(cfmodule_action==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl)pc).reuse(cfmodule);
					}
					pc.write("\r\n\t\t");

					// The same variable is reused for a second, attribute-less module call after
					// the first tag is returned to the pool.
					cfmodule = (Module) ((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/s_ec_col_6.cfm:101");
					try {
						cfmodule.hasBody(false);
						cfmodule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
						int cfmodule_action=cfmodule.doStartTag();
						cfmodule_action=cfmodule.doEndTag();
						if(cfmodule_action==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl)pc).reuse(cfmodule);
					}
					pc.write("\r\n\t\t");

					pc.outputStart();
					try{
						// IDIR is the image path prefix for the spacer image.
						pc.write("<img src=");
						pc.write(Caster.toString((pc.us()).get(keys[37])));
						pc.write("sp_.gif height=5><br>");
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
				}
				// CO6JSMSG2 records every value the checks used, separated by semicolons: form and
				// session BUTTONCHECK, TURN, FREEPLANET, requested PLANET, PLANET_S, colony count
				// and MAXCOLONY. It is built on every post, whether or not a colony was created.
				pc.write("\r\n\r\n\t");
				(pc.us()).set(keys[7],Caster.toString((pc.us()).get(keys[7]))+(Caster.toString(pc.formScope().get(keys[25])))+(";")+(Caster.toString(pc.sessionScope().get(keys[25])))+(";")+(Caster.toString((pc.us()).get(keys[19])))+(";")+(Caster.toString((pc.us()).get(keys[12])))+(";")+(Caster.toString(pc.formScope().get(keys[13])))+(";")+(Caster.toString((pc.us()).get(keys[15])))+(";")+(Caster.toString(Caster.toRef(ListLen.call(pc,Caster.toString(pc.sessionScope().get(keys[27])),","))))+(";")+(Caster.toString((pc.us()).get(keys[16]))));
				pc.write("\r\n\t\t");
				pc.write("\r\n\t\t");
				pc.write("\r\n\t\t");

				pc.outputStart();
				try{
					pc.write("<script>sysmessage('");
					// jsString makes the message fit inside the single-quoted script argument.
					pc.write(jsString(Caster.toString((pc.us()).get(keys[7]))));
					pc.write("');</script>");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t\t");
				pc.write("\r\n\r\n");
			}
			pc.write("\r\n\r\n");

			pc.outputStart();
			try{
				pc.write("\r\n");
				// BUTTONNAME1 and BUTTONNAME2 are "x" or "y" plus a random base-36 number; 10000
				// becomes "7ps", giving "x7ps". SAFEID is a random number from 1 to 99999999.
				gCFIFValue = (1);
				if( gCFIFValue != 0 ) {
					(pc.us()).set(keys[38]," Create ");
					(pc.us()).set(keys[39],"   Wait!     ");
					(pc.us()).set(keys[40],Caster.toRef(RandRange.call(pc,(1.0),(99999999.0))));
					// random function names for the submit button script
					(pc.us()).set(keys[41],Caster.toString("x")+(Caster.toString(FormatBaseN.call(pc,RandRange.call(pc,(10000.0),(99999999.0)),(36.0)))));
					(pc.us()).set(keys[42],Caster.toString("y")+(Caster.toString(FormatBaseN.call(pc,RandRange.call(pc,(10000.0),(99999999.0)),(36.0)))));
				}
				// The generated function submits only while the button still shows BUTTONTEXT1,
				// then relabels it BUTTONTEXT2, so a second click does not submit again.
				pc.write("\r\n<script language=\"javascript\"> function ");
				pc.write(Caster.toString((pc.us()).get(keys[41])));
				pc.write("(obj) { if(obj.value == \"");
				pc.write(Caster.toString((pc.us()).get(keys[38])));
				pc.write("\") obj.form.submit(); obj.value = \"");
				pc.write(Caster.toString((pc.us()).get(keys[39])));
				pc.write("\"; } </Script>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n\r\n\t");
			// Empty list items are dropped, and each type is assigned to variable id and joined
			// into CO6JSMSG3 with "~"; "1,,3,5" becomes "1~3~5".
			Array planetTypes = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[26])),",");
			int size=planetTypes.size();
			VariableReference idRef=VariableInterpreter.getVariableReference(pc,"id");
			for(int i=1;i<=size;i++){
				idRef.set(pc,planetTypes.getE(i));
				pc.write("\r\n\t");
				// A "~" is added only once CO6JSMSG3 already holds an entry, so it never starts
				// with the separator.
				if(Operator.compare(Len.call(pc,(pc.us()).get(keys[8])),(0.0))>0) {
					(pc.us()).set(keys[8],(Caster.toString((pc.us()).get(keys[8])))+("~"));
				}
				(pc.us()).set(keys[8],(Caster.toString((pc.us()).get(keys[8])))+(Caster.toString((pc.us()).get(KeyConstants._ID))));
			}
			pc.write("\r\n\t");
			(pc.us()).set(keys[43],Caster.toRef(RandRange.call(pc,(1.0),(9.0))));
			// Session BUTTONCHECK becomes url RANURL, the value the next post must match at the
			// first check.
			pc.write("\r\n\r\n\t");
			(pc.sessionScope()).set(keys[25],pc.urlScope().get(keys[44]));
			// CO6JSMSG4 lists CI, CO, ANTISCRIPTFLAG, RANURL, PLANET_S, both button names and
			// BUTTONTEXT1, separated by semicolons.
			pc.write("\r\n\r\n");
			(pc.us()).set(keys[9],Caster.toString((pc.us()).get(keys[9]))+(Caster.toString(pc.urlScope().get(keys[14])))+(";")+(Caster.toString(pc.urlScope().get(keys[45])))+(";")+(Caster.toString((pc.us()).get(keys[43])))+(";")+(Caster.toString(pc.urlScope().get(keys[44])))+(";")+(Caster.toString((pc.us()).get(keys[15])))+(";")+(Caster.toString((pc.us()).get(keys[41])))+(";")+(Caster.toString((pc.us()).get(keys[42])))+(";")+(Caster.toString((pc.us()).get(keys[38]))));
			pc.write("\r\n\t\t");

			pc.outputStart();
			try{
				pc.write("<script>systemform('");
				// The first argument is escaped by jsString; the second passes the joined
				// planet-type list.
				pc.write(jsString(Caster.toString((pc.us()).get(keys[9]))));
				pc.write("','");
				pc.write(Caster.toString((pc.us()).get(keys[8])));
				pc.write("');</script>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t\t");
			pc.write("\r\n\t\t");
			pc.write("\r\n\t\t\t");
			pc.write("\r\n\r\n\r\n");
		}
		pc.write("\r\n");
		return null;
	}
	/**
	 * Builds "col_" plus url CI plus the suffix on each call; CI 42 with "_planet" gives
	 * col_42_planet.
	 */
	private Collection.Key colonyKey(PageContext pc, String suffix) throws PageException {
		return KeyImpl.init("col_"+Caster.toString(pc.urlScope().get(keys[14]))+suffix);
	}
	/**
	 * Reads that colony key from the session scope.
	 */
	private Object colonyValue(PageContext pc, String suffix) throws PageException {
		return pc.sessionScope().get(colonyKey(pc,suffix));
	}
	private static String jsString(String s) {
		StringBuilder sb=new StringBuilder(s.length());
		for(char c:s.toCharArray()) {
			if(c=='\\'||c=='\''||c=='"'||c=='<'||c=='>'||c=='&'||c<0x20||c==0x2028||c==0x2029) sb.append(String.format("\\u%04x",(int)c));
			else sb.append(c);
		}
		return sb.toString();
	}
	/**
	 * The page declares no functions, so this returns null.
	 */
	public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	/**
	 * The page starts no threads, so this does nothing.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	/**
	 * Returns the supplied default unchanged.
	 */
	public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Position is meaning here, so inserting or reordering an entry shifts every keys[n] reference
	 * in call() and colonyKey.
	 */
	private final void initKeys() {
		this.keys = new Collection.Key[] {
		KeyImpl.intern("APPLICATIONNAME"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("UWFLAG"),
		KeyImpl.intern("UW_USERID"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("FDIR"),
		KeyImpl.intern("CO6JSMSG"),
		KeyImpl.intern("CO6JSMSG2"),
		KeyImpl.intern("CO6JSMSG3"),
		KeyImpl.intern("CO6JSMSG4"),
		KeyImpl.intern("R_1"),
		KeyImpl.intern("POPBONUS"),
		KeyImpl.intern("FREEPLANET"),
		KeyImpl.intern("PLANET"),
		KeyImpl.intern("CI"),
		KeyImpl.intern("PLANET_S"),
		KeyImpl.intern("MAXCOLONY"),
		KeyImpl.intern("RACE"),
		KeyImpl.intern("CO6PFORMPLABUT"),
		KeyImpl.intern("TURN"),
		KeyImpl.intern("TURN82736"),
		KeyImpl.intern("TEMPTICK"),
		KeyImpl.intern("TICK"),
		KeyImpl.intern("GETTURNMIN"),
		KeyImpl.intern("GETTURNMAX"),
		KeyImpl.intern("BUTTONCHECK"),
		KeyImpl.intern("PLANETTYPE_SELECT"),
		KeyImpl.intern("COL_L"),
		KeyImpl.intern("NEWPLANET"),
		KeyImpl.intern("POWER"),
		KeyImpl.intern("PLANETCOUNT"),
		KeyImpl.intern("COLONYCOUNT"),
		KeyImpl.intern("RANMINERAL"),
		KeyImpl.intern("TEMPEXTQUERY"),
		KeyImpl.intern("endturn"),
		KeyImpl.intern("extquery"),
		KeyImpl.intern("extraquery"),
		KeyImpl.intern("IDIR"),
		KeyImpl.intern("BUTTONTEXT1"),
		KeyImpl.intern("BUTTONTEXT2"),
		KeyImpl.intern("SAFEID"),
		KeyImpl.intern("BUTTONNAME1"),
		KeyImpl.intern("BUTTONNAME2"),
		KeyImpl.intern("ANTISCRIPTFLAG"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("CO")		};
	}
}
