/*
 * Renders a page that charges a project with ore and, once it is fully charged, fuses it into a
 * new round for the player's server. call first works out how much of the 2,000,000,000 target is
 * still missing from P.VAR1. It blocks the rest of the page while the newest user_win row for the
 * server has an empty dateend, or one seven or fewer days back. Otherwise a posted amount is
 * validated, capped and moved from the session ORE into project_user. When nothing is left to
 * charge, a request that passes every claiming test rewrites the server's tables, records the
 * winner, publishes round values in application scope under a named lock, clears the session and
 * re-runs the login include. The keys array, filled by initKeys from the constructor, holds the
 * scope keys that call reads by index, and attr and jsAttr escape URL values echoed into HTML.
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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Http;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Silent;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _201_cfm$cf extends PageImpl {

	/**
	 * Always an empty array here; getImportDefintions builds its own empty array rather than
	 * returning this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Position matters: call addresses each key by index, e.g. keys[0] is ORELEFT and keys[9] is
	 * ORE, so inserting a name in initKeys shifts every later lookup.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys has to run before call, because call indexes keys; udfs is empty because the page
	 * defines no functions for udfCall or udfDefaultValue to dispatch.
	 */
	public _201_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		super.setPageSource(ps);
	}

	/**
	 * Each metadata accessor returns a constant fixed in the class; none of them reads the page
	 * source.
	 */
	public final long getVersion() {
		return -3667992527742311643l;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() { 
		return 1586849621646l;
	}

	public final long getSourceLength() { 
		return 12599l;
	}

	public final long getCompileTime() { 
		return 1586849678848l;
	}

	public final int getHash() {
		return 558024642;
	}

	/**
	 * Runs the page top to bottom against the request's scopes. ERRORMSG collects the single
	 * message shown in a bordered box, and if it is non-empty after the opening checks, the whole
	 * deposit and fusion section is skipped.
	 */
	public final Object call(PageContext pc) throws Throwable {

		// One variable holds each pooled cfquery tag in turn; every use is paired with reuse in a
		// finally, so the tag goes back to the pool even when a query throws.
		Query _Query=null;

			// ore still missing before the project is fully charged
			pc.us().set(keys[0],Operator.minusRef(Caster.toDouble(2000000000D),pc.get(pc.us().getCollection(KeyConstants._P),keys[1])));
			pc.write("\r\n");
			// Clamp at zero: once P.VAR1 passes the target, the subtraction goes negative
			// (2,000,000,500 stored gives -500), which becomes 0 so the page treats the project as
			// charged.
			if(Operator.compare(pc.us().get(keys[0]),0D) < 0) {
			pc.us().set(keys[0],ConstantsDouble._0);
			}
			pc.write("\r\n");
			// ERRORMSG starts empty, and its length later decides whether the rest of the page
			// runs.
			pc.us().set(keys[2],"");
			pc.write("\r\n\r\n\r\n\r\n");
			pc.outputStart();
			try {
			// The query body is whatever is written between initBody and popBody, so the pc.write
			// calls below form the SQL text; the result lands in the variable named by setName,
			// here uw, which the DATEEND checks read.
			_Query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/201.cfm:10");
			try{
				_Query.hasBody(true);
				_Query.setDatasource(pc.us().get(keys[3]));
			_Query.setName("uw");
				int _doStartTag=_Query.doStartTag();
				if(_doStartTag!=Tag.SKIP_BODY){
					pc.initBody(_Query,_doStartTag);
					try {
					do {
					pc.write("select dateend from user_win where server=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" order by id desc LIMIT 0,1");
				} while (_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){_Query.doCatch(t);
				}
				finally{
					// initBody only pushes a buffered body when the start tag asked for one
					// (anything but EVAL_BODY_INCLUDE), so only then is one popped.
					if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
				_Query.doFinally();
				}
				}
			// A SKIP_PAGE result from doEndTag ends the page by throwing Abort, so nothing after
			// the tag runs.
			if(_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally{((PageContextImpl)pc).reuse(_Query);
			}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			// ERRORMSG is cleared again after the query, so the checks below start from empty.
			pc.us().set(keys[2],"");
			pc.write("\r\n");
			// An empty dateend on the newest user_win row for the server blocks the page outright.
			if (Operator.compare(Len.call(pc,pc.get(pc.us().getCollection(keys[5]),keys[6])),0D)==0) {
			pc.write("\r\n\t");
			pc.us().set(keys[2],"Overmind Project Active, you cant use this project just yet");
			pc.write("\r\n");
			}
			else if (Operator.compare(DateDiff.call(pc,"d",Caster.toDate(pc.get(pc.us().getCollection(keys[5]),keys[6]),(TimeZone)pc.getTimeZone()),Now.call(pc)),7D) <= 0) {
			pc.write("\r\n\t");
			// TEMP1 counts the days left of an eight-day wait. A dateend 3 days back gives
			// DateDiff 3, which passes the 7-or-fewer test, so TEMP1 = 8 - 3 = 5. At 8 days the
			// test fails and no message is set.
			pc.us().set(keys[7],Operator.minusRef(ConstantsDouble._8,Caster.toRef(DateDiff.call(pc,"d",Caster.toDate(pc.get(pc.us().getCollection(keys[5]),keys[6]),(TimeZone)pc.getTimeZone()),Now.call(pc)))));
			pc.write("\r\n\t");
			pc.us().set(keys[2],"Overmind Project has recently been activated<br>"+Caster.toString(pc.us().get(keys[7]))+" day(s) before you can use this");
			pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// A message from either check is shown here and replaces the whole rest of the page,
			// including the deposit form and the fusion.
			if (Operator.compare(Len.call(pc,pc.us().get(keys[2])),0D)>0) {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
			pc.write("<br><br><table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
			pc.write(Caster.toString(pc.us().get(keys[2])));
			pc.write("</td></tr></table></td></tr></table><br><br>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			}
			else {
			pc.write("\r\n\r\n\r\n");
			// A posted AMOUNT is handled before any figures are written out, so the numbers shown
			// further down already include this deposit.
			if (ParameterExists.call(pc,"form.AMOUNT")) {
			pc.write("\r\n\t");
			// Trimming first means ' 500 ' is accepted, while an inner space is still rejected by
			// the contains-space test below.
			pc.formScope().set(keys[8],Trim.call(pc,Caster.toString(pc.formScope().get(keys[8]))));
			pc.write("\r\n\t");
			// Session ORE is checked before ORELEFT, so a player with no ore gets langd1233 even
			// when the project is already charged.
			if (Operator.compare(pc.sessionScope().get(keys[9]),0D)<=0) {
			pc.write("\r\n\t\t");
			pc.us().set(keys[2],Evaluate.call(pc,new Object[]{("application.langd1233_"+Caster.toString(pc.us().get(keys[10]))) }));
			pc.write("\r\n\t\t\r\n\t");
			}
			else if (Operator.compare(pc.us().get(keys[0]),0D)<=0) {
			// Nothing left to charge: no message is set, and the fully-charged branch further down
			// takes over.
			pc.write("\r\n\t");
			}
			else if (
				Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[8])),"NO")==0 || Operator.ct(pc.formScope().get(keys[8])," ") || Operator.ct(pc.formScope().get(keys[8]),",") || Operator.ct(pc.formScope().get(keys[8]),".")
			) {
			// Only plain integers get past these tests: '1.5', '1,000', '1 000' and 'abc' all get
			// the langd1234 message.
			pc.write("\r\n\t\t");
			pc.us().set(keys[2],Evaluate.call(pc,new Object[]{("application.langd1234_"+Caster.toString(pc.us().get(keys[10]))) }));
			pc.write("\r\n\t\t\r\n\t");
			}
			else if (Operator.compare(pc.formScope().get(keys[8]),0D)<0) {
			// A negative integer such as '-5' is numeric and has no space, comma or period, so it
			// needs this separate test; it gets the same message.
			pc.write("\r\n\t\t");
			pc.us().set(keys[2],Evaluate.call(pc,new Object[]{("application.langd1234_"+Caster.toString(pc.us().get(keys[10]))) }));
			pc.write("\r\n\t\t\r\n\t");
			}
			else {
			pc.write("\r\n\t\t");
			// Two caps, applied in order: first to what the project still needs, then to the
			// player's session ORE. With ORELEFT 500, ORE 300 and AMOUNT 1000, AMOUNT becomes 500
			// and then 300.
			if (Operator.compare(pc.formScope().get(keys[8]),pc.us().get(keys[0]))>0) {
			pc.formScope().set(keys[8],pc.us().get(keys[0]));
			}
			pc.write("\r\n\t\t");
			if (Operator.compare(pc.formScope().get(keys[8]),pc.sessionScope().get(keys[9]))>0) {
			pc.formScope().set(keys[8],pc.sessionScope().get(keys[9]));
			}
			pc.write("\r\n\t\t");
			// An AMOUNT of 0 survives the caps but fails this test, so nothing is written and no
			// message is set.
			if (Operator.compare(pc.formScope().get(keys[8]),0D)>0) {
			pc.write("\r\n\t\t\t");
			// Session ORE and ORELEFT drop by the same capped amount; in the example, ORE goes
			// from 300 to 0 and ORELEFT from 500 to 200.
			pc.sessionScope().set(keys[9],Operator.minusRef(pc.sessionScope().get(keys[9]),pc.formScope().get(keys[8])));
			pc.write("\r\n\t\t\t");
			pc.us().set(keys[0],Operator.minusRef(pc.us().get(keys[0]),pc.formScope().get(keys[8])));
			pc.write("\r\n\t\t\t");
			if (Operator.compare(pc.us().get(keys[0]),0D)<0) {
			pc.us().set(keys[0],ConstantsDouble._0);
			}
			pc.write("\r\n\t\t\t");
			pc.outputStart();
			try {
			// The body holds two statements. The user's stored ore is overwritten with the
			// already-reduced session ORE rather than decremented, and project_user.var1 grows by
			// AMOUNT on the row whose id is P.ID.
			_Query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/201.cfm:43");
			try{
				_Query.hasBody(true);
				_Query.setDatasource(pc.us().get(keys[3]));
				int _doStartTag=_Query.doStartTag();
				if(_doStartTag!=Tag.SKIP_BODY){
					pc.initBody(_Query,_doStartTag);
					try {
					do {
					pc.write("\r\n\t\t\t\tupdate `user` set ore=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
					pc.write(" where id=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(";\r\n\t\t\t\tupdate project_user set var1=var1+");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[8])));
					pc.write(" where id=");
					pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P),KeyConstants._ID)));
					pc.write(";\r\n\t\t\t");
				} while (_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){_Query.doCatch(t);
				}
				finally{
					if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
				_Query.doFinally();
				}
				}
			if(_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally{((PageContextImpl)pc).reuse(_Query);
			}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t\t\t");
			// The confirmation joins langc2319, the amount formatted with thousands separators and
			// trimmed of mask padding, and langc2320, e.g. '<langc2319> 1,234 <langc2320>'.
			pc.us().set(keys[2],Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2319_"+Caster.toString(pc.us().get(keys[10]))) }))+" "+Trim.call(pc,NumberFormat.call(pc,pc.formScope().get(keys[8]),"_,_,_,_,_,_,_,_"))+" "+Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2320_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("\r\n\t\t\t\r\n\t\t");
			}
			pc.write("\r\n\t");
			}
			pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
			// Visible text comes from application variables named by a lang prefix plus the XW
			// value, looked up through Evaluate.
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd1235_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write(" <a href=javascript:ch('i.cfm?popup=help&type=p_overmind');><img src=i/w/help.gif> ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd1236_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("</a>");
			// The extra langd1237 line appears only once nothing is left to charge.
			if (Operator.compare(pc.us().get(keys[0]),0D)<=0) {
			pc.write("<br><img src=i/w/sp_.gif height=5><br>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd1237_"+Caster.toString(pc.us().get(keys[10]))) })));
			}
			pc.write("<br><br>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
			// This box shows the deposit result or the langd1233/langd1234 errors. The earlier box
			// for the same variable only appears in the blocked case, which skips this section, so
			// at most one of the two is shown.
			if (Operator.compare(Len.call(pc,pc.us().get(keys[2])),0D)>0) {
			pc.outputStart();
			try {
			pc.write("<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
			pc.write(Caster.toString(pc.us().get(keys[2])));
			pc.write("</td></tr></table></td></tr></table><br><br>");
			} finally {
				pc.outputEnd();
			}
			}
			pc.write("\r\n\r\n");
			// Fully charged: from here the page either says why fusion can't run, asks for
			// confirmation, or performs the fusion.
			if (Operator.compare(pc.us().get(keys[0]),0D)<=0) {
			pc.write("\r\n\t");
			{
				// This exclusive lock shares its name, APPLICATIONNAME_uw<server>, with the
				// exclusive lock that writes the round values. It therefore never reads uwflag
				// while those values are half-written. It waits up to 5 seconds. A confirmed
				// fusion that will go ahead sets uwflag here, so only one request starts a round.
				Lock _Lock=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/text/p/201.cfm:58");
				try{
				// The name joins APPLICATIONNAME, '_uw' and SERVER; with 'game' and 3 it is
				// 'game_uw3'.
				_Lock.setName((Caster.toString(pc.applicationScope().get(keys[12]))+"_uw"+Caster.toString(pc.sessionScope().get(keys[4]))));
				_Lock.setType("Exclusive");
				_Lock.setTimeout("5");
				_Lock.setId("54069");
					int _doStartTag=_Lock.doStartTag();
					if(_doStartTag!=Tag.SKIP_BODY){
						pc.initBody(_Lock,_doStartTag);
						try {
						do {
						pc.write("\r\n\t\t");
						// A_UWFLAG keeps the flag as it was before any change. The request that
						// sets the flag below therefore still sees 0 and goes on to the fusion
						// branch, while later requests read 1.
						pc.us().set(keys[13],Evaluate.call(pc,new Object[]{("application.uwflag"+Caster.toString(pc.sessionScope().get(keys[4]))) }));
						// These four tests repeat, in one expression, what the branches below need
						// before reaching the fusion: flag 0, url.CO present, 202 not yet in
						// R_PROJECT, and a non-empty FED.
						if (Operator.compare(pc.us().get(keys[13]),0D)==0 && ParameterExists.call(pc,"url.CO") && Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),"202",","),0D)<=0 && Operator.compare(Len.call(pc,pc.sessionScope().get(keys[15])),0D)>0) {
						pc.setVariable(("application.uwflag"+Caster.toString(pc.sessionScope().get(keys[4]))),ConstantsDouble._1);
						}
						pc.write("\r\n\t");
					} while (_Lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){_Lock.doCatch(t);
					}
					finally{
						if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
					_Lock.doFinally();
					}
					}
				if(_Lock.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				} finally {((PageContextImpl)pc).reuse(_Lock);
				}
				}
			pc.write("\r\n\t");
			// Already fused: 202 in R_PROJECT takes precedence over every other state.
			if (Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),"202",","),0D)>0) {
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
			pc.write("<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd1238_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("</td></tr></table></td></tr></table><br><br>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
			}
			else if (Operator.compare(pc.us().get(keys[13]),0D)!=0) {
			// The flag read under the lock was nonzero, so another request had already claimed the
			// round.
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
			pc.write("<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd1239_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("</td></tr></table></td></tr></table><br><br>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
			}
			else if (ParameterExists.call(pc,"url.CO")) {
			pc.write("\r\n\t\t");
			// With no FED in the session, the fusion is refused with langd1240 even though url.CO
			// was given.
			if (Operator.compare(Len.call(pc,pc.sessionScope().get(keys[15])),0D)==0) {
			pc.write("\r\n\t\t\t");
			pc.outputStart();
			try {
			pc.write("<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd1240_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("</td></tr></table></td></tr></table><br><br>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t\t");
			}
			else {
			// Every claiming test has passed; langd1241 is written out before the round is set up.
			pc.write("\r\n\t\t\t");
			pc.outputStart();
			try {
			pc.write("<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd1241_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("</td></tr></table></td></tr></table><br><br>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
			pc.outputStart();
			try {
			// Finds the lowest user id among sign-ups of the last three days; that id becomes the
			// round's maxid value.
			_Query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/201.cfm:76");
			try{
				_Query.hasBody(true);
				_Query.setDatasource(pc.us().get(keys[3]));
			_Query.setName("v");
				int _doStartTag=_Query.doStartTag();
				if(_doStartTag!=Tag.SKIP_BODY){
					pc.initBody(_Query,_doStartTag);
					try {
					do {
					pc.write("select min(id) as id from `user` where p_signup>");
					pc.writePSQ(Caster.toString(DateAdd.call(pc,"d",-3D,Now.call(pc))));
				} while (_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){_Query.doCatch(t);
				}
				finally{
					if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
				_Query.doFinally();
				}
				}
			if(_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally{((PageContextImpl)pc).reuse(_Query);
			}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			// When v has an empty id, TEMPMAXID falls back to 2,000,000,000.
			if (Operator.compare(Len.call(pc,pc.get(pc.us().getCollection(KeyConstants._V),KeyConstants._ID)),0D)==0) {
			pc.write("\r\n\t");
			pc.us().set(keys[16],Caster.toDouble(2000000000D));
			pc.write("\r\n");
			}
			else {
			pc.write("\r\n\t");
			pc.us().set(keys[16],pc.get(pc.us().getCollection(KeyConstants._V),KeyConstants._ID));
			pc.write("\r\n");
			}
			pc.write("\r\n");
			// V1 to V6 are kept as separate variables because they are joined into TEMPVAR for
			// cluster_cache and also copied one by one into application scope under the second
			// lock.
			if(true) {
			// V1 is the current date as 'yyyy-mm-dd' and a 24-hour time, joined by a space.
			pc.us().set(keys[17],DateFormat.call(pc,Now.call(pc),"yyyy-mm-dd")+" "+TimeFormat.call(pc,Now.call(pc),"HH:MM:SS"));
			pc.us().set(keys[18],pc.sessionScope().get(keys[11]));
			pc.us().set(keys[19],pc.sessionScope().get(keys[15]));
			pc.us().set(keys[20],pc.us().get(keys[16]));
			pc.us().set(keys[21],ConstantsDouble._1);
			pc.us().set(keys[22],pc.sessionScope().get(keys[4]));
			// TEMPVAR joins V1 to V6 with commas in that order, e.g. '<V1>,4512,7,9001,1,3' for
			// user 4512, FED 7, maxid 9001 and server 3.
			pc.us().set(keys[23],Caster.toString(pc.us().get(keys[17]))+","+Caster.toString(pc.us().get(keys[18]))+","+Caster.toString(pc.us().get(keys[19]))+","+Caster.toString(pc.us().get(keys[20]))+","+Caster.toString(pc.us().get(keys[21]))+","+Caster.toString(pc.us().get(keys[22])));
			// TEMPDATETIME is taken once, so cluster_cache and the application _datetime value
			// carry the same instant.
			pc.us().set(keys[24],Now.call(pc));
			// mark project 202 as done and drop the two fused parts 200 and 201
			pc.sessionScope().set(keys[14],ListAppend.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),"202",","));
			// ListFind returns a 1-based position that ListDeleteAt takes directly. Each find
			// reruns on the edited list, so '200,5,201' with 202 appended loses 200, then 201,
			// leaving '5,202'.
			if (Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),"200",","),0D)>0) {
			pc.sessionScope().set(keys[14],ListDeleteAt.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),"200",","),","));
			}
			if (Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),"201",","),0D)>0) {
			pc.sessionScope().set(keys[14],ListDeleteAt.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[14])),"201",","),","));
			}
			}
			pc.write("\r\n");
			pc.outputStart();
			try {
			// OLDCOLID has to be read here, before the next body moves the user's colonies to
			// userid SERVER; after that, this lookup would find only the new colony.
			_Query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/201.cfm:99");
			try{
				_Query.hasBody(true);
				_Query.setDatasource(pc.us().get(keys[3]));
			_Query.setName("c");
				int _doStartTag=_Query.doStartTag();
				if(_doStartTag!=Tag.SKIP_BODY){
					pc.initBody(_Query,_doStartTag);
					try {
					do {
					pc.write("select id from col");
					// The table name is 'col' plus the last digit of USERID plus SERVER, so USERID
					// 4512 and SERVER 3 give col23; the same suffix picks the events and ship_user
					// tables.
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" where userid=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(" order by id asc limit 0,1");
				} while (_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){_Query.doCatch(t);
				}
				finally{
					if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
				_Query.doFinally();
				}
				}
			if(_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally{((PageContextImpl)pc).reuse(_Query);
			}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			pc.us().set(keys[25],pc.get(pc.us().getCollection(KeyConstants._C),KeyConstants._ID));
			pc.write("\r\n");
			pc.outputStart();
			try {
			// One body carries several statements, run in sequence. It logs the event, stores the
			// new R_PROJECT and resets shipupdate and planetlost, drops project 200 for this user
			// and 201 for the whole server, and rebuilds the col table. It then opens a user_win
			// row, refreshes cluster_cache and deletes event_attack rows whose target is 0.
			_Query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/201.cfm:101");
			try{
				_Query.hasBody(true);
				_Query.setDatasource(pc.us().get(keys[3]));
				int _doStartTag=_Query.doStartTag();
				if(_doStartTag!=Tag.SKIP_BODY){
					pc.initBody(_Query,_doStartTag);
					try {
					do {
					pc.write("\r\ninsert into events");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" (userid, datetime, name, type) values (");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(",");
					pc.writePSQ(Caster.toString(Now.call(pc)));
					pc.write(",'You have fused together the two parts of the Overmind Project',9);\r\nupdate `user` set r_project='");
					// The R_PROJECT written here is the session list already edited above, so the
					// 202, 200 and 201 changes reach the database.
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[14])));
					pc.write("',shipupdate=shipupdate+1,planetlost=0 where id=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(";\r\ndelete from project_user where userid=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(" and project=200;\r\ndelete from project_user where project=201 and userid in (select id from `user` where server=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(");\r\ndelete from col");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					// Rows with userid below 1000 go before the copy and reassignment below, so
					// rows those steps create with a small userid such as SERVER are not removed.
					pc.write(" where userid<1000;\r\ninsert into col");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" (userid,goodid,pop,loyalty,housing,commercial,industry,agriculture,mining,type,planet,d_block,d_rating)\r\nselect userid=-(1");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write("),goodid,pop,loyalty,housing,commercial,industry,agriculture,mining,type,planet,d_block,d_rating from col");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" where userid=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(" order by id asc;\r\n\r\nupdate col");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					// The user's existing colonies are handed to userid SERVER; only the colony
					// inserted next keeps USERID.
					pc.write(" set userid=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" where userid=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(";\r\ninsert into col");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" (userid,goodid,planet,d_rating,type,pop,loyalty,housing,commercial,industry,agriculture,mining,d_block) values (");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(",");
					// The fresh colony gets a random goodid from 1 to 6 and fixed starting
					// figures.
					pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D,6D))));
					// The new user_win row sets datestart but no dateend; the opening check on the
					// newest row for the server blocks the page while that dateend is empty.
					pc.write(",200000,50,911,0,0,0,0,0,0,0,0);\r\ninsert into user_win (userid,nic,server,race,fedid,fedname,datestart) values (");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(",'");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[26])));
					pc.write("',");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(",");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[27])));
					pc.write(",");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[15])));
					pc.write(",'");
					// The federation name comes from the application variable s_getvalue_fed_
					// followed by FED.
					pc.writePSQ(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_fed_"+Caster.toString(pc.sessionScope().get(keys[15])) })));
					pc.write("',");
					pc.writePSQ(Caster.toString(Now.call(pc)));
					pc.write(");\r\nupdate cluster_cache set datetime=");
					pc.writePSQ(Caster.toString(pc.us().get(keys[24])));
					pc.write(", list1='");
					pc.writePSQ(Caster.toString(pc.us().get(keys[23])));
					pc.write("' where id=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					// The database evaluates the id as SERVER+10, so SERVER 3 updates row 13.
					pc.write("+10;\r\ndelete from event_attack");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" where target=0;\r\n");
				} while (_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){_Query.doCatch(t);
				}
				finally{
					if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
				_Query.doFinally();
				}
				}
			if(_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally{((PageContextImpl)pc).reuse(_Query);
			}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
			// Run after the rebuild, this finds the colony just inserted as NEWCOLID, since the
			// earlier update moved the user's other rows to userid SERVER.
			_Query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/201.cfm:117");
			try{
				_Query.hasBody(true);
				_Query.setDatasource(pc.us().get(keys[3]));
			_Query.setName("c");
				int _doStartTag=_Query.doStartTag();
				if(_doStartTag!=Tag.SKIP_BODY){
					pc.initBody(_Query,_doStartTag);
					try {
					do {
					pc.write("select id from col");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" where userid=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(" LIMIT 0,1");
				} while (_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){_Query.doCatch(t);
				}
				finally{
					if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
				_Query.doFinally();
				}
				}
			if(_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally{((PageContextImpl)pc).reuse(_Query);
			}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			pc.us().set(keys[28],pc.get(pc.us().getCollection(KeyConstants._C),KeyConstants._ID));
			pc.write("\r\n");
			pc.outputStart();
			try {
			// Ships at the old first colony move to NEWCOLID with amount and power multiplied by
			// 2.5 (40 become 100). Every other ship of the user is then deleted, so the update
			// must come first or that fleet would be lost too.
			_Query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/201.cfm:119");
			try{
				_Query.hasBody(true);
				_Query.setDatasource(pc.us().get(keys[3]));
				int _doStartTag=_Query.doStartTag();
				if(_doStartTag!=Tag.SKIP_BODY){
					pc.initBody(_Query,_doStartTag);
					try {
					do {
					pc.write("\r\nupdate ship_user");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" set col=");
					pc.writePSQ(Caster.toString(pc.us().get(keys[28])));
					pc.write(", amount=amount*2.5, power=power*2.5 where col=");
					pc.writePSQ(Caster.toString(pc.us().get(keys[25])));
					pc.write(";\r\ndelete from ship_user");
					pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[11])),1D));
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
					pc.write(" where userid=");
					pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
					pc.write(" and col not in (");
					pc.writePSQ(Caster.toString(pc.us().get(keys[28])));
					pc.write(");\r\n\r\n");
				} while (_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){_Query.doCatch(t);
				}
				finally{
					if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
				_Query.doFinally();
				}
				}
			if(_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally{((PageContextImpl)pc).reuse(_Query);
			}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n\r\n\r\n\t");
			{
				// Calls a refresh page on another host, passing the RANURL value through
				// _58_cfm$cf.urlPart and a code that is three times a random 1 to 9999 (1234 gives
				// 3702); the response is not read in this method.
				Http _Http=(Http) ((PageContextImpl)pc).use("lucee.runtime.tag.Http","cfhttp",0,"/var/www/html/ucc/text/p/201.cfm:128");
				try{
				_Http.hasBody(true);
				_Http.setUrl("https://refresh.example/s_useronline_refresh.cfm?uwflag="+_58_cfm$cf.urlPart(pc.urlScope().get(keys[29]))+"&code="+Caster.toString(Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(Caster.toRef(RandRange.call(pc,1D,9999D)),ConstantsDouble._3))))));
					int _doStartTag=_Http.doStartTag();
					if(_doStartTag!=Tag.SKIP_BODY){
						pc.initBody(_Http,_doStartTag);
						try {
						do {
					} while (_Http.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					finally{
						if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
					}
					}
				if(_Http.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				} finally {((PageContextImpl)pc).reuse(_Http);
				}
				}
			pc.write("\r\n\r\n\r\n");
			{
				// Publishes the round. uwflag is set again, and each V value goes to its own
				// application variable uw<SERVER>_<suffix>, e.g. uw3_maxid for server 3, with
				// _datetime taken from TEMPDATETIME.
				Lock _Lock=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/text/p/201.cfm:131");
				try{
				_Lock.setName((Caster.toString(pc.applicationScope().get(keys[12]))+"_uw"+Caster.toString(pc.sessionScope().get(keys[4]))));
				_Lock.setType("Exclusive");
				_Lock.setTimeout("30");
				_Lock.setId("85309");
					int _doStartTag=_Lock.doStartTag();
					if(_doStartTag!=Tag.SKIP_BODY){
						pc.initBody(_Lock,_doStartTag);
						try {
						do {
						pc.write("\r\n\t");
						if(true) {
						pc.setVariable(("application.uwflag"+Caster.toString(pc.sessionScope().get(keys[4]))),ConstantsDouble._1);
						pc.setVariable(("application.uw"+Caster.toString(pc.sessionScope().get(keys[4]))+"_datetime"),pc.us().get(keys[24]));
						pc.setVariable(("application.uw"+Caster.toString(pc.sessionScope().get(keys[4]))+"_start"),pc.us().get(keys[17]));
						pc.setVariable(("application.uw"+Caster.toString(pc.sessionScope().get(keys[4]))+"_userid"),pc.us().get(keys[18]));
						pc.setVariable(("application.uw"+Caster.toString(pc.sessionScope().get(keys[4]))+"_fedid"),pc.us().get(keys[19]));
						pc.setVariable(("application.uw"+Caster.toString(pc.sessionScope().get(keys[4]))+"_maxid"),pc.us().get(keys[20]));
						pc.setVariable(("application.uw"+Caster.toString(pc.sessionScope().get(keys[4]))+"_status"),pc.us().get(keys[21]));
						pc.setVariable(("application.uw"+Caster.toString(pc.sessionScope().get(keys[4]))+"_server"),pc.us().get(keys[22]));
						}
						pc.write("\r\n");
					} while (_Lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){_Lock.doCatch(t);
					}
					finally{
						if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
					_Lock.doFinally();
					}
					}
				if(_Lock.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				} finally {((PageContextImpl)pc).reuse(_Lock);
				}
				}
			pc.write("\r\n\r\n\r\n");
			// HIDEREDIRECTFLAG and SESSIONUSERID are set as page variables before StructClear
			// empties the session, so the user id is still at hand after the clear.
			pc.us().set(keys[30],ConstantsDouble._1);
			pc.write("\r\n");
			pc.us().set(keys[31],pc.sessionScope().get(keys[32]));
			pc.write("\r\n");
			// Every session entry goes, including ORE, R_PROJECT, SERVER and USERID; no later line
			// of call reads the old session values.
			StructClear.call(pc,Caster.toStruct(pc.sessionScope()));
			pc.write("\r\n");
			{
				// The login include runs inside cfsilent, so whatever it writes is dropped from
				// the response.
				Silent _Silent=(Silent) ((PageContextImpl)pc).use("lucee.runtime.tag.Silent","cfsilent",0,"/var/www/html/ucc/text/p/201.cfm:148");
				try{
					int _doStartTag=_Silent.doStartTag();
					if(_doStartTag!=Tag.SKIP_BODY){
						pc.initBody(_Silent,_doStartTag);
						try {
						do {
						pc.doInclude("../../s_i_login.cfm",false);
					} while (_Silent.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){_Silent.doCatch(t);
					}
					finally{
						if(_doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
					_Silent.doFinally();
					}
					}
				if(_Silent.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				} finally {((PageContextImpl)pc).reuse(_Silent);
				}
				}
			pc.write("\r\n");
			// PASSWORD2 is the last six characters of a random 1 to 999999999 drawn with SHA1PRNG:
			// 123456789 gives '456789', while 4321 keeps all four digits, so the value can be
			// shorter than six.
			pc.sessionScope().set(keys[33],Right.call(pc,Caster.toString(Caster.toRef(RandRange.call(pc,1D,999999999D,"SHA1PRNG"))),6D));
			pc.write("\r\n\r\n\r\n\t");
			pc.outputStart();
			try {
			// The button reloads FRF with the RANURL value placed straight before 'f=' and id
			// fixed at 202; jsAttr is used because the values sit inside a JavaScript string
			// within an onclick attribute.
			pc.write("<div align=center><img src=i/w/sp_.gif height=5><br><input type=button value=\" Overmind Charging \" onclick=\"document.location='");
			pc.write(Caster.toString(pc.us().get(keys[34])));
			pc.write("?");
			pc.write(jsAttr(pc,pc.urlScope().get(keys[29])));
			pc.write("f=");
			pc.write(jsAttr(pc,pc.urlScope().get(KeyConstants._F)));
			pc.write("&id=202';\"></div>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\t\t");
			}
			pc.write("\r\n\r\n\r\n\t");
			}
			else {
			// Without url.CO the page only asks for confirmation: the button repeats the current
			// FRF, RANURL, f and id values and adds co=1, which brings the next request into the
			// claiming path.
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
			pc.write("<div align=center><table class=bodybox width=60% cellpadding=10><tr><td>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd1242_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("</td></tr></table><img src=i/w/sp_.gif height=5><br><input type=button value=\" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2325_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write(" \" onclick=\"document.location='");
			pc.write(Caster.toString(pc.us().get(keys[34])));
			pc.write("?");
			pc.write(jsAttr(pc,pc.urlScope().get(keys[29])));
			pc.write("f=");
			pc.write(jsAttr(pc,pc.urlScope().get(KeyConstants._F)));
			pc.write("&id=");
			pc.write(jsAttr(pc,pc.urlScope().get(KeyConstants._ID)));
			pc.write("&co=1';\"></div>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
			}
			pc.write("\r\n");
			}
			else {
			// Ore still needed: the form posts AMOUNT back to the same FRF address, where the
			// deposit block near the top handles it.
			pc.write("\r\n\t");
			pc.outputStart();
			try {
			pc.write("\r\n<div align=center>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=\"");
			pc.write(Caster.toString(pc.us().get(keys[34])));
			pc.write("?");
			// attr only HTML-escapes, which fits the quoted action attribute; the onclick buttons
			// elsewhere need jsAttr.
			pc.write(attr(pc,pc.urlScope().get(keys[29])));
			pc.write("f=");
			pc.write(attr(pc,pc.urlScope().get(KeyConstants._F)));
			pc.write("&id=");
			pc.write(attr(pc,pc.urlScope().get(KeyConstants._ID)));
			pc.write("\" method=post>\r\n<tr class=tb1><td align=right>&nbsp;");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2321_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("&nbsp;</td><td>&nbsp;");
			// ORELEFT and session ORE are written after any deposit in this request, so the form
			// shows the reduced figures.
			pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[0]),"_,_,_,_,_,_,_,_,_")));
			pc.write(" <font class=fsg>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2322_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("</font>&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2323_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("&nbsp;</td><td>&nbsp;");
			pc.write(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[9]),"_,_,_,_,_,_,_,_,_")));
			pc.write(" <font class=fsg>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2320_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("</font>&nbsp;</td></tr>\r\n<tr class=tb1><td align=right>&nbsp;");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2324_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write("&nbsp;</td><td><input type=text name=amount class=pic size=10></td></tr>\r\n\r\n</table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br><input type=submit value=\" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc2326_"+Caster.toString(pc.us().get(keys[10]))) })));
			pc.write(" \">\r\n</form>\r\n</div><br><br>\r\n\t");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			}
			pc.write("\r\n\r\n\r\n");
			}
			pc.write("\r\n");
		return null;
	}

	/**
	 * The page defines no functions or threads, so these entry points return null, do nothing, or
	 * hand back the caller's default unchanged.
	 */
	public final Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {
	}
	public final Object udfDefaultValue(PageContext pageContext,int functionIndex, int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	/**
	 * HTML-escapes the string form of a value for use inside a quoted HTML attribute.
	 */
	private static String attr(PageContext pc, Object value) throws PageException {
		return HTMLEditFormat.call(pc, Caster.toString(value));
	}

	/**
	 * Applies JavaScript-string escaping first and HTML escaping last. This matches the browser's
	 * order: it decodes the attribute's entities first, then parses the result as a JavaScript
	 * string.
	 */
	private static String jsAttr(PageContext pc, Object value) throws PageException {
		return HTMLEditFormat.call(pc, JSStringFormat.call(pc, Caster.toString(value)));
	}

	/**
	 * The order here must match the indexes used in call; each name is interned once when the page
	 * object is built.
	 */
	private final void initKeys() {
		keys=new Collection.Key[] {
			KeyImpl.intern("ORELEFT"),
			KeyImpl.intern("VAR1"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("UW"),
			KeyImpl.intern("DATEEND"),
			KeyImpl.intern("TEMP1"),
			KeyImpl.intern("AMOUNT"),
			KeyImpl.intern("ORE"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("APPLICATIONNAME"),
			KeyImpl.intern("A_UWFLAG"),
			KeyImpl.intern("R_PROJECT"),
			KeyImpl.intern("FED"),
			KeyImpl.intern("TEMPMAXID"),
			KeyImpl.intern("V1"),
			KeyImpl.intern("V2"),
			KeyImpl.intern("V3"),
			KeyImpl.intern("V4"),
			KeyImpl.intern("V5"),
			KeyImpl.intern("V6"),
			KeyImpl.intern("TEMPVAR"),
			KeyImpl.intern("TEMPDATETIME"),
			KeyImpl.intern("OLDCOLID"),
			KeyImpl.intern("USERNAME"),
			KeyImpl.intern("RACE"),
			KeyImpl.intern("NEWCOLID"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("HIDEREDIRECTFLAG"),
			KeyImpl.intern("SESSIONUSERID"),
			KeyImpl.intern("userid"),
			KeyImpl.intern("PASSWORD2"),
			KeyImpl.intern("FRF")
		};
	}
}
