/*
 * Handles a race-restart page for one request, in one of two modes. It first blocks direct access:
 * unless IHASRUNFLAG is defined, it writes a message and aborts. It then works out a tournament
 * flag (dmflag), a premium flag (s_premiumflag) and, under a read-only named lock, whether the
 * user holds the uw position for the server. If the user holds it, it shows a refusal. Otherwise
 * it either processes a posted restart (race, research allocations, password, eligibility, then a
 * transaction, cleanup SQL and an end-turn module) or renders the selection form that posts back
 * to it. State moves only through Lucee scopes (session, application, form, url, client and the
 * undefined scope returned by us()), addressed through the interned keys array.
 */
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.DeleteClientVariable;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Transaction;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class f_option_race_cfm$cf extends PageImpl {

	/**
	 * Always empty; getImportDefintions returns this same array, so the page declares no component
	 * imports.
	 */
	private final lucee.runtime.component.ImportDefintion[] imports=new lucee.runtime.component.ImportDefintion[]{};
	
	/**
	 * Interned scope keys built once by initKeys in the constructor; every keys[n] below is an
	 * index into that fixed order, so call depends on the constructor having run.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
      
    /**
     * initKeys must run first because call reads keys by index; udfs is empty because the page
     * defines no functions, which is why udfCall simply returns null.
     */
    public f_option_race_cfm$cf(PageSource ps) {
		initKeys();
		udfs = new UDFProperties[]{};
		this.setPageSource(ps);
    }
  	/**
  	* @see lucee.runtime.Page#getVersion()
  	*/
	public long getVersion() {
		// Fixed metadata the runtime reads about this page; none of these getters has any logic of
		// its own.
		return -3667992527742311643L;
	}
	
  	/**
  	* @see lucee.runtime.Page#getImportDefintions()
  	*/
	public ImportDefintion[] getImportDefintions() {
		return imports;
	}
  	/**
  	* @see lucee.runtime.Page#getSourceLastModified()
  	*/
	public long getSourceLastModified() {
		return 1587446235796L;
	}
	
	public long getSourceLength() {
		return 13362L;
	}

	public long getCompileTime() {
		return 1587480211193L;
	}
	
	public int getHash() {
		return -1627292041;
	}
	/**
	 * Renders the page for one request and always returns null; its output goes only through
	 * context.write and WriteOutput, and aborts leave through a lucee.runtime.exp.Abort exception.
	 */
	@Override
	public Object call(lucee.runtime.PageContext context) throws Throwable {
		// ParameterExists yields a boolean, and false compares equal to the string "NO", so this
		// branch runs only when IHASRUNFLAG cannot be found; the message is written before the
		// abort so the page still shows it.
		if(Operator.compare(ParameterExists.call(context, "IHASRUNFLAG"),"NO")==0){
			context.outputStart();
			try{
			context.write("Direct access violation");
			} finally {context.outputEnd();}
			// Tags come from a pool through use and must go back through reuse in the finally,
			// even when doEndTag throws the page-scope Abort.
			Abort abortTag=(Abort)((PageContextImpl) context).use("lucee.runtime.tag.Abort","cfabort" ,0,"/var/www/html/ucc/f_option_race.cfm:1");
			try {
				abortTag.doStartTag();
				// SKIP_PAGE from doEndTag is turned into a page-scope Abort exception, which stops
				// everything after this point in call.
				if(abortTag.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
			}
			finally{
				((PageContextImpl)context).reuse(abortTag);}
		}
		context.write("\r\n");
		// The condition is constant, so this block always runs.
		if(1!=0){
			// Builds a variable name from session.server, so for server 3 the check is
			// IsDefined("application.server3_tournament_start"); dmflag becomes 1 if that exists
			// and 0 otherwise, and later branches treat 1 as tournament mode.
			if(IsDefined.call(context, "application.server".concat(Caster.toString(context.sessionScope().get(keys[0]))).concat("_tournament_start"))){
				context.us().set(keys[1], ConstantsDouble._1);
			}
			else
			{
				context.us().set(keys[1], ConstantsDouble._0);
			}
			// Language strings are looked up dynamically as application.<code>_<xw>, so with xw
			// set to "en" this evaluates application.langc598_en; the same pattern is used for
			// every lang lookup in the page.
			WriteOutput.call(context, "<font class=ft>".concat(Caster.toString(Evaluate.call(context, new Object[]{"application.langc598_".concat(Caster.toString(context.us().get(keys[2])))}))).concat("</font></font><br><br>"));
		}
		context.write("\r\n\r\n\r\n");
		// Set to 0 before the lock so it has a defined value even when the lock body is skipped or
		// the uw variables are missing; only the matching case inside the lock raises it to 1.
		context.us().set(keys[3], ConstantsDouble._0);
		context.write("\r\n");
		
		// The lock name is application.applicationname followed by "_uw" and session.server, so
		// each server gets its own lock; ReadOnly with a five-second timeout lets concurrent
		// readers share it while the uw application variables are read.
		Lock lock=(Lock)((PageContextImpl) context).use("lucee.runtime.tag.Lock","cflock" ,0,"/var/www/html/ucc/f_option_race.cfm:13");
		try {
			lock.setName(Caster.toString(context.applicationScope().get(keys[4])).concat("_uw").concat(Caster.toString(context.sessionScope().get(keys[0]))));
			lock.setType("ReadOnly");
			lock.setTimeout("5");
			lock.setId("75521");
			int lockStart=lock.doStartTag();
			// The standard body loop: initBody starts buffering unless the start result was
			// EVAL_BODY_INCLUDE, and the finally makes popBody match that; exceptions thrown in
			// the body go to lock.doCatch.
			if(lockStart!=Tag.SKIP_BODY){
				context.initBody(lock,lockStart);
				try{
					do{
					context.write("\r\n\t");
					// Reads application.uwflag<server> by building the name at run time; with
					// server 3 that is application.uwflag3.
					context.us().set(keys[5], Evaluate.call(context, new Object[]{"application.uwflag".concat(Caster.toString(context.sessionScope().get(keys[0])))}));
					context.write("\r\n\t");
					if(IsDefined.call(context, "application.uw".concat(Caster.toString(context.sessionScope().get(keys[0]))).concat("_userid"))){
						context.write("\r\n\t\t");
						// uwovermindflag becomes 1 only when both hold: uwflag equals 1, and the
						// stored application.uw<server>_userid equals session.userid.
						if(Operator.compare(context.us().get(keys[5]),1.0)==0 && Operator.compare(Evaluate.call(context, new Object[]{"application.uw".concat(Caster.toString(context.sessionScope().get(keys[0]))).concat("_userid")}),context.sessionScope().get(keys[6]))==0){
							context.write("\r\n\t\t\t");
							context.us().set(keys[3], ConstantsDouble._1);
							context.write("\r\n\t\t");
						}
						context.write("\r\n\t");
					}
					context.write("\r\n");
					} while(lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}catch(Throwable t){lock.doCatch(t);}
				finally{
					if(lockStart!=Tag.EVAL_BODY_INCLUDE) context.popBody();
					lock.doFinally();
				}
			}
			if(lock.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
		}
		finally{
			((PageContextImpl)context).reuse(lock);}
		context.write("\r\n\r\n");
		// When the user holds the uw position, the refusal text langd394 is the only content
		// rendered; the restart branch and the form are both skipped.
		if(Operator.compare(context.us().get(keys[3]),1.0)==0){
			context.write("\r\n\t");
			context.outputStart();
			try{
			context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
			context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd394_".concat(Caster.toString(context.us().get(keys[2])))})));
			context.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			} finally {context.outputEnd();}
			context.write("\r\n");
		}
		else{
			context.write("\r\n\r\n");
			// s_premiumflag decides later whether races marked reqpaid=1 are allowed; in
			// tournament mode it is copied straight from session.premiumflag.
			if(Operator.compare(context.us().get(keys[1]),1.0)==0){
				context.write("\r\n\t");
				context.us().set(keys[7], context.sessionScope().get(keys[8]));
				context.write("\r\n");
			}
			else{
				context.write("\r\n\t");
				// Outside a tournament it starts at 0 and is raised to 1 below, after the p_type
				// lookup, only when session.premiumflag equals 1.
				context.us().set(keys[7], ConstantsDouble._0);
				context.write("\r\n\t");
				if(Operator.compare(context.sessionScope().get(keys[8]),1.0)==0){
					context.write("\r\n\t\t");
					context.outputStart();
					try{
						// Loads p_type for the current user into query g, using the datasource
						// held in the ds variable; writePSQ writes the session value into the SQL
						// text.
						Query query=(Query)((PageContextImpl) context).use("lucee.runtime.tag.Query","cfquery" ,0,"/var/www/html/ucc/f_option_race.cfm:31");
						try {
							query.hasBody(true);
							query.setDatasource(context.us().get(keys[9]));
							query.setName("g");
							int queryStart=query.doStartTag();
							if(queryStart!=Tag.SKIP_BODY){
								context.initBody(query,queryStart);
								try{
									do{
									context.write("select p_type from `user` where id=");
									context.writePSQ(Caster.toString(context.sessionScope().get(keys[6])));
									} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable t){query.doCatch(t);}
								finally{
									if(queryStart!=Tag.EVAL_BODY_INCLUDE) context.popBody();
									query.doFinally();
								}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
						}
						finally{
							((PageContextImpl)context).reuse(query);}
					} finally {context.outputEnd();}
					context.write("\r\n\t\t");
					if(Operator.compare(context.get(context.us().getCollection(KeyConstants._G), keys[10]),88.0)>=0 || Operator.compare(1.0,1.0)==0){
						context.write("\r\n\t\t\t");
						context.us().set(keys[7], ConstantsDouble._1);
						context.write("\r\n\t\t");
					}
					context.write("\r\n\t");
				}
				context.write("\r\n");
			}
			context.write("\r\n\r\n");
			// The form rendered below posts a hidden restart field, so its presence separates
			// processing a submission from showing the form.
			if(ParameterExists.call(context, "form.RESTART")){
				context.write("\r\n\t");
				// Rejects a missing race first; the || short-circuits, so the digit test runs only
				// when form.race exists. Values such as "3" pass, while "", "3a" or "-1" fail the
				// \d+ match and set the error message.
				if(Operator.compare(ParameterExists.call(context, "form.RACE"),"NO")==0 || !Caster.toString(context.formScope().get(keys[23])).matches("\\d+")){
					context.write("\r\n\t\t");
					context.us().set(keys[11], "Please select which alien race you wish to restart as");
					context.write("\r\n\t");
				}
				else{
					context.write("\r\n\r\n");
					// The client restart flags are cleared here when the user's r_project list no
					// longer contains the matching entry; session.r_project is loaded from the
					// database first if the session lacks it.
					if(ParameterExists.call(context, "client.P33RESTARTFLAG")){
						context.write("\r\n\t");
						if(Operator.compare(ParameterExists.call(context, "session.R_PROJECT"),"NO")==0){
							context.write("\r\n\t\t");
							context.outputStart();
							try{
								// Query u reads r_project for the user; its first row's value is
								// copied into session.r_project so later requests skip this query.
								Query query=(Query)((PageContextImpl) context).use("lucee.runtime.tag.Query","cfquery" ,0,"/var/www/html/ucc/f_option_race.cfm:45");
								try {
									query.hasBody(true);
									query.setDatasource(context.us().get(keys[9]));
									query.setName("u");
									int queryStart=query.doStartTag();
									if(queryStart!=Tag.SKIP_BODY){
										context.initBody(query,queryStart);
										try{
											do{
											context.write("select r_project from `user` where id=");
											context.writePSQ(Caster.toString(context.sessionScope().get(keys[6])));
											} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}catch(Throwable t){query.doCatch(t);}
										finally{
											if(queryStart!=Tag.EVAL_BODY_INCLUDE) context.popBody();
											query.doFinally();
										}
									}
									if(query.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
								}
								finally{
									((PageContextImpl)context).reuse(query);}
							} finally {context.outputEnd();}
							context.write("\r\n\t\t");
							context.sessionScope().set(keys[12], context.get(context.us().getCollection(KeyConstants._U), keys[12]));
							context.write("\r\n\t");
						}
						context.write("\r\n\t");
						if(ParameterExists.call(context, "client.P53RESTARTFLAG")){
							context.write("\r\n\t\t");
							// ListFind returns the 1-based position or 0, so with r_project
							// "12,33" looking for "53" gives 0 and both flags are deleted; with
							// "12,53" the flags stay.
							if(Operator.compare(ListFind.call(context, Caster.toString(context.sessionScope().get(keys[12])),"53",","),0.0)==0){
								context.write("\r\n\t\t\t");
								DeleteClientVariable.call(context, "p53restartFlag");
								context.write("\r\n\t\t\t");
								DeleteClientVariable.call(context, "p33restartFlag");
								context.write("\r\n\t\t");
							}
							context.write("\r\n\t");
						}
						else{
							context.write("\r\n\t\t");
							// With only the 33 flag set, for example r_project "12,33" gives
							// position 2 and keeps it, while "12" gives 0 and deletes it.
							if(Operator.compare(ListFind.call(context, Caster.toString(context.sessionScope().get(keys[12])),"33",","),0.0)==0){
								context.write("\r\n\t\t\t");
								DeleteClientVariable.call(context, "p33restartFlag");
								context.write("\r\n\t\t");
							}
							context.write("\r\n\t");
						}
						context.write("\r\n");
					}
					context.write("\r\n\r\n\t");
					context.outputStart();
					try{
						// Query g loads the user's research numbers, act and mission progress,
						// password and start time, plus a password from usergt in the schema named
						// by application.ds_gcc, matched on email; because of the LEFT JOIN,
						// gtpass is empty when no usergt row matches.
						Query query=(Query)((PageContextImpl) context).use("lucee.runtime.tag.Query","cfquery" ,0,"/var/www/html/ucc/f_option_race.cfm:60");
						try {
							query.hasBody(true);
							query.setDatasource(context.us().get(keys[9]));
							query.setName("g");
							int queryStart=query.doStartTag();
							if(queryStart!=Tag.SKIP_BODY){
								context.initBody(query,queryStart);
								try{
									do{
									context.write("\r\n\t\tSELECT u.resstart, u.resreq, u.reslevel, u.id, u.password, u.m_act2 as act, u.m_mission2 as\r\n\t\t\t\t\t mission, u.p_startempire, gt.password as GTPass\r\n\t\tFROM `user` u\r\n\t\t\tLEFT JOIN `");
									context.writePSQ(Caster.toString(context.applicationScope().get(keys[13])));
									context.write("`.usergt gt\r\n\t\t\tON u.email=gt.email\r\n\t \tWHERE u.id=");
									context.writePSQ(Caster.toString(context.sessionScope().get(keys[6])));
									context.write("\r\n\t");
									} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable t){query.doCatch(t);}
								finally{
									if(queryStart!=Tag.EVAL_BODY_INCLUDE) context.popBody();
									query.doFinally();
								}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
						}
						finally{
							((PageContextImpl)context).reuse(query);}
					} finally {context.outputEnd();}
					context.write("\r\n\r\n\t");
					// The constant condition always holds; this block fills f_r_1 through f_r_5
					// and the temp values captured below.
					if(1!=0){
						// sanitize the five research allocations form.r_1 .. form.r_5 into f_r_1 .. f_r_5
						context.us().set(KeyConstants._I, ConstantsDouble._1);
						// i runs 1 to 5; each f_r_i is first set to 0 so any rejected input leaves
						// 0. For example "7" is kept as 7; "3.5" and "1,000" become 0 through the
						// "." and "," tests; "-4" becomes 0 through the negative test; a blank
						// field becomes 0.
						while(Operator.compare(context.us().get(KeyConstants._I),5.0)<=0){
							context.setVariable("f_r_".concat(Caster.toString(context.us().get(KeyConstants._I))),ConstantsDouble._0);
							if(Operator.compare(Evaluate.call(context, new Object[]{"form.r_".concat(Caster.toString(context.us().get(KeyConstants._I)))}),"")==0){
								context.setVariable("f_r_".concat(Caster.toString(context.us().get(KeyConstants._I))),ConstantsDouble._0);
							}
							else if(Operator.compare(IsNumeric.call(context, Evaluate.call(context, new Object[]{"form.r_".concat(Caster.toString(context.us().get(KeyConstants._I)))})),"NO")==0 || Operator.ct(Evaluate.call(context, new Object[]{"form.r_".concat(Caster.toString(context.us().get(KeyConstants._I)))}),".") || Operator.ct(Evaluate.call(context, new Object[]{"form.r_".concat(Caster.toString(context.us().get(KeyConstants._I)))}),",")){
								context.setVariable("f_r_".concat(Caster.toString(context.us().get(KeyConstants._I))),ConstantsDouble._0);
							}
							else if(Operator.compare(Evaluate.call(context, new Object[]{"form.r_".concat(Caster.toString(context.us().get(KeyConstants._I)))}),0.0)<0){
								context.setVariable("f_r_".concat(Caster.toString(context.us().get(KeyConstants._I))),ConstantsDouble._0);
							}
							else{
								context.setVariable("f_r_".concat(Caster.toString(context.us().get(KeyConstants._I))),Evaluate.call(context, new Object[]{"form.r_".concat(Caster.toString(context.us().get(KeyConstants._I)))}));
							}
							// plusRef adds 1 to the stored i, which ends the loop once i reaches
							// 6.
							context.us().set(KeyConstants._I, Operator.plusRef(context.us().get(KeyConstants._I),ConstantsDouble._1));
						}
						// f_r_total is the sum of the five cleaned values, so inputs 3, "", 2, "x"
						// and 5 give 3+0+2+0+5 = 10; it is compared against g.reslevel below.
						context.us().set(keys[14], Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(context.us().get(keys[15]),context.us().get(keys[16])),context.us().get(keys[17])),context.us().get(keys[18])),context.us().get(keys[19])));
						// These values capture the user id, race and server before the success
						// path removes session.userid, so the included templates and the cleanup
						// query still have them.
						context.us().set(keys[20], ConstantsDouble._1);
						context.us().set(keys[21], context.sessionScope().get(keys[6]));
						context.us().set(keys[22], context.formScope().get(keys[23]));
						context.us().set(keys[24], context.sessionScope().get(keys[6]));
						context.us().set(keys[25], context.sessionScope().get(keys[0]));
					}
					context.write("\r\n\r\n\t");
					// If either session flag exists, form.password is set to "" and skotosflag is
					// set in the undefined scope; that makes ParameterExists("SKOTOSFLAG") true
					// later, so the password error is skipped.
					if(ParameterExists.call(context, "session.SKOTOSFLAG") || ParameterExists.call(context, "session.SKOTOSPASSWORD")){
						context.write("\r\n\t\t");
						context.formScope().set(keys[26], "");
						context.write("\r\n\t\t");
						context.us().set(keys[27], ConstantsDouble._1);
						context.write("\r\n\t");
					}
					context.write("\r\n\t");
					// correctpass becomes 1 when the posted password equals g.gtpass, or failing
					// that g.password; it stays 0 if neither matches.
					context.us().set(keys[28], ConstantsDouble._0);
					context.write("\r\n\r\n\t");
					if(Operator.compare(context.get(context.us().getCollection(KeyConstants._G), keys[29]),context.formScope().get(keys[26]))==0){
						context.write("\r\n\t\t");
						context.us().set(keys[28], ConstantsDouble._1);
						context.write("\r\n\t");
					}
					else if(Operator.compare(context.get(context.us().getCollection(KeyConstants._G), keys[26]),context.formScope().get(keys[26]))==0){
						context.write("\r\n\t\t");
						context.us().set(keys[28], ConstantsDouble._1);
						context.write("\r\n\t");
					}
					context.write("\r\n\r\n\t");
					// Only one error is chosen, in this order: a wrong password (unless skotosflag
					// exists), then a research total below reslevel, then above it. For example,
					// with reslevel 10 and a total of 8 the message quotes 10 and 8; only an exact
					// total reaches the restart.
					if(Operator.compare(context.us().get(keys[28]),0.0)==0 && Operator.compare(ParameterExists.call(context, "SKOTOSFLAG"),"NO")==0){
						context.write("\r\n\t\t");
						// url.ranurl goes through HTMLEditFormat before being put into the retry
						// link, so characters such as < and " are encoded in the href.
						context.us().set(keys[11], Caster.toString(Evaluate.call(context, new Object[]{"application.langc579_".concat(Caster.toString(context.us().get(keys[2])))})).concat("<br><a href=i.cfm?".concat(HTMLEditFormat.call(context, Caster.toString(context.urlScope().get(keys[30])))).concat("f=option_race>")).concat(Caster.toString(Evaluate.call(context, new Object[]{"application.langc580_".concat(Caster.toString(context.us().get(keys[2])))}))).concat("</a>"));
						context.write("\r\n\t\t\r\n\t");
					}
					else if(Operator.compare(context.get(context.us().getCollection(KeyConstants._G), keys[31]),context.us().get(keys[14]))<0){
						context.write("\r\n\t\t");
						context.us().set(keys[11], Caster.toString(Evaluate.call(context, new Object[]{"application.langd248_".concat(Caster.toString(context.us().get(keys[2])))})).concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._G), keys[31]))).concat(Caster.toString(Evaluate.call(context, new Object[]{"application.langd249_".concat(Caster.toString(context.us().get(keys[2])))}))).concat(Caster.toString(context.us().get(keys[14])).concat("<br><a href=i.cfm?").concat(HTMLEditFormat.call(context, Caster.toString(context.urlScope().get(keys[30])))).concat("f=option_race>")).concat(Caster.toString(Evaluate.call(context, new Object[]{"application.langc580_".concat(Caster.toString(context.us().get(keys[2])))}))).concat("</a>"));
						context.write("\r\n\t\t\r\n\t");
					}
					else if(Operator.compare(context.get(context.us().getCollection(KeyConstants._G), keys[31]),context.us().get(keys[14]))>0){
						context.write("\r\n\t\t");
						context.us().set(keys[11], Caster.toString(Evaluate.call(context, new Object[]{"application.langd250_".concat(Caster.toString(context.us().get(keys[2])))})).concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._G), keys[31]))).concat(Caster.toString(Evaluate.call(context, new Object[]{"application.langd251_".concat(Caster.toString(context.us().get(keys[2])))}))).concat(Caster.toString(context.us().get(keys[14])).concat("<br><a href=i.cfm?").concat(HTMLEditFormat.call(context, Caster.toString(context.urlScope().get(keys[30])))).concat("f=option_race>")).concat(Caster.toString(Evaluate.call(context, new Object[]{"application.langc580_".concat(Caster.toString(context.us().get(keys[2])))}))).concat("</a>"));
						context.write("\r\n\t\t\r\n\t");
					}
					else{
						// With reqact 2 and reqmission 3, act 3 qualifies, act 2 with mission 4
						// qualifies, and act 2 with mission 3 does not; selectflag must equal 1,
						// and reqpaid 1 also needs s_premiumflag 1. Picking the race already held
						// in session.race always qualifies. If nothing qualifies, no error is set
						// and the page shows nothing for this submission.
						context.write("\r\n\r\n\t\t");
						// the chosen race is allowed when it is unlocked in a tournament, when its act/mission
						// requirements are met, or when it is the current race
						if((Operator.compare(context.us().get(keys[1]),1.0)==0
								&& Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_selectflag")}),1.0)==0
								&& (Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_reqpaid")}),0.0)==0
									|| (Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_reqpaid")}),1.0)==0 && Operator.compare(context.us().get(keys[7]),1.0)==0)))
							|| ((Operator.compare(context.get(context.us().getCollection(KeyConstants._G), keys[32]),Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_reqact")}))>0
									|| (Operator.compare(context.get(context.us().getCollection(KeyConstants._G), keys[32]),Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_reqact")}))>=0 && Operator.compare(context.get(context.us().getCollection(KeyConstants._G), keys[33]),Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_reqmission")}))>0)
									|| Operator.compare(context.formScope().get(keys[23]),context.sessionScope().get(keys[23]))==0)
								&& Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_selectflag")}),1.0)==0
								&& (Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_reqpaid")}),0.0)==0
									|| (Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.formScope().get(keys[23]))).concat("_reqpaid")}),1.0)==0 && Operator.compare(context.us().get(keys[7]),1.0)==0)))
							|| Operator.compare(context.formScope().get(keys[23]),context.sessionScope().get(keys[23]))==0){
							context.write("\r\n\r\n\t\t\t");
							
							// Both includes run inside one cftransaction. s_cal_deluser.cfm runs
							// only without the client 33 flag, and always before
							// s_cal_newempire.cfm. restartsuccessfulflag is set only if both
							// includes return without throwing.
							Transaction transaction=(Transaction)((PageContextImpl) context).use("lucee.runtime.tag.Transaction","cftransaction" ,0,"/var/www/html/ucc/f_option_race.cfm:118");
							try {
								int transactionStart=transaction.doStartTag();
								if(transactionStart!=Tag.SKIP_BODY){
									context.initBody(transaction,transactionStart);
									try{
										do{
										context.write("\r\n\t\t\t\t");
										if(Operator.compare(ParameterExists.call(context, "client.P33RESTARTFLAG"),"NO")==0){
											context.write("\r\n\t\t\t\t\t");
											context.doInclude("s_cal_deluser.cfm",false);
											context.write("\r\n\t\t\t\t");
										}
										context.write("\r\n\t\t\t\t");
										context.doInclude("s_cal_newempire.cfm",false);
										context.write("\r\n\t\t\t\t");
										context.us().set(keys[34], ConstantsDouble._1);
										context.write("\r\n\t\t\t");
										} while(transaction.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}catch(Throwable t){transaction.doCatch(t);}
									finally{
										if(transactionStart!=Tag.EVAL_BODY_INCLUDE) context.popBody();
										transaction.doFinally();
									}
								}
								if(transaction.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
							}
							finally{
								((PageContextImpl)context).reuse(transaction);}
							context.write("\r\n\t\t\t");
							context.outputStart();
							try{
								// This query has no name and sends several semicolon-separated
								// statements: it always deletes the user_online row for
								// temp_userid, and only without the 33 flag it marks rows in
								// event_attack<server> where the user is source or target.
								Query query=(Query)((PageContextImpl) context).use("lucee.runtime.tag.Query","cfquery" ,0,"/var/www/html/ucc/f_option_race.cfm:125");
								try {
									query.hasBody(true);
									query.setDatasource(context.us().get(keys[9]));
									int queryStart=query.doStartTag();
									if(queryStart!=Tag.SKIP_BODY){
										context.initBody(query,queryStart);
										try{
											do{
											context.write("delete from user_online where id=");
											context.writePSQ(Caster.toString(context.us().get(keys[24])));
											context.write("; ");
											if(Operator.compare(ParameterExists.call(context, "client.P33RESTARTFLAG"),"NO")==0){
												context.write(" update event_attack");
												context.writePSQ(Caster.toString(context.sessionScope().get(keys[0])));
												context.write(" set attackflag=1 where source=");
												context.writePSQ(Caster.toString(context.us().get(keys[24])));
												context.write(" or target=");
												context.writePSQ(Caster.toString(context.us().get(keys[24])));
												context.write("; ");
												// DateDiff in hours runs from g.p_startempire to
												// now, so an empire started 5 hours ago gives 5 <
												// 12; only then, and only outside a tournament
												// (dmflag 0), is the user's tick set to now.
												if(Operator.compare(DateDiff.call(context, "h",Caster.toDate(context.get(context.us().getCollection(KeyConstants._G), keys[35]),(TimeZone) context.getTimeZone()), Now.call(context)),12.0)<0 && Operator.compare(context.us().get(keys[1]),0.0)==0){
													context.write(" update `user` set tick=");
													context.writePSQ(Caster.toString(Now.call(context)));
													context.write(" where id=");
													context.writePSQ(Caster.toString(context.us().get(keys[24])));
													context.write(";");
												}
											}
											} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}catch(Throwable t){query.doCatch(t);}
										finally{
											if(queryStart!=Tag.EVAL_BODY_INCLUDE) context.popBody();
											query.doFinally();
										}
									}
									if(query.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
								}
								finally{
									((PageContextImpl)context).reuse(query);}
							} finally {context.outputEnd();}
							context.write("\r\n\t\t\t");
							
							// Runs s_endturn_uc_col.cfm as a module with no body after the
							// transaction and the cleanup SQL have run.
							Module module=(Module)((PageContextImpl) context).use("lucee.runtime.tag.Module","cfmodule" ,1,"/var/www/html/ucc/f_option_race.cfm:126");
							try {
								module.hasBody(false);
								module.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
								module.doStartTag();
								if(module.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
							}
							finally{
								((PageContextImpl)context).reuse(module);}
							context.write("\r\n\t\t\t");
							if(1!=0){
								// Success also goes into errormsg, so the shared message box below
								// displays it. session.tick is set to a fixed string and
								// session.userid is removed, so the session no longer names a user
								// after the restart.
								context.us().set(keys[11], Caster.toString(Evaluate.call(context, new Object[]{"application.langc581_".concat(Caster.toString(context.us().get(keys[2])))})).concat("<br><a href=i.cfm?p=main>").concat(Caster.toString(Evaluate.call(context, new Object[]{"application.langc582_".concat(Caster.toString(context.us().get(keys[2])))}))).concat("</a>"));
								context.sessionScope().set(keys[36], "2010-01-01");
								if(ParameterExists.call(context, "session.USERID")){
									StructDelete.call(context,Caster.toStruct(context.sessionScope()),"userid");
								}
							}
							context.write("\r\n\t\t");
						}
						context.write("\r\n\t");
					}
					context.write("\r\n\t");
				}
				context.write("\r\n\r\n\t");
				// Shows whichever message was set above, whether an error or success text; if the
				// eligibility test failed without setting errormsg, nothing is shown.
				if(ParameterExists.call(context, "ERRORMSG")){
					context.write("\r\n\t\t");
					context.outputStart();
					try{
					context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
					context.write(Caster.toString(context.us().get(keys[11])));
					context.write("</td></tr></table></td></tr></table><br><br>");
					} finally {context.outputEnd();}
					context.write("\r\n\t");
				}
				context.write("\r\n\r\n");
			}
			else{
				context.write("\r\n\r\n\t");
				context.outputStart();
				try{
					// The form mode needs only reslevel, act and mission from query g; they are
					// copied into reslevel, tempact and tempmission for the race rows and the rCal
					// script.
					Query query=(Query)((PageContextImpl) context).use("lucee.runtime.tag.Query","cfquery" ,0,"/var/www/html/ucc/f_option_race.cfm:143");
					try {
						query.hasBody(true);
						query.setDatasource(context.us().get(keys[9]));
						query.setName("g");
						int queryStart=query.doStartTag();
						if(queryStart!=Tag.SKIP_BODY){
							context.initBody(query,queryStart);
							try{
								do{
								context.write("select resstart, resreq, reslevel, m_act2 as act, m_mission2 as mission from `user` where id=");
								context.writePSQ(Caster.toString(context.sessionScope().get(keys[6])));
								} while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}catch(Throwable t){query.doCatch(t);}
							finally{
								if(queryStart!=Tag.EVAL_BODY_INCLUDE) context.popBody();
								query.doFinally();
							}
						}
						if(query.doEndTag()==Tag.SKIP_PAGE){ throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
					}
					finally{
						((PageContextImpl)context).reuse(query);}
				} finally {context.outputEnd();}
				context.write("\r\n\t");
				context.us().set(keys[31], context.get(context.us().getCollection(KeyConstants._G), keys[31]));
				context.write("\r\n\t");
				context.us().set(keys[37], context.get(context.us().getCollection(KeyConstants._G), keys[32]));
				context.us().set(keys[38], context.get(context.us().getCollection(KeyConstants._G), keys[33]));
				context.write("\r\n\r\n\t");
				context.outputStart();
				try{
				context.write("\r\n<table><tr><td align=center>\r\n<font class=ft><font class=cy>");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd252_".concat(Caster.toString(context.us().get(keys[2])))})));
				// The form posts to frf, followed by "?", then url.ranurl after HTMLEditFormat,
				// then f=option_race.
				context.write("</font></font>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><form action=\"");
				context.write(Caster.toString(context.us().get(keys[39])));
				context.write("?");
				context.write(HTMLEditFormat.call(context, Caster.toString(context.urlScope().get(keys[30]))));
				context.write("f=option_race\" method=post name=sfs><td width=1%></td><Td>&nbsp;");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc583_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("</td><td align=center>");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc584_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("</td><td>&nbsp;");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc585_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("</td></tr>\r\n");
				// Races are listed in the fixed order 1,6,2,5,4,3; each pass sets id in the
				// variables scope, and every listed id passes the id > 0 test.
				Array raceIds=ListUtil.listToArrayRemoveEmpty("1,6,2,5,4,3",",");
				int raceCount=raceIds.size();
				VariableReference idRef=VariableInterpreter.getVariableReference(context, "id");
				for(int index=1;index<=raceCount;index++){
					idRef.set(context, raceIds.getE(index));
					context.write("\r\n");
					if(Operator.compare(context.us().get(KeyConstants._ID),0.0)>0){
						context.write("\r\n<tr class=tb1><Td>");
						// Same eligibility rule as the restart branch, but using tempact,
						// tempmission and the loop id instead of form.race; the two copies must
						// stay the same or the form would offer races the submission rejects. Only
						// eligible races get a radio button, and the one equal to session.race is
						// pre-checked.
						if((Operator.compare(context.us().get(keys[1]),1.0)==0
								&& Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_selectflag")}),1.0)==0
								&& (Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqpaid")}),0.0)==0
									|| (Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqpaid")}),1.0)==0 && Operator.compare(context.us().get(keys[7]),1.0)==0)))
							|| ((Operator.compare(context.us().get(keys[37]),Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqact")}))>0
									|| (Operator.compare(context.us().get(keys[37]),Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqact")}))>=0 && Operator.compare(context.us().get(keys[38]),Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqmission")}))>0)
									|| Operator.compare(context.us().get(KeyConstants._ID),context.sessionScope().get(keys[23]))==0)
								&& Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_selectflag")}),1.0)==0
								&& (Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqpaid")}),0.0)==0
									|| (Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqpaid")}),1.0)==0 && Operator.compare(context.us().get(keys[7]),1.0)==0)))
							|| Operator.compare(context.us().get(KeyConstants._ID),context.sessionScope().get(keys[23]))==0){
							context.write("<input type=radio name=race value=\"");
							context.write(Caster.toString(context.us().get(KeyConstants._ID)));
							context.write("\" style=\"border : 0px;\" ");
							if(Operator.compare(context.us().get(KeyConstants._ID),context.sessionScope().get(keys[23]))==0){
								context.write("checked");
							}
							context.write(">");
						}
						context.write("</td><td nowrap>&nbsp;<a onmouseover=\"ddm(this, event, '");
						// Each row shows the race's detail1 text in a hover menu, its name from
						// application.race_<id>, a help icon taken from idir, and its difficulty.
						context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_detail1")})));
						context.write("',40);\" onmouseout=\"delayhidemenu();\">");
						context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID)))})));
						context.write(" <img src=");
						context.write(Caster.toString(context.us().get(keys[40])));
						context.write("help.gif></a></td><td align=center>");
						context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_difficulty")})));
						context.write("</td><td nowrap>&nbsp;");
						// Status column, first match wins: selectflag 0 shows langc597; reqact and
						// reqmission both 0 show langc586; anything else shows langc587 with
						// reqact, then langc588 with reqmission.
						if(Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_selectflag")}),0.0)==0){
							context.write("<font class=cg>");
							context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc597_".concat(Caster.toString(context.us().get(keys[2])))})));
						}
						else if(Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqact")}),0.0)==0 && Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqmission")}),0.0)==0){
							context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc586_".concat(Caster.toString(context.us().get(keys[2])))})));
						}
						else{
							context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc587_".concat(Caster.toString(context.us().get(keys[2])))})));
							context.write(" ");
							context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqact")})));
							context.write(" - ");
							context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc588_".concat(Caster.toString(context.us().get(keys[2])))})));
							context.write(" ");
							context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqmission")})));
						}
						// Adds the langc589 marker only for races that can be selected and have
						// reqpaid 1, the same races that need s_premiumflag in the eligibility
						// rule.
						if(Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_selectflag")}),1.0)==0 && Operator.compare(Evaluate.call(context, new Object[]{"application.race_".concat(Caster.toString(context.us().get(KeyConstants._ID))).concat("_reqpaid")}),1.0)==0){
							context.write(" &nbsp; <font class=cg>");
							context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc589_".concat(Caster.toString(context.us().get(keys[2])))})));
							context.write("</font>");
						}
						context.write("</td></tr>\r\n");
					}
					context.write("\r\n");
				}
				context.write("\r\n</table></td></tr></table>\r\n");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc590_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write(" <img src=");
				context.write(Caster.toString(context.us().get(keys[40])));
				context.write("help.gif> ");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd253_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("\r\n<br><br>\r\n<font class=ft><font class=cy>");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd254_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("</font></font><br>\r\n<font class=black> &nbsp; <font class=fsg> ");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd255_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("</font> &nbsp; </font>\r\n<table cellspacing=0 cellpadding=0 border=0 width=150 align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc591_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("<br>");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc592_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("</td><td width=1%>");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc593_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("<br>");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc594_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write("</td></tr>\r\n");
				// The from/to/step values give five passes with i = 1 to 5; indexRef keeps the
				// variable i in step with current, so each pass can read i back through us().
				double from = 1.0;
				double to = 5.0;
				double step = 1.0;
				boolean ascending = step > 0.0;
				if(step != 0.0){
					VariableReference indexRef=VariableInterpreter.getVariableReference(context, "i");
					indexRef.set(from);
					double current = from;
					while(ascending ? !(current > to) : current >= to){
						context.write("\r\n<tr class=tb1><td align=right>");
						context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.infrastructure_research_".concat(Caster.toString(context.us().get(KeyConstants._I))).concat("_name")})));
						// Field names r_1 to r_5 must match the form.r_i names the restart branch
						// reads; each starts at 0, and a click clears the field before rCal runs.
						context.write("&nbsp;</td><td><input type=text size=5 length=3 name=r_");
						context.write(Caster.toString(context.us().get(KeyConstants._I)));
						context.write(" value=\"0\" class=pic onclick=document.sfs.r_");
						context.write(Caster.toString(context.us().get(KeyConstants._I)));
						context.write(".value='';rCal(); onchange=rCal(); onfocus=rCal(); onkeyup=rCal();></td></tr>\r\n");
						indexRef.set(current += step);
					}
				}
				context.write("\r\n<tr class=tb1><td align=right><font class=cg>");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc595_".concat(Caster.toString(context.us().get(keys[2])))})));
				// rCal shows reslevel minus the sum of the five fields, so with reslevel 10 and
				// fields 3,2,0,0,0 the total shows 5; if any field is blank, parseInt yields NaN
				// and the total is cleared. A submission passes only when this reaches 0, because
				// the server requires the sum to equal reslevel.
				context.write("&nbsp;</td><td><input type=text size=5 length=3 name=r_total value=\"\" onfocus=this.blur(); class=pic></td></tr>\r\n</table></td></tr></table>\r\n\r\n<script>\r\nfunction rCal()\r\n{\r\n\tdocument.sfs.r_total.value = ");
				context.write(Caster.toString(context.us().get(keys[31])));
				context.write(" - ( parseInt(document.sfs.r_1.value) + parseInt(document.sfs.r_2.value) + parseInt(document.sfs.r_3.value) + parseInt(document.sfs.r_4.value) + parseInt(document.sfs.r_5.value) );\r\n\tif (isNaN(parseInt(document.sfs.r_total.value))) {\tdocument.sfs.r_total.value = ''; }\r\n}\r\n\r\nrCal();\r\n</script>\r\n<br><br>\r\n");
				// Without the client 33 flag, the langd256/langd257 notice is added and the outer
				// tables are closed; with the flag, the tables are closed only when url.f equals
				// option_race.
				if(Operator.compare(ParameterExists.call(context, "client.P33RESTARTFLAG"),"NO")==0){
					context.write("\r\n<font class=ft><font class=cy>");
					context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd256_".concat(Caster.toString(context.us().get(keys[2])))})));
					context.write("</font></font>\r\n<table width=100% class=tranbox cellpadding=6><tr class=tranbox2><td><font color=silver>\r\n");
					context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd257_".concat(Caster.toString(context.us().get(keys[2])))})));
					context.write("\r\n</td></tr></table>\r\n\r\n</td></tr></table>\r\n<br>\r\n");
				}
				else if(Operator.compare(context.urlScope().get(KeyConstants._F),"option_race")==0){
					context.write("\r\n</td></tr></table>\r\n<br>\r\n");
				}
				context.write("\r\n");
				// The password row appears only when neither session flag exists, matching the
				// restart branch, which skips the password check when either flag is present.
				if(Operator.compare(ParameterExists.call(context, "session.SKOTOSFLAG"),"NO")==0 && Operator.compare(ParameterExists.call(context, "session.SKOTOSPASSWORD"),"NO")==0){
					context.write("\r\n");
					if(Operator.compare(ParameterExists.call(context, "client.P33RESTARTFLAG"),"NO")==0){
						context.write("<font class=ft><font class=cy>");
						context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd258_".concat(Caster.toString(context.us().get(keys[2])))})));
						context.write("</font></font>");
					}
					context.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td align=right width=40% nowrap> &nbsp; ");
					context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc596_".concat(Caster.toString(context.us().get(keys[2])))})));
					context.write(" &nbsp; </td><Td width=60% nowrap>&nbsp;<input type=password name=password size=16></td></tr>\r\n</table></td></tr></table>\r\n");
				}
				context.write("\r\n<img src=");
				context.write(Caster.toString(context.us().get(keys[40])));
				// The hidden restart=1 field is what makes form.RESTART exist when this form posts
				// back to the page.
				context.write("sp_.gif height=15 width=1><br>\r\n<input type=hidden name=\"restart\" value=1>\r\n<input type=submit value=\" ");
				context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langd259_".concat(Caster.toString(context.us().get(keys[2])))})));
				context.write(" \" >\r\n</form>\r\n\t");
				} finally {context.outputEnd();}
				context.write("\r\n");
			}
			context.write("\r\n\r\n\r\n");
		}
		context.write("\r\n");
		return null;
	}
	/**
	 * The page declares no functions, so this always returns null.
	 */
	public Object udfCall(lucee.runtime.PageContext pageContext, lucee.runtime.type.UDF udf, int udfIndex) throws Throwable { 
		return null; 
	}
	public void threadCall(lucee.runtime.PageContext pageContext, int threadIndex) throws Throwable { 

	}
	/**
	 * Hands back the supplied default unchanged for any function or argument index.
	 */
	public Object udfDefaultValue(lucee.runtime.PageContext pageContext,int udfIndex,int argIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * The position of each key is its index in keys[n] throughout call; adding at the end keeps
	 * every existing index, while inserting or reordering shifts them and breaks those lookups.
	 */
	private final void initKeys() { 
		keys = new Collection.Key[] { 
		KeyImpl.intern("SERVER")/*0*/,
		KeyImpl.intern("DMFLAG")/*1*/,
		KeyImpl.intern("XW")/*2*/,
		KeyImpl.intern("UWOVERMINDFLAG")/*3*/,
		KeyImpl.intern("APPLICATIONNAME")/*4*/,
		KeyImpl.intern("UWFLAG")/*5*/,
		KeyImpl.intern("USERID")/*6*/,
		KeyImpl.intern("S_PREMIUMFLAG")/*7*/,
		KeyImpl.intern("PREMIUMFLAG")/*8*/,
		KeyImpl.intern("DS")/*9*/,
		KeyImpl.intern("P_TYPE")/*10*/,
		KeyImpl.intern("ERRORMSG")/*11*/,
		KeyImpl.intern("R_PROJECT")/*12*/,
		KeyImpl.intern("DS_GCC")/*13*/,
		KeyImpl.intern("F_R_TOTAL")/*14*/,
		KeyImpl.intern("F_R_1")/*15*/,
		KeyImpl.intern("F_R_2")/*16*/,
		KeyImpl.intern("F_R_3")/*17*/,
		KeyImpl.intern("F_R_4")/*18*/,
		KeyImpl.intern("F_R_5")/*19*/,
		KeyImpl.intern("RESTARTFLAG")/*20*/,
		KeyImpl.intern("DELETE_ID")/*21*/,
		KeyImpl.intern("TEMP_RACE")/*22*/,
		KeyImpl.intern("RACE")/*23*/,
		KeyImpl.intern("TEMP_USERID")/*24*/,
		KeyImpl.intern("TEMP_SERVER")/*25*/,
		KeyImpl.intern("PASSWORD")/*26*/,
		KeyImpl.intern("SKOTOSFLAG")/*27*/,
		KeyImpl.intern("CORRECTPASS")/*28*/,
		KeyImpl.intern("GTPASS")/*29*/,
		KeyImpl.intern("RANURL")/*30*/,
		KeyImpl.intern("RESLEVEL")/*31*/,
		KeyImpl.intern("ACT")/*32*/,
		KeyImpl.intern("MISSION")/*33*/,
		KeyImpl.intern("RESTARTSUCCESSFULFLAG")/*34*/,
		KeyImpl.intern("P_STARTEMPIRE")/*35*/,
		KeyImpl.intern("TICK")/*36*/,
		KeyImpl.intern("TEMPACT")/*37*/,
		KeyImpl.intern("TEMPMISSION")/*38*/,
		KeyImpl.intern("FRF")/*39*/,
		KeyImpl.intern("IDIR")/*40*/
		};
	}
	
}
