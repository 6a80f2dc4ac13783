/*
 * Renders and processes an account options page inside a Lucee page context. It refuses to run
 * unless IHASRUNFLAG is defined, then applies URL switches and can re-send an e-mail validation
 * code. On a posted VERIFY form it checks the current password before changing e-mail, password,
 * validation status, region, country and timezone. State is shared through Lucee scopes rather
 * than Java fields: url, form, client, session, cgi and application scopes, plus unscoped
 * variables read and written through pc.us(). Named queries such as GET, PC and GETUSER are stored
 * as variables and read back by later steps, and flags set by early branches (FEMAILFLAG,
 * VALIDATEFLAG, CHANGEEMAILFLAG, TEMPMSG, DOQUERY) steer the later UPDATE and the rendered form.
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
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Mail;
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
 * Page class whose whole behaviour lives in call; the UDF and thread entry points below are empty
 * because the constructor registers no UDFs.
 */
public final class f_option_account_cfm$cf extends PageImpl {
	/**
	 * Shared empty import table returned by getImportDefintions; the same array instance is handed
	 * out on every call.
	 */
	private final static ImportDefintion[] imports=new ImportDefintion[0];
	/**
	 * Interned scope keys addressed by position everywhere in call; the index-to-name mapping is
	 * fixed by the order in initKeys.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	/**
	 * initKeys must run before any request reaches call, because every keys[n] lookup there
	 * assumes the array is filled.
	 */
	public f_option_account_cfm$cf( PageSource ps ) {
		initKeys();
		// An empty UDF table, which is why udfCall and udfDefaultValue have no real work to do.
		udfs=new UDFProperties[]{
		};
		setPageSource(ps);
	}
	/**
	 * Constant metadata the runtime reads about this page; the values are literals and carry no
	 * logic.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions(){return imports;}
	public final long getSourceLastModified(){return 1588127418553L;}
	public final long getSourceLength(){return 18876L;}
	public final long getCompileTime(){return 1588127463068L;}
	public final int getHash(){return -2000595010;}

	/**
	 * Runs the page top to bottom for one request, writing HTML through pc.write and always
	 * returning null. A thrown lucee.runtime.exp.Abort from any tag block ends the page early and
	 * propagates to the runtime.
	 */
	public final Object call(PageContext pc ) throws Throwable{
		// ParameterExists returns a boolean that is compared with the string "NO", so this branch
		// runs only when IHASRUNFLAG is not defined in any searchable scope. The page then prints
		// a message and aborts.
		if(Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0) { 
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
				pc.outputEnd();
			}
			// Borrows a pooled cfabort tag; the finally block must hand it back with reuse even
			// when the abort exception is thrown.
			Abort _cfabort=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_option_account.cfm:1");
			try	{
				do	{
					_cfabort.doStartTag();
					// The do/while(false) lets break skip the throw: when doEndTag returns
					// anything other than SKIP_PAGE the page continues, otherwise a page-scoped
					// Abort exception stops it here.
					if(_cfabort.doEndTag()!=Tag.SKIP_PAGE) break;
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				while(false);
			}
			finally{
				((PageContextImpl)pc).reuse(_cfabort);
			}
		}
		pc.write("\r\n");
		pc.write("\r\n");
		// subFlag is a constant true, so the block below always runs; it only groups the URL
		// handling.
		boolean subFlag=true;
		if(subFlag) {
			// url.SBAF toggles client.SHIPBUILDPROTECTION: "99" stores 1 and "0" stores 0. Any
			// other value leaves the client variable unchanged. The links rendered in the form
			// send exactly these two values.
			if(ParameterExists.call(pc, "url.SBAF")) { 
				if(Operator.compare(pc.urlScope().get(keys[0]), "99")==0) { 
					pc.clientScope().set(keys[1], ConstantsDouble._1);
				}
				else
					if(Operator.compare(pc.urlScope().get(keys[0]), "0")==0) { 
						pc.clientScope().set(keys[1], ConstantsDouble._0);
					}
			}
			// FEMAILFLAG becomes 0 only when url.F equals "option_account"; any other F value
			// gives 1. A value of 0 shows the full options (heading variant, password, ship-build
			// and region/country/timezone sections), while 1 shows the e-mail section only.
			if(Operator.compare(pc.urlScope().get(KeyConstants._F), "option_account")==0) { 
				pc.us().set(keys[2], ConstantsDouble._0);
			}
			else {
				pc.us().set(keys[2], ConstantsDouble._1);
			}
		}
		pc.write("\r\n");
		pc.write("\r\n");
		// Picks the heading text by FEMAILFLAG; each localized string is read from application
		// scope with Evaluate, using a name built from a fixed prefix plus the XW value.
		if(Operator.compare(pc.us().get(keys[2]), 0.0)==0) { 
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				pc.write("<font class=ft>");
				// Evaluate resolves a variable name assembled at run time. For example, with XW
				// equal to "x" the name becomes application.langc524_x, so a missing application
				// variable for that suffix raises an error here.
				pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc524_"+Caster.toString(pc.us().get(keys[3])))})));
				pc.write("</font><br><br>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				pc.write("<font class=ft>");
				pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc526_"+Caster.toString(pc.us().get(keys[3])))})));
				pc.write("</font><br><br>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		pc.write("\r\n");
		// url.VA is set by the "Re-send code" link further down; this branch re-sends the
		// validation mail for the logged-in user.
		if(ParameterExists.call(pc, "url.VA")) { 
			pc.write("\r\n\t");
			// Both conditions must be undefined for the re-send to happen: session.SKOTOSFLAG and
			// SERVER_PARTNER.
			if(	(   Operator.compare(ParameterExists.call(pc, "session.SKOTOSFLAG"),"NO")==0&&    Operator.compare(ParameterExists.call(pc, "SERVER_PARTNER"),"NO")==0)	) { 
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// Each cfquery block follows the same protocol: borrow the tag with use, set
					// datasource and name, call doStartTag, evaluate the body that writes SQL
					// text, then call doEndTag and finally reuse.
					Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:21");
					try	{
						do {
							_cfquery.hasBody(true);
							// The datasource name comes from the unscoped DS variable, so DS must
							// be defined before this page runs.
							_cfquery.setDatasource(pc.us().get(keys[4]));
							_cfquery.setName("get");
							// If doStartTag returns anything but SKIP_BODY, initBody redirects
							// pc.write into a body buffer. The SQL text written in the loop is
							// what the query tag reads as its statement.
							int _cfquery_do=_cfquery.doStartTag();
							if(_cfquery_do!=Tag.SKIP_BODY){
								pc.initBody(_cfquery,_cfquery_do);
								try{
									do {
										pc.write("select code from user_validate where userid=");
										// The session USERID is written into the SQL text through
										// writePSQ, so every user-scoped query below depends on
										// session.USERID being set.
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
									} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){_cfquery.doCatch(t);}
								finally {
									// popBody restores the previous writer only when a buffered
									// body was pushed; with EVAL_BODY_INCLUDE output went straight
									// to the page and there is nothing to pop.
									if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
									_cfquery.doFinally();
								}
							}
							if(true){
								// Same break-or-abort pattern as the cfabort block: a normal
								// doEndTag result continues the page, while SKIP_PAGE turns into
								// an Abort exception.
								if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						}
						while(false  );
					}
					finally{
						((PageContextImpl)pc).reuse(_cfquery);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
				// RecordCount of the GET query decides whether an existing validation code is
				// reused or a new one is created and stored.
				if(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)), 0.0)!=0) { 
					pc.write("\r\n\t\t\t");
					// Reuses the stored code from the first row of GET, so re-sending does not
					// invalidate a code the user may already have.
					pc.us().set(keys[6], pc.get(pc.us().getCollection(KeyConstants._GET), keys[7]));
					pc.write("\r\n\t\t");
				}
				else {
					pc.write("\r\n\t\t\t");
					// Draws a random integer from 1 to 99999999 with the SHA1PRNG algorithm and
					// zero-pads it to eight digits. For example, 4821 becomes "00004821", so
					// FORM_CODE is always an eight-character string.
					pc.us().set(keys[6], NumberFormat.call(pc, Caster.toRef(RandRange.call(pc, 1.0, 99999999.0, "SHA1PRNG")),"00000000"));
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try {
						Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:26");
						try	{
							do {
								_cfquery.hasBody(true);
								_cfquery.setDatasource(pc.us().get(keys[4]));
								int _cfquery_do=_cfquery.doStartTag();
								if(_cfquery_do!=Tag.SKIP_BODY){
									pc.initBody(_cfquery,_cfquery_do);
									try{
										do {
											// Stores the new code together with session.USERID,
											// session.EMAIL and the current time, so the next
											// re-send finds it through the GET query above.
											pc.write("insert into user_validate (userid, email, code, datetime) values (");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
											pc.write(", '");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
											pc.write("', ");
											pc.writePSQ(Caster.toString(pc.us().get(keys[6])));
											pc.write(", ");
											pc.writePSQ(Caster.toString(lucee.runtime.functions.dateTime.Now.call(pc)));
											pc.write(")\r\n\t\t\t");
										} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){_cfquery.doCatch(t);}
									finally {
										if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
										_cfquery.doFinally();
									}
								}
								if(true){
									if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							}
							while(false  );
						}
						finally{
							((PageContextImpl)pc).reuse(_cfquery);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// Loads NAME and EMAIL into the GETUSER query, which the mail below uses for
					// the recipient and the greeting.
					Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:29");
					try	{
						do {
							_cfquery.hasBody(true);
							_cfquery.setDatasource(pc.us().get(keys[4]));
							_cfquery.setName("getuser");
							int _cfquery_do=_cfquery.doStartTag();
							if(_cfquery_do!=Tag.SKIP_BODY){
								pc.initBody(_cfquery,_cfquery_do);
								try{
									do {
										pc.write("select name,password,email from `user` where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
									} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){_cfquery.doCatch(t);}
								finally {
									if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
									_cfquery.doFinally();
								}
							}
							if(true){
								if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						}
						while(false  );
					}
					finally{
						((PageContextImpl)pc).reuse(_cfquery);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\r\n\t\t\t");
				// Copies EMAILSERVER and EMAILSERVERFROM from application scope into unscoped
				// variables (EMAILSERVERFROM lands in EMAILFROM); these copies happen before the
				// mail tag is built.
				pc.us().set(keys[9], pc.applicationScope().get(keys[9]));
				pc.write("\r\n\t\t\t");
				pc.us().set(keys[10], pc.applicationScope().get(keys[11]));
				pc.write("\r\n\t\t\t");
				pc.outputStart();
				try {
					// Sends an HTML mail over SSL on port 465 to the EMAIL column of GETUSER; the
					// from address, server and login are literal tag attributes.
					Mail _cfmail=(Mail) ((PageContextImpl)pc).use("lucee.runtime.tag.Mail","cfmail",0,"/var/www/html/ucc/f_option_account.cfm:33");
					try	{
						do {
							_cfmail.setFrom("no-reply@game.example");
							_cfmail.setTo(pc.get(pc.us().getCollection(keys[12]), keys[8]));
							_cfmail.setSubject("Game Account Validation");
							_cfmail.setType("html");
							_cfmail.setServer("smtp.zoho.eu");
							_cfmail.setUsername("no-reply@game.example");
							_cfmail.setPassword("SMTP_PASSWORD_PLACEHOLDER");
							_cfmail.setUsessl(true);
							_cfmail.setPort(465.0);
							// The mail body is captured the same way as query SQL: everything
							// written between initBody and popBody becomes the message content.
							int _cfmail_do=_cfmail.doStartTag();
							if(_cfmail_do!=Tag.SKIP_BODY){
								pc.initBody(_cfmail,_cfmail_do);
								try{
									do {
										pc.write("\r\n\r\n");
										// The message greets the user by the GETUSER NAME column
										// and lists session USERNAME plus a server label looked up
										// as application.v_en_server followed by session.SERVER.
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc525_"+Caster.toString(pc.us().get(keys[3])))})));
										pc.write(" ");
										pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[12]), KeyConstants._NAME)));
										pc.write(",<br>\r\n<br>\r\n");
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc529_"+Caster.toString(pc.us().get(keys[3])))})));
										pc.write(" : ");
										pc.write(Caster.toString(pc.sessionScope().get(keys[13])));
										pc.write(" (");
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.v_en_server"+Caster.toString(pc.sessionScope().get(keys[14])))})));
										pc.write(")<br>\r\n");
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc530_"+Caster.toString(pc.us().get(keys[3])))})));
										pc.write(" : ");
										// The password line always shows a fixed mask of asterisks
										// followed by the requesting client's CGI REMOTE_ADDR.
										pc.write("********");
										pc.write(" (IP ");
										pc.write(Caster.toString(pc.cgiScope().get(keys[16])));
										pc.write(")<br>\r\n");
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc531_"+Caster.toString(pc.us().get(keys[3])))})));
										pc.write(" : ");
										pc.write(Caster.toString(pc.us().get(keys[6])));
										// The validation link carries session.USERID and FORM_CODE
										// as query parameters, and the same code is repeated in
										// plain text for manual entry.
										pc.write("<br>\r\n<br>\r\n<a href=\"https://www.game.example/validateemail.cfm?id=");
										pc.write(Caster.toString(pc.sessionScope().get(keys[5])));
										pc.write("&code=");
										pc.write(Caster.toString(pc.us().get(keys[6])));
										pc.write("\">Click Here to Validate Your E-Mail!</a>\r\n<br>\r\n");
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc544_"+Caster.toString(pc.us().get(keys[3])))})));
										pc.write(" ");
										pc.write(Caster.toString(pc.us().get(keys[6])));
										pc.write(" ");
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc315_"+Caster.toString(pc.us().get(keys[3])))})));
										pc.write("<br>\r\n<br>\r\nTo Login: <a href=https://www.game.example><u>Unification Wars</u></a><br>\r\n<br>\r\n\r\n\t\t\t");
									} while(_cfmail.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								finally {
									// Unlike the query blocks, the mail body has no doCatch or
									// doFinally call, so an exception while writing the body
									// propagates after the body is popped.
									if(_cfmail_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								}
							}
							if(true){
								if(_cfmail.doEndTag()!=Tag.SKIP_PAGE) break;
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
						}
						while(false  );
					}
					finally{
						((PageContextImpl)pc).reuse(_cfmail);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					// Confirms the re-send on the page with the langd460 text in a fixed-style
					// box.
					pc.write("<table width=250 style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
					pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd460_"+Caster.toString(pc.us().get(keys[3])))})));
					pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n");
		}
		pc.write("\r\n\r\n");
		// The update branch runs only when form.VERIFY was posted and session.SKOTOSFLAG is not
		// defined; every change below requires this check.
		if(	(   ParameterExists.call(pc, "form.VERIFY")&&    Operator.compare(ParameterExists.call(pc, "session.SKOTOSFLAG"),"NO")==0)	) { 
			pc.write("\r\n\r\n\t");
			pc.outputStart();
			try {
				Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:56");
				try	{
					do {
						_cfquery.hasBody(true);
						_cfquery.setDatasource(pc.us().get(keys[4]));
						// The query is stored as the unscoped variable PC, which the comparison
						// below reads as PC.PASSWORD; it only shares the spelling of the Java
						// parameter pc.
						_cfquery.setName("pc");
						int _cfquery_do=_cfquery.doStartTag();
						if(_cfquery_do!=Tag.SKIP_BODY){
							pc.initBody(_cfquery,_cfquery_do);
							try{
								do {
									pc.write("select password from `user` where id=");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
								} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){_cfquery.doCatch(t);}
							finally {
								if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								_cfquery.doFinally();
							}
						}
						if(true){
							if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					}
					while(false  );
				}
				finally{
					((PageContextImpl)pc).reuse(_cfquery);
				}
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
			// Any mismatch between the stored password and form.VERIFY only sets TEMPMSG to the
			// langd228 text and skips every change below.
			if(Operator.compare(pc.get(pc.us().getCollection(keys[17]), keys[15]),pc.formScope().get(keys[18]))!=0) { 
				pc.write("\r\n\t\t");
				pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd228_"+Caster.toString(pc.us().get(keys[3])))}));
				pc.write("\r\n\t\t\r\n\t");
			}
			else
				if(Operator.compare(lucee.runtime.functions.string.Left.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[17]), keys[15])), 6.0),"skotos")==0) { 
					pc.write("\r\n\t\t");
					pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd227_"+Caster.toString(pc.us().get(keys[3])))}));
					pc.write("\r\n\t\t\r\n\t");
				}
				else {
					pc.write("\r\n\r\n\t");
					// Both flags start at 0 for this request. VALIDATEFLAG may later become 1
					// (code checked) or 2 (code matched), and CHANGEEMAILFLAG becomes 1 when a new
					// address is accepted; the UPDATE reads both.
					pc.us().set(keys[20], ConstantsDouble._0);
					pc.write("\r\n\t");
					pc.us().set(keys[21], ConstantsDouble._0);
					pc.write("\r\n\r\n\t");
					// The two session values are written when the form is rendered, so an e-mail
					// change is only considered after the form was shown in this session.
					if(	(   ParameterExists.call(pc, "session.OPTION_PASSWORD_EMAIL")&&   ParameterExists.call(pc, "session.OPTION_PASSWORD_USERID"))	) { 
						pc.write("\r\n\t");
						// Treats the e-mail as changed only if form.EMAIL differs from the address
						// shown at render time and the user ID recorded at render time still
						// equals session.USERID.
						if(	(   Operator.compare(pc.formScope().get(keys[8]),pc.sessionScope().get(keys[22]))!=0&&    Operator.compare(pc.sessionScope().get(keys[23]),pc.sessionScope().get(keys[5]))==0)	) { 
							pc.write("\r\n\t\t");
							// Partner or external sessions (session.SKOTOSFLAG or SERVER_PARTNER
							// defined) skip the whole e-mail change path.
							if(	(   Operator.compare(ParameterExists.call(pc, "session.SKOTOSFLAG"),"NO")==0&&    Operator.compare(ParameterExists.call(pc, "SERVER_PARTNER"),"NO")==0)	) { 
								pc.write("\r\n\t\t\t");
								// Trims form.EMAIL in place, so the ban lookup, length check,
								// stored address and later session copy all use the trimmed value.
								pc.formScope().set(keys[8], lucee.runtime.functions.string.Trim.call(pc, Caster.toString(pc.formScope().get(keys[8]))));
								pc.write("\r\n\t\t\t");
								pc.outputStart();
								try {
									Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:72");
									try	{
										do {
											_cfquery.hasBody(true);
											// The ban check uses the application-scope DS_GCC
											// datasource, not the DS datasource used by the other
											// queries.
											_cfquery.setDatasource(pc.applicationScope().get(keys[24]));
											_cfquery.setName("testban");
											int _cfquery_do=_cfquery.doStartTag();
											if(_cfquery_do!=Tag.SKIP_BODY){
												pc.initBody(_cfquery,_cfquery_do);
												try{
													do {
														pc.write("select id from email_ban where email='");
														pc.writePSQ(Caster.toString(pc.formScope().get(keys[8])));
														pc.write("'");
													} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
												}
												catch(Throwable t){_cfquery.doCatch(t);}
												finally {
													if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
													_cfquery.doFinally();
												}
											}
											if(true){
												if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
												throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											}
										}
										while(false  );
									}
									finally{
										((PageContextImpl)pc).reuse(_cfquery);
									}
								}
								finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t\t");
								// Any row in TESTBAN means the address is listed in email_ban, so
								// only a message (langd226) is set and the address is not changed.
								if(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[25])), 0.0)!=0) { 
									pc.write("\r\n\t\t\t\t");
									pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd226_"+Caster.toString(pc.us().get(keys[3])))}));
									pc.write("\r\n\t\t\t\t\r\n\t\t\t");
								}
								else
									if(Operator.compare(Len.call(pc, pc.formScope().get(keys[8])), 5.0)<0) { 
										pc.write("\r\n\t\t\t\t");
										pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd225_"+Caster.toString(pc.us().get(keys[3])))}));
										pc.write("\r\n\t\t\t\t\r\n\t\t\t");
									}
									else
										if(	Operator.ct(pc.formScope().get(keys[8]),".")&&   Operator.ct(pc.formScope().get(keys[8]),"@"))	{
											 
											pc.write("\r\n\t\t\t\t");
											pc.us().set(keys[21], ConstantsDouble._1);
											pc.write("\r\n\t\t\t\t");
											// A fresh eight-digit code is made for the new
											// address, in the same way as in the re-send branch.
											pc.us().set(keys[6], NumberFormat.call(pc, Caster.toRef(RandRange.call(pc, 1.0, 99999999.0, "SHA1PRNG")),"00000000"));
											pc.write("\r\n\t\t\t\t");
											pc.outputStart();
											try {
												Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:82");
												try	{
													do {
														_cfquery.hasBody(true);
														_cfquery.setDatasource(pc.us().get(keys[4]));
														int _cfquery_do=_cfquery.doStartTag();
														if(_cfquery_do!=Tag.SKIP_BODY){
															pc.initBody(_cfquery,_cfquery_do);
															try{
																do {
																	// Deletes any earlier validation row for the user
																	// before inserting the new one, so user_validate
																	// holds at most one row per user through this path.
																	// Both statements are sent as one query text
																	// separated by semicolons.
																	pc.write("\r\n\t\t\t\t\tdelete from user_validate where userid=");
																	pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
																	pc.write(";\r\n\t\t\t\t\tinsert into user_validate (userid, email, code, datetime) values (");
																	pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
																	pc.write(", '");
																	pc.writePSQ(Caster.toString(pc.formScope().get(keys[8])));
																	pc.write("', ");
																	pc.writePSQ(Caster.toString(pc.us().get(keys[6])));
																	pc.write(", ");
																	pc.writePSQ(Caster.toString(lucee.runtime.functions.dateTime.Now.call(pc)));
																	pc.write(");\r\n\t\t\t\t");
																} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
															}
															catch(Throwable t){_cfquery.doCatch(t);}
															finally {
																if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
																_cfquery.doFinally();
															}
														}
														if(true){
															if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
															throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
														}
													}
													while(false  );
												}
												finally{
													((PageContextImpl)pc).reuse(_cfquery);
												}
											}
											finally {
												pc.outputEnd();
											}
											pc.write("\r\n\t\t\t\t");
											pc.outputStart();
											try {
												// Reloads GETUSER so the confirmation mail can greet
												// the user by name.
												Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:86");
												try	{
													do {
														_cfquery.hasBody(true);
														_cfquery.setDatasource(pc.us().get(keys[4]));
														_cfquery.setName("getuser");
														int _cfquery_do=_cfquery.doStartTag();
														if(_cfquery_do!=Tag.SKIP_BODY){
															pc.initBody(_cfquery,_cfquery_do);
															try{
																do {
																	pc.write("select name,email,password from `user` where id=");
																	pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
																} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
															}
															catch(Throwable t){_cfquery.doCatch(t);}
															finally {
																if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
																_cfquery.doFinally();
															}
														}
														if(true){
															if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
															throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
														}
													}
													while(false  );
												}
												finally{
													((PageContextImpl)pc).reuse(_cfquery);
												}
											}
											finally {
												pc.outputEnd();
											}
											pc.write("\r\n\t\t\t\t");
											// TEMPMSG is set to the langd224 text before the mail
											// is sent and extended after it.
											pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd224_"+Caster.toString(pc.us().get(keys[3])))}));
											pc.write("\r\n\t\t\t\t\r\n\r\n\t\t\t\t\t");
											pc.us().set(keys[9], pc.applicationScope().get(keys[9]));
											pc.write("\r\n\t\t\t\t\t");
											pc.us().set(keys[10], pc.applicationScope().get(keys[11]));
											pc.write("\r\n\r\n\t");
											pc.outputStart();
											try {
												Mail _cfmail=(Mail) ((PageContextImpl)pc).use("lucee.runtime.tag.Mail","cfmail",0,"/var/www/html/ucc/f_option_account.cfm:93");
												try	{
													do {
														_cfmail.setFrom("no-reply@game.example");
														// This mail goes to the newly entered form.EMAIL
														// address rather than the stored one, so the user
														// must prove access to the new address.
														_cfmail.setTo(pc.formScope().get(keys[8]));
														_cfmail.setSubject("Game Account Validation");
														_cfmail.setType("html");
														_cfmail.setServer("smtp.zoho.eu");
														_cfmail.setUsername("no-reply@game.example");
														_cfmail.setPassword("SMTP_PASSWORD_PLACEHOLDER");
														_cfmail.setUsessl(true);
														_cfmail.setPort(465.0);
														int _cfmail_do=_cfmail.doStartTag();
														if(_cfmail_do!=Tag.SKIP_BODY){
															pc.initBody(_cfmail,_cfmail_do);
															try{
																do {
																	pc.write("\r\n");
																	pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc525_"+Caster.toString(pc.us().get(keys[3])))})));
																	pc.write(" ");
																	pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[12]), KeyConstants._NAME)));
																	pc.write(",\r\n\r\n");
																	pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc529_"+Caster.toString(pc.us().get(keys[3])))})));
																	pc.write(" : ");
																	pc.write(Caster.toString(pc.sessionScope().get(keys[13])));
																	pc.write(" (");
																	pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.v_en_server"+Caster.toString(pc.sessionScope().get(keys[14])))})));
																	pc.write(")\r\n");
																	pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc530_"+Caster.toString(pc.us().get(keys[3])))})));
																	pc.write(" : ");
																	pc.write("********");
																	pc.write(" (IP ");
																	pc.write(Caster.toString(pc.cgiScope().get(keys[16])));
																	pc.write(")\r\n");
																	pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc531_"+Caster.toString(pc.us().get(keys[3])))})));
																	pc.write(" : ");
																	pc.write(Caster.toString(pc.us().get(keys[6])));
																	pc.write("\r\n\r\n<a href=\"https://www.game.example/validateemail.cfm?id=");
																	pc.write(Caster.toString(pc.sessionScope().get(keys[5])));
																	pc.write("&code=");
																	pc.write(Caster.toString(pc.us().get(keys[6])));
																	pc.write("\">Click Here to Validate Your E-Mail!</a>\r\n\r\nLogin At: https://www.game.example/  and copy and paste ");
																	pc.write(Caster.toString(pc.us().get(keys[6])));
																	pc.write(" ");
																	pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc315_"+Caster.toString(pc.us().get(keys[3])))})));
																	pc.write("\r\n\r\n\r\n\t\t\t\t");
																} while(_cfmail.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
															}
															finally {
																if(_cfmail_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
															}
														}
														if(true){
															if(_cfmail.doEndTag()!=Tag.SKIP_PAGE) break;
															throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
														}
													}
													while(false  );
												}
												finally{
													((PageContextImpl)pc).reuse(_cfmail);
												}
											}
											finally {
												pc.outputEnd();
											}
											pc.write("\r\n\t\t\t\t");
											// Appends a spacer image from the IDIR path and the
											// langd460 text to the message already in TEMPMSG.
											pc.us().set(keys[19], lucee.runtime.op.Caster.toString(pc.us().get(keys[19]))+"<br><img src="+lucee.runtime.op.Caster.toString(pc.us().get(keys[26]))+"sp_.gif height=8><br>"+lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd460_"+Caster.toString(pc.us().get(keys[3])))}))+"");
											pc.write("\r\n\r\n\t\t\t");
										}
										else {
											pc.write("\r\n\t\t\t\t");
											pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd223_"+Caster.toString(pc.us().get(keys[3])))}));
											pc.write("\r\n\t\t\t\t\r\n\t\t\t");
										}
								pc.write("\r\n\t\t");
							}
							pc.write("\r\n\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\r\n\t");
					// A non-empty form.VALIDATE field is checked against the stored code,
					// independently of the e-mail change above.
					if(ParameterExists.call(pc, "form.VALIDATE")) { 
						pc.write("\r\n\t\t");
						// Trimming first means a value of only spaces becomes "" and the
						// comparison below skips the check entirely.
						pc.formScope().set(KeyConstants._VALIDATE, lucee.runtime.functions.string.Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._VALIDATE))));
						pc.write("\r\n\t\t");
						if(Operator.compare(pc.formScope().get(KeyConstants._VALIDATE),"")!=0) { 
							pc.write("\r\n\t\t\t");
							pc.outputStart();
							try {
								Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:119");
								try	{
									do {
										_cfquery.hasBody(true);
										_cfquery.setDatasource(pc.us().get(keys[4]));
										_cfquery.setName("get");
										int _cfquery_do=_cfquery.doStartTag();
										if(_cfquery_do!=Tag.SKIP_BODY){
											pc.initBody(_cfquery,_cfquery_do);
											try{
												do {
													pc.write("select code from user_validate where userid=");
													pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
												} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t){_cfquery.doCatch(t);}
											finally {
												if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
												_cfquery.doFinally();
											}
										}
										if(true){
											if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										}
									}
									while(false  );
								}
								finally{
									((PageContextImpl)pc).reuse(_cfquery);
								}
							}
							finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							// VALIDATEFLAG 1 marks that a code was checked; it stays 1 if no row
							// exists or the code differs.
							pc.us().set(keys[20], ConstantsDouble._1);
							pc.write("\r\n\t\t\t");
							if(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)), 0.0)!=0) { 
								pc.write("\r\n\t\t\t\t");
								// The stored code and the typed value are compared with
								// Operator.compare, so "00004821" and "4821" may compare equal if
								// both are read as numbers.
								if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), keys[7]),pc.formScope().get(KeyConstants._VALIDATE))==0) { 
									pc.write("\r\n\t\t\t\t\t");
									// On a match, session.CONFIRMFLAG becomes 1 immediately and
									// VALIDATEFLAG 2 tells the UPDATE to set confirmflag and stamp
									// the validation rows.
									pc.sessionScope().set(keys[27], ConstantsDouble._1);
									pc.write("\r\n\t\t\t\t\t");
									pc.us().set(keys[20], ConstantsDouble._2);
									pc.write("\r\n\t\t\t\t\t");
									pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc546_"+Caster.toString(pc.us().get(keys[3])))}));
									pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
								}
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t\t");
							// Still 1 here means either no validation row or a wrong code; both
							// get the langd222 message.
							if(Operator.compare(pc.us().get(keys[20]), 1.0)==0) { 
								pc.write("\r\n\t\t\t\t");
								pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd222_"+Caster.toString(pc.us().get(keys[3])))}));
								pc.write("\r\n\t\t\t\t\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					pc.outputStart();
					try {
						// This GETUSER load supplies the current P_REGION, P_COUNTRY and
						// P_TIMEZONE values so that only changed fields are added to DOQUERY.
						Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:135");
						try	{
							do {
								_cfquery.hasBody(true);
								_cfquery.setDatasource(pc.us().get(keys[4]));
								_cfquery.setName("getuser");
								int _cfquery_do=_cfquery.doStartTag();
								if(_cfquery_do!=Tag.SKIP_BODY){
									pc.initBody(_cfquery,_cfquery_do);
									try{
										do {
											pc.write("select p_region, p_country, p_timezone from `user` where id=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
										} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){_cfquery.doCatch(t);}
									finally {
										if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
										_cfquery.doFinally();
									}
								}
								if(true){
									if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							}
							while(false  );
						}
						finally{
							((PageContextImpl)pc).reuse(_cfquery);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
					// DOQUERY collects SET fragments, each starting with a comma, and is appended
					// after "activeflag=activeflag" in the UPDATE; it must start empty.
					pc.us().set(keys[28], "");
					pc.write("\r\n\t");
					if(ParameterExists.call(pc, "form.REGION")) { 
						pc.write("\r\n\t\t");
						// Non-numeric values, including an empty string or the "null" placeholder
						// option, and values containing a space are replaced by 0 before comparing
						// or storing.
						if(	(   Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[29])),"NO")==0||    Operator.ct(pc.formScope().get(keys[29])," "))	) { 
							pc.formScope().set(keys[29], ConstantsDouble._0);
						}
						pc.write("\r\n\t\t");
						// A fragment is added only when the submitted value differs from the
						// stored column; for example a stored region 3 and a posted 5 append
						// ",p_region=5".
						if(Operator.compare(pc.get(pc.us().getCollection(keys[12]), keys[30]),pc.formScope().get(keys[29]))!=0) { 
							pc.write("\r\n\t\t\t");
							// Appends rather than overwrites, so region, country and timezone
							// changes can all end up in one UPDATE.
							pc.us().set(keys[28], lucee.runtime.op.Caster.toString(pc.us().get(keys[28]))+",p_region="+lucee.runtime.op.Caster.toString(pc.formScope().get(keys[29]))+"");
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					if(ParameterExists.call(pc, "form.COUNTRY")) { 
						pc.write("\r\n\t\t");
						if(	(   Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[31])),"NO")==0||    Operator.ct(pc.formScope().get(keys[31])," "))	) { 
							pc.formScope().set(keys[31], ConstantsDouble._0);
						}
						pc.write("\r\n\t\t");
						if(Operator.compare(pc.get(pc.us().getCollection(keys[12]), keys[32]),pc.formScope().get(keys[31]))!=0) { 
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[28], lucee.runtime.op.Caster.toString(pc.us().get(keys[28]))+",p_country="+lucee.runtime.op.Caster.toString(pc.formScope().get(keys[31]))+"");
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					if(ParameterExists.call(pc, "form.TIMEZONE")) { 
						pc.write("\r\n\t\t");
						if(	(   Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[33])),"NO")==0||    Operator.ct(pc.formScope().get(keys[33])," "))	) { 
							pc.formScope().set(keys[33], ConstantsDouble._0);
						}
						pc.write("\r\n\t\t");
						if(Operator.compare(pc.get(pc.us().getCollection(keys[12]), keys[34]),pc.formScope().get(keys[33]))!=0) { 
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[28], lucee.runtime.op.Caster.toString(pc.us().get(keys[28]))+",p_timezone="+lucee.runtime.op.Caster.toString(pc.formScope().get(keys[33]))+"");
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\r\n\t");
					pc.outputStart();
					try {
						Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:156");
						try	{
							do {
								_cfquery.hasBody(true);
								_cfquery.setDatasource(pc.us().get(keys[4]));
								int _cfquery_do=_cfquery.doStartTag();
								if(_cfquery_do!=Tag.SKIP_BODY){
									pc.initBody(_cfquery,_cfquery_do);
									try{
										do {
											// The fixed "activeflag=activeflag" assignment keeps
											// the SET clause valid even when no other field
											// changed and DOQUERY is empty.
											pc.write("update `user`set activeflag=activeflag ");
											pc.writePSQ(Caster.toString(pc.us().get(keys[28])));
											pc.write("\r\n\t");
											// The password column is set only when form.PASSWORD
											// exists and is not the empty string, so leaving the
											// field blank keeps the current password.
											if(	ParameterExists.call(pc, "form.PASSWORD")&&    Operator.compare(pc.formScope().get(keys[15]),"")!=0) {
												pc.write(", password='");
												pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
												pc.write("'");
											}
											pc.write("\r\n\t");
											// When VALIDATEFLAG is 2, session.CONFIRMFLAG is set
											// to 1 while the SQL text is being built, before the
											// statement runs.
											if(Operator.compare(pc.us().get(keys[20]), 2.0)==0) { 
												pc.write(",confirmflag=1");
												pc.sessionScope().set(keys[27], ConstantsDouble._1);
											}
											pc.write("\r\n\t");
											// An accepted e-mail change resets confirmflag to 0
											// and stores the new address. Because this runs after
											// the previous block, session.CONFIRMFLAG ends at 0 if
											// both flags are set.
											if(Operator.compare(pc.us().get(keys[21]), 1.0)==0) { 
												pc.write(",confirmflag=0,email='");
												pc.writePSQ(Caster.toString(pc.formScope().get(keys[8])));
												pc.write("'");
												// The session copies are updated during body
												// evaluation, so they change even if the query
												// itself later fails.
												pc.sessionScope().set(keys[27], ConstantsDouble._0);
												pc.sessionScope().set(keys[8], pc.formScope().get(keys[8]));
											}
											pc.write("\r\n\twhere id=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
											pc.write(";\r\n\t");
											// The extra statements for stat_user and user_validate
											// are appended to the same query text only after a
											// successful code match.
											if(Operator.compare(pc.us().get(keys[20]), 2.0)==0) { 
												pc.write("update stat_user set confirmflag=1,confirmdate=");
												pc.writePSQ(Caster.toString(lucee.runtime.functions.dateTime.Now.call(pc)));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
												pc.write(";");
											}
											pc.write("\r\n\t");
											if(Operator.compare(pc.us().get(keys[20]), 2.0)==0) { 
												pc.write("update user_validate set datetime2=");
												pc.writePSQ(Caster.toString(lucee.runtime.functions.dateTime.Now.call(pc)));
												pc.write(" where userid=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
												pc.write(";");
											}
										} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){_cfquery.doCatch(t);}
									finally {
										if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
										_cfquery.doFinally();
									}
								}
								if(true){
									if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
							}
							while(false  );
						}
						finally{
							((PageContextImpl)pc).reuse(_cfquery);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
					if(true) { 
						// This assignment replaces any TEMPMSG text set earlier in this branch
						// with the langd221 text.
						pc.us().set(keys[19], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd221_"+Caster.toString(pc.us().get(keys[3])))}));
						if(ParameterExists.call(pc, "form.REGION")) { 
							pc.clientScope().set(keys[29], pc.formScope().get(keys[29]));
							if(Operator.compare(pc.formScope().get(keys[33]),"")==0) { 
								// An empty form timezone stores the literal 800 in
								// client.TIMEZONE; otherwise the posted value is copied as is.
								pc.clientScope().set(keys[33], Caster.toDouble(800.0));
							}
							else {
								pc.clientScope().set(keys[33], pc.formScope().get(keys[33]));
							}
							// Converts the gap between application SERVER_TIMEZONE and
							// client.TIMEZONE into minutes by splitting each four-digit value into
							// hours and minutes. For example, server 100 and client 800 give (01 -
							// 08) * 60 + 00 - 00 = -420.
							pc.sessionScope().set(keys[33], Operator.minusRef(Operator.plusRef(Operator.multiplyRef(Operator.minusRef(lucee.runtime.functions.string.Left.call(pc, NumberFormat.call(pc, pc.applicationScope().get(keys[35]),"0000"), 2.0),lucee.runtime.functions.string.Left.call(pc, NumberFormat.call(pc, pc.clientScope().get(keys[33]),"0000"), 2.0)),ConstantsDouble._60),lucee.runtime.functions.string.Right.call(pc, NumberFormat.call(pc, pc.applicationScope().get(keys[35]),"0000"), 2.0)),lucee.runtime.functions.string.Right.call(pc, NumberFormat.call(pc, pc.clientScope().get(keys[33]),"0000"), 2.0)));
							// When the two zone values differ the minute count is negated, so the
							// example above stores 420 in session.TIMEZONE; equal values give 0
							// either way.
							if(Operator.compare(pc.clientScope().get(keys[33]),pc.applicationScope().get(keys[35]))!=0) { 
								pc.sessionScope().set(keys[33], Operator.multiplyRef(pc.sessionScope().get(keys[33]), ConstantsDouble.__1));
							}
						}
						// Country is copied to client scope separately from region, so posting
						// only one of them updates only that client value.
						if(ParameterExists.call(pc, "form.COUNTRY")) { 
							pc.clientScope().set(keys[31], pc.formScope().get(keys[31]));
						}
					}
					pc.write("\r\n\t");
				}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		pc.write("\r\n");
		pc.outputStart();
		try {
			// Reloads the full user row after any UPDATE above, so the rendered form shows the
			// values just saved.
			Query _cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_option_account.cfm:182");
			try	{
				do {
					_cfquery.hasBody(true);
					_cfquery.setDatasource(pc.us().get(keys[4]));
					_cfquery.setName("getuser");
					int _cfquery_do=_cfquery.doStartTag();
					if(_cfquery_do!=Tag.SKIP_BODY){
						pc.initBody(_cfquery,_cfquery_do);
						try{
							do {
								pc.write("select name, nic, password, confirmflag, email, p_region, p_country, p_timezone from `user` where id=");
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
							} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t){_cfquery.doCatch(t);}
						finally {
							if(_cfquery_do!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
							_cfquery.doFinally();
						}
					}
					if(true){
						if(_cfquery.doEndTag()!=Tag.SKIP_PAGE) break;
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				}
				while(false  );
			}
			finally{
				((PageContextImpl)pc).reuse(_cfquery);
			}
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// Partner sessions and accounts whose password starts with the six-character prefix see
		// only the langd205 text instead of the form.
		if(	(   ParameterExists.call(pc, "session.SKOTOSFLAG")||    Operator.compare(lucee.runtime.functions.string.Left.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[12]), keys[15])), 6.0),"skotos")==0)	) { 
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd205_"+Caster.toString(pc.us().get(keys[3])))})));
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\r\n\t");
			// TEMPMSG is defined only when one of the branches above produced a message; it is
			// shown in a box above the form.
			if(ParameterExists.call(pc, "TEMPMSG")) { 
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					pc.write("<br><table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
					pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[19])));
					pc.write("</td></tr></table></td></tr></table>");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n");
			// Looks up the GETUSER query and saves its current row for this page context, so the
			// finally block can restore the cursor after the loop.
			lucee.runtime.type.Query getuser=pc.getQuery("getuser");
			int getuser_pcId=pc.getId(); 
			int getuser_currentrow=getuser.getCurrentrow(getuser_pcId);
			// With no matching user row the loop and the whole form are skipped and nothing but
			// whitespace is written.
			if(	getuser.getRecordcount()>0) {
				NumberIterator getuser_it=NumberIterator.load(1, getuser.getRecordcount());
				// addQuery puts GETUSER's columns on the unscoped lookup path, so pc.us().get of
				// NAME, NIC, EMAIL, P_REGION and so on reads the current row.
				pc.us().addQuery(getuser);
				try	{
					int __cfloop_index=0;
					// Steps the row cursor from 1 to RecordCount with go; the loop ends when the
					// iterator runs past the last row or go fails.
					while(getuser_it.isValid(__cfloop_index+1) && !getuser.go((__cfloop_index=lucee.runtime.op.Caster.toIntValue(getuser_it.current())),getuser_pcId)==false){
						pc.write("\r\n");
						pc.outputStart();
						try {
							pc.write("\r\n<form action=");
							pc.write(Caster.toString(pc.us().get(keys[36])));
							pc.write("?");
							// The URL-supplied RANURL and F values pass through encodeAttr because
							// they are written into an unquoted HTML attribute; FRF is written
							// without encoding.
							pc.write(encodeAttr(pc.urlScope().get(keys[37])));
							pc.write("f=");
							pc.write(encodeAttr(pc.urlScope().get(KeyConstants._F)));
							pc.write(" method=post name=updateform>\r\n");
							// The NIC line, the password field and the ship-build toggle appear
							// only in the full view (FEMAILFLAG 0).
							if(Operator.compare(pc.us().get(keys[2]), 0.0)==0) { 
								pc.write("\r\n");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc533_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=350><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n<tr class=tb1><Td align=right width=30%>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc528_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("&nbsp;</td><td width=70%>&nbsp;");
								pc.write(Caster.toString(pc.us().get(keys[38])));
								pc.write("<br><font class=fsg>&nbsp;");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd206_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("</td></tr>\r\n<tr class=tb1><Td align=right>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc534_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("&nbsp;</td><td>&nbsp;<input type=password name=password size=16  value=\"\" maxlength=\"20\" class=pic><br><font class=fsg>&nbsp;");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd207_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("</td></tr>\r\n<tr class=tb1><Td align=right>&nbsp;");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc535_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("&nbsp;</td><td>");
								// Offers the link that sends SBAF=99 when
								// client.SHIPBUILDPROTECTION is undefined or 0; otherwise it
								// offers the SBAF=0 link. Each click is handled by the URL switch
								// at the top of the page.
								if(	(   Operator.compare(ParameterExists.call(pc, "client.SHIPBUILDPROTECTION"),"NO")==0||    Operator.compare(pc.clientScope().get(keys[1]),0.0)==0)	) { 
									pc.write("<a href=");
									pc.write(Caster.toString(pc.us().get(keys[36])));
									pc.write("?");
									pc.write(encodeAttr(pc.urlScope().get(keys[37])));
									pc.write("f=");
									pc.write(encodeAttr(pc.urlScope().get(KeyConstants._F)));
									pc.write("&SBAF=99>");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd208_"+Caster.toString(pc.us().get(keys[3])))})));
								}
								else {
									pc.write("<a href=");
									pc.write(Caster.toString(pc.us().get(keys[36])));
									pc.write("?");
									pc.write(encodeAttr(pc.urlScope().get(keys[37])));
									pc.write("f=");
									pc.write(encodeAttr(pc.urlScope().get(KeyConstants._F)));
									pc.write("&SBAF=0>");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd209_"+Caster.toString(pc.us().get(keys[3])))})));
								}
								pc.write("</td></tr>\r\n</table></td></tr></table>\r\n");
							}
							pc.write("\r\n<img src=");
							pc.write(Caster.toString(pc.us().get(keys[26])));
							pc.write("sp_.gif height=5><br>\r\n");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc536_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=350><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n<tr class=tb1 valign=top><Td align=right width=30%>");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc537_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("</td><td width=70%>&nbsp;");
							pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
							pc.write("&nbsp;<br><font class=fsg>");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd210_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("</td></tr>\r\n<tr class=tb1 valign=top><Td align=right>");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc538_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("&nbsp;</td><td>&nbsp;<input type=text name=email value=\"");
							// The current EMAIL column is attribute-encoded into the input value,
							// so characters such as a double quote become numeric references like
							// &#34;.
							pc.write(encodeAttr(pc.us().get(keys[8])));
							pc.write("\" size=30 maxlength=50 class=pic>");
							// Records the shown address and user ID in session scope; on the next
							// VERIFY post these are what the submitted e-mail is compared against.
							pc.sessionScope().set(keys[22], pc.us().get(keys[8]));
							pc.sessionScope().set(keys[23], pc.sessionScope().get(keys[5]));
							pc.write("<br>&nbsp;<font class=fsg>");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd211_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("</font></td></tr>\r\n<tr class=tb1><Td align=right>");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc539_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("&nbsp;</td><td>\r\n<img src=");
							pc.write(Caster.toString(pc.us().get(keys[26])));
							pc.write("sp_.gif height=8><br>\r\n&nbsp;");
							// A stored CONFIRMFLAG of 1 shows the confirmed text in green; any
							// other value shows the unconfirmed text, a re-send link and a code
							// input.
							if(Operator.compare(pc.get(pc.us().getCollection(keys[12]), keys[27]), 1.0)==0) { 
								pc.write("<b><font color=green>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc540_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("</font></b>");
							}
							else {
								pc.write("<b><font color=red>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc541_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("</font></b> : <a href=");
								pc.write(Caster.toString(pc.us().get(keys[36])));
								pc.write("?");
								pc.write(encodeAttr(pc.urlScope().get(keys[37])));
								pc.write("f=");
								pc.write(encodeAttr(pc.urlScope().get(KeyConstants._F)));
								// The re-send link adds va=1, which triggers the url.VA branch
								// near the top on the next request.
								pc.write("&va=1>&nbsp;Re-send code</a>\r\n<br><img src=");
								pc.write(Caster.toString(pc.us().get(keys[26])));
								pc.write("sp_.gif height=8><br>\r\n");
								// Addresses containing the literal substring tested here get a
								// longer block of help texts; all others get a help popup link and
								// a support link.
								if(Operator.ct(pc.get(pc.us().getCollection(keys[12]), keys[8]),"@hotmail")) { 
									pc.write("<font class=fs><font class=cn>\r\n");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd457_"+Caster.toString(pc.us().get(keys[3])))})));
									pc.write("<br><img src=");
									pc.write(Caster.toString(pc.us().get(keys[26])));
									pc.write("sp_.gif height=5><br>\r\n");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd458_"+Caster.toString(pc.us().get(keys[3])))})));
									pc.write("<br><img src=");
									pc.write(Caster.toString(pc.us().get(keys[26])));
									pc.write("sp_.gif height=5><br>\r\n");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd459_"+Caster.toString(pc.us().get(keys[3])))})));
									pc.write("<br><img src=");
									pc.write(Caster.toString(pc.us().get(keys[26])));
									pc.write("sp_.gif height=5><br>\r\n");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd461_"+Caster.toString(pc.us().get(keys[3])))})));
									pc.write("<br><img src=");
									pc.write(Caster.toString(pc.us().get(keys[26])));
									pc.write("sp_.gif height=5><br>\r\n");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc703_"+Caster.toString(pc.us().get(keys[3])))})));
									pc.write(" <a href=hef.cfm?");
									pc.write(encodeAttr(pc.urlScope().get(keys[37])));
									pc.write("f=he_new&ca=3 target=_blank>");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc761_"+Caster.toString(pc.us().get(keys[3])))})));
									pc.write("</a>\r\n");
								}
								else {
									pc.write("\r\n<a href=javascript:ch('i.cfm?popup=help&type=email');><img src=");
									pc.write(Caster.toString(pc.us().get(keys[26])));
									pc.write("b_ar.gif> ");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc47_"+Caster.toString(pc.us().get(keys[3])))})));
									pc.write("</a><br><img src=");
									pc.write(Caster.toString(pc.us().get(keys[26])));
									pc.write("sp_.gif height=5><br>\r\n<a href=hef.cfm?");
									pc.write(encodeAttr(pc.urlScope().get(keys[37])));
									pc.write("f=he_new&ca=3 target=_blank><img src=");
									pc.write(Caster.toString(pc.us().get(keys[26])));
									pc.write("b_ar.gif> ");
									pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc761_"+Caster.toString(pc.us().get(keys[3])))})));
									pc.write("</a>\r\n");
								}
								pc.write("\r\n<br><img src=");
								pc.write(Caster.toString(pc.us().get(keys[26])));
								pc.write("sp_.gif height=8><br>\r\n\r\n</td></tr>\r\n<tr class=tb1><td align=right>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc531_"+Caster.toString(pc.us().get(keys[3])))})));
								// The validate input posts back as form.VALIDATE, which the code
								// check in the VERIFY branch reads.
								pc.write("&nbsp;</td><td><input type=text name=validate size=16  value=\"\" maxlength=\"20\">");
							}
							pc.write("</td></tr>\r\n</table></td></tr></table>\r\n");
							if(Operator.compare(pc.us().get(keys[2]), 0.0)==0) { 
								pc.write("\r\n<img src=");
								pc.write(Caster.toString(pc.us().get(keys[26])));
								pc.write("sp_.gif height=5><br>\r\n");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc542_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=350><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n<tr class=tb1 valign=top><Td align=right width=30%>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc543_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("&nbsp;</td><td width=70%>&nbsp;<select name=region class=pic>\r\n\r\n<option value=null></option>\r\n");
								// Region options run from 1 to application.REGION_MAX inclusive in
								// steps of 1; a REGION_MAX below 1 produces only the empty "null"
								// option.
								double endregion=Caster.toDoubleValue(pc.applicationScope().get(keys[39])),stepregion=1.0;
								boolean incregion=(stepregion>0);
								if((stepregion!=0)) {
									VariableReference regionref=VariableInterpreter.getVariableReference(pc,  "i");
									regionref.set(1.0);
									double i=1.0D;
									// With a positive step the loop test is i not greater than the
									// end value, so for REGION_MAX 3 the options are 1, 2 and 3.
									// The CFML variable i is updated through regionref alongside
									// the Java counter.
									while((incregion==true)?!(i>endregion):(i>=endregion)) {
										pc.write("\r\n<option value=");
										pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
										pc.write(" ");
										// An option is marked selected when its number equals the
										// user's P_REGION column; its label comes from
										// application.region_ followed by that number.
										if(Operator.compare(pc.us().get(keys[30]), pc.us().get(KeyConstants._I))==0) { 
											pc.write("selected");
										}
										pc.write(">");
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.region_"+Caster.toString(pc.us().get(KeyConstants._I)))})));
										pc.write("</option>\r\n");
										regionref.set((i=i+stepregion));
									}
								}
								pc.write("\r\n</select><font class=fsg><br>&nbsp;");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd213_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("<br>&nbsp;");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd214_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("\r\n</td></tr>\r\n<tr class=tb1 valign=top><Td align=right>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc547_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("&nbsp;</td><td>&nbsp;<select name=country class=pic>\r\n\r\n<option value=null></option>\r\n");
								// Country options are indexed from 1 to application.COUNTRY_MAX,
								// but each option's value and label use the id found at that index
								// rather than the index itself.
								double endcountry=Caster.toDoubleValue(pc.applicationScope().get(keys[40])),stepcountry=1.0;
								boolean inccountry=(stepcountry>0);
								if((stepcountry!=0)) {
									VariableReference countryref=VariableInterpreter.getVariableReference(pc,  "i");
									countryref.set(1.0);
									double i=1.0D;
									while((inccountry==true)?!(i>endcountry):(i>=endcountry)) {
										// TEMPI holds application.country_<index>_id; that id
										// becomes the option value, is compared with P_COUNTRY,
										// and selects application.country_<id>_name as the label.
										pc.us().set(keys[41], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.country_"+Caster.toString(pc.us().get(KeyConstants._I)))+"_id"}));
										pc.write("\r\n<option value=");
										pc.write(Caster.toString(pc.us().get(keys[41])));
										pc.write(" ");
										if(Operator.compare(pc.us().get(keys[32]), pc.us().get(keys[41]))==0) { 
											pc.write("selected");
										}
										pc.write(">");
										pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.country_"+Caster.toString(pc.us().get(keys[41])))+"_name"})));
										pc.write("</option>\r\n");
										countryref.set((i=i+stepcountry));
									}
								}
								pc.write("\r\n</select>\r\n\r\n<br>&nbsp;<font class=fsg>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd215_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("</td></tr>\r\n\r\n<tr class=tb1 valign=top><Td align=right>Local Time<font class=ft><font color=#99ffff>*</font></font>&nbsp;</td><td>&nbsp;<select name=timezone class=pic>\r\n");
								// listToArrayRemoveEmpty drops the empty item produced by the
								// leading comma, so the first option is -2330 and the values run
								// in 30-minute steps up to 2330.
								Array timezone=ListUtil.listToArrayRemoveEmpty(",-2330,-2300,-2230,-2200,-2130,-2100,-2030,-2000,-1930,-1900,-1830,-1800,-1730,-1700,-1630,-1600,-1530,-1500,-1430,-1400,-1330,-1300,-1230,-1200,-1130,-1100,-1030,-1000,-930,-900,-830,-800,-730,-700,-630,-600,-530,-500,-430,-400,-330,-300,-230,-200,-130,-100,-030,000,030,100,130,200,230,300,330,400,430,500,530,600,630,700,730,800,830,900,930,1000,1030,1100,1130,1200,1230,1300,1330,1400,1430,1500,1530,1600,1630,1700,1730,1800,1830,1900,1930,2000,2030,2100,2130,2200,2230,2300,2330", ",");
								int timezoneCount=timezone.size();
								VariableReference timezoneref=VariableInterpreter.getVariableReference(pc,  "i");
								// Each list entry is assigned to the CFML variable i through
								// timezoneref, and the option markup below reads it back with
								// pc.us().
								for(int i=1;i<=timezoneCount;i++) {
									timezoneref.set(pc, timezone.getE(i));
									pc.write("\r\n");
									if(true) { 
										if(Operator.compare(pc.us().get(KeyConstants._I), 0.0)<0) { 
											// I2 is the absolute value of the entry, because the
											// hour and minute split below works on a plain
											// four-digit number.
											pc.us().set(keys[42], Operator.multiplyRef(pc.us().get(KeyConstants._I), ConstantsDouble.__1));
										}
										else {
											pc.us().set(keys[42], pc.us().get(KeyConstants._I));
										}
										// Applies the same hours and minutes split as the session
										// timezone calculation, using I2. For example, server 100
										// and entry -530 give (01 - 05) * 60 + 00 - 30 = -270.
										// Entries of opposite sign get the same S_TIMEZONE because
										// it uses I2.
										pc.us().set(keys[43], Operator.minusRef(Operator.plusRef(Operator.multiplyRef(Operator.minusRef(lucee.runtime.functions.string.Left.call(pc, NumberFormat.call(pc, pc.applicationScope().get(keys[35]),"0000"), 2.0),lucee.runtime.functions.string.Left.call(pc, NumberFormat.call(pc, pc.us().get(keys[42]),"0000"), 2.0)),ConstantsDouble._60),lucee.runtime.functions.string.Right.call(pc, NumberFormat.call(pc, pc.applicationScope().get(keys[35]),"0000"), 2.0)),lucee.runtime.functions.string.Right.call(pc, NumberFormat.call(pc, pc.us().get(keys[42]),"0000"), 2.0)));
										if(Operator.compare(pc.us().get(KeyConstants._I), 0.0)<0) { 
											pc.us().set(keys[41], Operator.multiplyRef(pc.us().get(KeyConstants._I), ConstantsDouble.__1));
										}
										else {
											pc.us().set(keys[41], pc.us().get(KeyConstants._I));
										}
										// TEMPI is reused here as the zero-padded absolute offset;
										// for example -530 becomes "0530", which the label splits
										// into "05" and "30".
										pc.us().set(keys[41], NumberFormat.call(pc, pc.us().get(keys[41]),"0000"));
									}
									pc.write("\r\n\r\n<option value=");
									pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
									pc.write(" ");
									// The selected option is the one whose list value equals the
									// user's P_TIMEZONE column.
									if(Operator.compare(pc.us().get(keys[34]), pc.us().get(KeyConstants._I))==0) { 
										pc.write("selected");
									}
									pc.write(">");
									// Shows the current time moved by S_TIMEZONE minutes,
									// formatted as a 12-hour clock with the am/pm marker.
									pc.write(TimeFormat.call(pc, DateAdd.call(pc, "n", Caster.toDoubleValue(pc.us().get(keys[43])), lucee.runtime.functions.dateTime.Now.call(pc)),"hh:mm tt"));
									pc.write("  .....  ( ");
									if(Operator.compare(pc.us().get(KeyConstants._I), 0.0)<0) { 
										pc.write("-");
									}
									else {
										pc.write("+");
									}
									pc.write(" ");
									// Builds the offset text from the sign of i and the two halves
									// of TEMPI; entry -530 renders as "( - 05:30 GMT )".
									pc.write(lucee.runtime.functions.string.Left.call(pc, Caster.toString(pc.us().get(keys[41])), 2.0));
									pc.write(":");
									pc.write(lucee.runtime.functions.string.Right.call(pc, Caster.toString(pc.us().get(keys[41])), 2.0));
									pc.write(" GMT )</option>\r\n");
								}
								pc.write("\r\n</select>\r\n<br>&nbsp;<font class=fsg>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd216_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("\r\n</td></tr>\r\n</table></td></tr></table>\r\n");
							}
							pc.write("\r\n<img src=");
							pc.write(Caster.toString(pc.us().get(keys[26])));
							pc.write("sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=350><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n<tr class=tb1 valign=top><Td align=right width=30%>");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc530_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("&nbsp;</td><td width=70%>&nbsp;<input type=password name=verify size=16  value=\"\" maxlength=\"20\" class=pic><br><font class=fsg>&nbsp;");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd217_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("</td></tr>\r\n</table></td></tr></table>\r\n\r\n<img src=");
							pc.write(Caster.toString(pc.us().get(keys[26])));
							pc.write("sp_.gif height=5 width=1><br>\r\n<input type=button value=\" ");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd219_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write("\" onclick=\"document.location='");
							pc.write(Caster.toString(pc.us().get(keys[36])));
							pc.write("?");
							// RANURL is placed inside a single-quoted JavaScript string inside a
							// double-quoted attribute, so it needs the two-stage encodeJsAttr
							// rather than encodeAttr alone.
							pc.write(encodeJsAttr(pc.urlScope().get(keys[37])));
							pc.write("f=option';\"class=pic> &nbsp; <input type=submit value=\"");
							pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd220_"+Caster.toString(pc.us().get(keys[3])))})));
							pc.write(" \" class=titlefont><br>\r\n</form>\r\n\r\n");
							// The help box with the wiki link is shown only in the full view
							// (FEMAILFLAG 0).
							if(Operator.compare(pc.us().get(keys[2]), 0.0)==0) { 
								pc.write("\r\n<img src=");
								pc.write(Caster.toString(pc.us().get(keys[26])));
								pc.write("sp_.gif height=15><br>\r\n<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langc545_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("</font><br>\r\n<a href=/wiki/?/v/Game_Account target=_blank><img src=");
								pc.write(Caster.toString(pc.us().get(keys[26])));
								pc.write("b_arrowright.gif> ");
								pc.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc, new Object[]{("application.langd218_"+Caster.toString(pc.us().get(keys[3])))})));
								pc.write("</a><br>\r\n</td></tr></table>\r\n");
							}
							pc.write("\r\n");
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n");
					}
				}
				finally {
					// Restores the saved row, removes GETUSER from the lookup path and releases
					// the pooled iterator even if rendering threw; otherwise later unscoped
					// lookups would still see the query columns.
					getuser.go(getuser_currentrow,getuser_pcId);
					pc.us().removeQuery();
					NumberIterator.release(getuser_it);
				}
			}
			pc.write("\r\n\r\n");
		}
		pc.write("\r\n");
		return null;
	}
	/**
	 * No UDFs are registered in the constructor, so this entry point just returns null.
	 */
	public final Object udfCall(PageContext pc,UDF udf, int udfIndex ) throws Throwable {return null;}
	/**
	 * The page starts no threads, so there is nothing to run here.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
	/**
	 * Returns the caller's default unchanged, since no UDF arguments are declared.
	 */
	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {return defaultValue;}
	/**
	 * Converts the value to a string and keeps only ASCII letters, digits and the characters
	 * =?_-.,/:%+; every other character becomes a decimal numeric reference. For example, a space
	 * becomes "&#32;" and "<" becomes "&#60;". An empty value gives an empty string.
	 */
	private static String encodeAttr(Object value) throws PageException {
		String s=Caster.toString(value);
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++) {
			char c=s.charAt(i);
			// The allow-list excludes quotes, angle brackets, ampersands and spaces, so the result
			// cannot end an unquoted or quoted attribute value.
			if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||"=?_-.,/:%+".indexOf(c)!=-1) sb.append(c);
			else sb.append("&#").append((int)c).append(';');
		}
		return sb.toString();
	}
	private static String encodeJsAttr(Object value) throws PageException {
		String s=Caster.toString(value);
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++) {
			char c=s.charAt(i);
			if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||"=?_-.,/:%+&".indexOf(c)!=-1) sb.append(c);
			else sb.append(String.format("\\u%04x",(int)c));
		}
		return encodeAttr(sb.toString());
	}
	/**
	 * Builds the key table used as keys[n] in call; the trailing index comments must match the
	 * array positions, and inserting or reordering entries shifts every later index.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
		KeyImpl.intern("SBAF"),// 0
		KeyImpl.intern("SHIPBUILDPROTECTION"),// 1
		KeyImpl.intern("FEMAILFLAG"),// 2
		KeyImpl.intern("XW"),// 3
		KeyImpl.intern("DS"),// 4
		KeyImpl.intern("USERID"),// 5
		KeyImpl.intern("FORM_CODE"),// 6
		KeyImpl.intern("CODE"),// 7
		KeyImpl.intern("EMAIL"),// 8
		KeyImpl.intern("EMAILSERVER"),// 9
		KeyImpl.intern("EMAILFROM"),// 10
		KeyImpl.intern("EMAILSERVERFROM"),// 11
		KeyImpl.intern("GETUSER"),// 12
		KeyImpl.intern("USERNAME"),// 13
		KeyImpl.intern("SERVER"),// 14
		KeyImpl.intern("PASSWORD"),// 15
		KeyImpl.intern("REMOTE_ADDR"),// 16
		KeyImpl.intern("PC"),// 17
		KeyImpl.intern("VERIFY"),// 18
		KeyImpl.intern("TEMPMSG"),// 19
		KeyImpl.intern("VALIDATEFLAG"),// 20
		KeyImpl.intern("CHANGEEMAILFLAG"),// 21
		KeyImpl.intern("OPTION_PASSWORD_EMAIL"),// 22
		KeyImpl.intern("OPTION_PASSWORD_USERID"),// 23
		KeyImpl.intern("DS_GCC"),// 24
		KeyImpl.intern("TESTBAN"),// 25
		KeyImpl.intern("IDIR"),// 26
		KeyImpl.intern("CONFIRMFLAG"),// 27
		KeyImpl.intern("DOQUERY"),// 28
		KeyImpl.intern("REGION"),// 29
		KeyImpl.intern("P_REGION"),// 30
		KeyImpl.intern("COUNTRY"),// 31
		KeyImpl.intern("P_COUNTRY"),// 32
		KeyImpl.intern("TIMEZONE"),// 33
		KeyImpl.intern("P_TIMEZONE"),// 34
		KeyImpl.intern("SERVER_TIMEZONE"),// 35
		KeyImpl.intern("FRF"),// 36
		KeyImpl.intern("RANURL"),// 37
		KeyImpl.intern("NIC"),// 38
		KeyImpl.intern("REGION_MAX"),// 39
		KeyImpl.intern("COUNTRY_MAX"),// 40
		KeyImpl.intern("TEMPI"),// 41
		KeyImpl.intern("I2"),// 42
		KeyImpl.intern("S_TIMEZONE")};// 43
	}
}
