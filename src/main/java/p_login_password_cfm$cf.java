/*
 * Handles a password-recovery request and then draws the recovery form. When NIC arrives, either
 * posted or copied from URL parameters, it trims and checks the name and email, rejects emails
 * found in a ban table, looks up the account by name and server, and checks that the stored server
 * and email match the input. If every check passes, it mails the stored password to the account's
 * email address. ERRORFLAG is reset to 0 when processing starts, and any failed step sets it to 1;
 * that flag gates every later step, and ERRORMSG carries the text shown at the end. The page
 * aborts before any of this when IHASRUNFLAG does not exist.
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
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Mail;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Single request page with no functions or threads; all behaviour lives in call, which indexes the
 * interned keys array by position.
 */
public final class p_login_password_cfm$cf extends PageImpl {
	
	/**
	 * Empty import list; getImportDefintions builds its own empty array rather than returning this
	 * field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Filled by initKeys; call reads keys[0] to keys[14] by index, so the order of the array in
	 * initKeys is part of call's contract.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
		
	// constructor
	public p_login_password_cfm$cf(PageSource source){
		// Keys must exist before any call runs, so they are built first in the constructor.
		this.initKeys();
		
		// init imports
		imports=new ImportDefintion[]{};
	
		// init udfs
		udfs=new UDFProperties[]{
		};	
		
		this.setPageSource(source);
	}

	/**
	 * Fixed metadata values that the runtime reads about this page; call never uses them.
	 */
	public long getVersion(){
		return -3667992527742311643l;
	}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[]{
		};
	}
	public long getSourceLastModified(){
		return 1584327848163l;
	}
	public long getSourceLength(){
		return 7300l;
	}
	public long getCompileTime(){
		return 1586796994355l;
	}
	public int getHash(){
		return 1820004022;
	}
	/**
	 * Runs the whole page top to bottom, writing HTML through pc, and returns null.
	 */
	public Object call(PageContext pc) throws Throwable {

		// the page may only be included, never requested directly
		if(Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0) { 
			// Direct access violation 
			{
				// Writes the refusal text inside its own output block before stopping the page.
				pc.outputStart();
				try {
					pc.write("Direct access violation");
				}
				finally{
					pc.outputEnd();
				}
			}
			{
				// The abort tag's end returns SKIP_PAGE, which is turned into a page-scope Abort
				// exception, so nothing below runs for a direct request.
				Abort _cftag=(Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/p_login_password.cfm:1");
				try{
					_cftag.doStartTag();
					if(_cftag.doEndTag()==Tag.SKIP_PAGE)
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pc).reuse(_cftag);
				}
			}

		}

		{
			pc.outputStart();
			try {
				pc.write("<div style=\"text-align: center;\"><br>");
				pc.write("<font class=ft>EMAIL ME MY PASSWORD</font>");
				pc.write("<Br><br></div>\r\n");
			}
			finally{
				pc.outputEnd();
			}
		}
		pc.write("\r\n\r\n");
		// url parameters are copied into the form scope
		if(ParameterExists.call(pc, "url.NIC")) {
			// URL values are copied into the form scope so a link can prefill or trigger the
			// request exactly as a post would; the later code reads only the form scope.
			pc.formScope().set(keys[0],pc.urlScope().get(keys[0]));
		}
		pc.write("\r\n");
		if(ParameterExists.call(pc, "url.EMAIL")) {
			pc.formScope().set(keys[1],pc.urlScope().get(keys[1]));
		}
		pc.write("\r\n");
		if(ParameterExists.call(pc, "url.SE")) {
			// url.SE is the one URL value stored under a different form key: it becomes
			// form.SERVER.
			pc.formScope().set(keys[2],pc.urlScope().get(keys[3]));
		}
		pc.write("\r\n\r\n\r\n");
		// Processing happens only when a name was supplied, whether posted or copied from the URL
		// above.
		if(ParameterExists.call(pc, "form.NIC")) {
			// ERRORFLAG starts at 0 here; each failed check below sets it to 1, and every later
			// step runs only while it is still 0.
			pc.us().set(keys[4],ConstantsDouble._0);
			pc.write("\r\n");
			// Name and email are trimmed in place, so the ban query, the lookup and the
			// redisplayed form all use the trimmed values.
			pc.formScope().set(keys[0],Trim.call(pc, Caster.toString(pc.formScope().get(keys[0]))));
			pc.formScope().set(keys[1],Trim.call(pc, Caster.toString(pc.formScope().get(keys[1]))));
			pc.write("\r\n\r\n");
			// validate the submitted values
			if(Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(keys[0])))),3.0)<=0) {
				// A name of three characters or fewer fails, for example "abc" fails and "abcd"
				// passes; the message is read from an application variable named langd958_ plus
				// the value of XW.
				pc.us().set(keys[4],ConstantsDouble._1);
				pc.write("\r\n");
				// Evaluate reads the variable whose name is built from a fixed prefix plus XW, so
				// each message needs one application variable per possible XW value.
				pc.us().set(keys[5],Evaluate.call(pc, new Object[]{"application.langd958_"+Caster.toString(pc.us().get(keys[6]))}));
				pc.write("\r\n");
			}
			else if(Operator.compare(ParameterExists.call(pc, "form.SERVER"),"NO")==0) {
				// Reached only when the name is long enough but no server was posted.
				pc.us().set(keys[4],ConstantsDouble._1);
				pc.write("\r\n");
				pc.us().set(keys[5],Evaluate.call(pc, new Object[]{"application.langd959_"+Caster.toString(pc.us().get(keys[6]))}));
				pc.write("\r\n");
			}
			else if(Operator.ct(pc.formScope().get(keys[1]),".") && Operator.ct(pc.formScope().get(keys[1]),"@")) {
				pc.write("\r\n");
			}
			else {
				// Any email that lacks "." or "@" sets the error and its message.
				pc.us().set(keys[4],ConstantsDouble._1);
				pc.write("\r\n");
				pc.us().set(keys[5],Evaluate.call(pc, new Object[]{"application.langd560_"+Caster.toString(pc.us().get(keys[6]))}));
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// reject banned email addresses
			if(Operator.compare(pc.us().get(keys[4]),0.0)==0) {
				// The ban lookup runs only when every check above passed.
				pc.write("\r\n");
				pc.outputStart();
				try {
					// sql tag
					{
						// Query tag named testban; its body text becomes the SQL, and the result
						// is stored under TESTBAN for the record count below.
						Query _cftag=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/p_login_password.cfm:22");
						try{
							_cftag.hasBody(true);
							// The ban table uses the application-level DS_GCC datasource, while
							// the account lookup below uses the DS variable.
							_cftag.setDatasource(pc.applicationScope().get(keys[7]));
							_cftag.setName("testban");
							int _doStartTag=_cftag.doStartTag();
							if(_doStartTag!=Tag.SKIP_BODY){
								// initBody sends the writes in the loop into the tag's body
								// buffer, so the SQL text goes to the query, not the page.
								pc.initBody(_cftag,_doStartTag);
								try {
									do {
										pc.write("select id from email_ban where email='");
										// The trimmed email is written between the literal quotes
										// of the SQL through writePSQ.
										pc.writePSQ(Caster.toString(pc.formScope().get(keys[1])));
										pc.write("'");
									} while (_cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									_cftag.doCatch(t);
								}
								finally {
									// The body buffer is popped unless the tag asked to include
									// its body directly, restoring page output.
									if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
										pc.popBody();
									_cftag.doFinally();
								}
							}
							// A SKIP_PAGE result from the tag ends the page the same way as the
							// direct-access abort.
							if(_cftag.doEndTag()==Tag.SKIP_PAGE) 
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl)pc).reuse(_cftag);
						}
					}

				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\r\n");
				// One or more matching ban rows sets the error; the message shows the email
				// through HTMLEditFormat so user text is written as escaped HTML.
				if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[8])),0.0)>0) {
					pc.us().set(keys[4],ConstantsDouble._1);
					pc.write("\r\n");
					pc.us().set(keys[5],(
					Object)(
					"\r\n" + 
					"<table cellspacing=0 cellpadding=2 class=tranbox width=250 align=center><tr class=tranbox2><Td>\r\n" + 
					"<div align=center><font class=cy><u>"+HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[1])))+"</u>  "+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd961_"+Caster.toString(pc.us().get(keys[6]))}))+"<!---email is currently being blacklisted.<Br>Email abuse@game.example.--->\r\n" + 
					"</td></tr></table>\r\n" + 
					""));
					pc.write("\r\n");
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// look up the account and send the password
			if(Operator.compare(pc.us().get(keys[4]),0.0)==0) {
				pc.write("\r\n\r\n");
				// A server that is not numeric or contains a space is replaced by 0 before it is
				// used in SQL, for example "x" or " 2" becomes 0 and "2" is kept.
				if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[2])),"NO")==0 || Operator.ct(pc.formScope().get(keys[2])," ")) ? true : false ) {
					pc.formScope().set(keys[2],ConstantsDouble._0);
				}
				pc.write("\r\n");
				pc.outputStart();
				try {
					// sql tag
					{
						Query _cftag=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/p_login_password.cfm:36");
						try{
							_cftag.hasBody(true);
							// The account lookup uses the DS variable as datasource and stores its
							// result under TESTNIC.
							_cftag.setDatasource(pc.us().get(keys[9]));
							_cftag.setName("testnic");
							int _doStartTag=_cftag.doStartTag();
							if(_doStartTag!=Tag.SKIP_BODY){
								pc.initBody(_cftag,_doStartTag);
								try {
									do {
										pc.write("select id, nic, name, server, email, password from `user` where nic='");
										// The name is written inside quotes, but the server is
										// written after "server=" with no quotes, which is why it
										// was forced to a numeric value just before.
										pc.writePSQ(Caster.toString(pc.formScope().get(keys[0])));
										pc.write("' and server=");
										pc.writePSQ(Caster.toString(pc.formScope().get(keys[2])));
									} while (_cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									_cftag.doCatch(t);
								}
								finally {
									if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
										pc.popBody();
									_cftag.doFinally();
								}
							}
							if(_cftag.doEndTag()==Tag.SKIP_PAGE) 
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl)pc).reuse(_cftag);
						}
					}

				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\r\n");
				// No matching row means no account; the error message combines two localized texts
				// around the escaped name.
				if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[10])),0.0)==0) {
					pc.us().set(keys[4],ConstantsDouble._1);
					pc.write("\r\n");
					pc.us().set(keys[5],(
					Object)(
					"\r\n" + 
					"<table cellspacing=0 cellpadding=2 class=tranbox width=250><tr class=tranbox2><Td>\r\n" + 
					"<div align=center><font class=cy><u>"+HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[0])))+"</u> "+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd962_"+Caster.toString(pc.us().get(keys[6]))}))+"<!---empire was not found.<br>Please sign up a new account.---></font></div><br><font class=fs>\r\n" + 
					""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd963_"+Caster.toString(pc.us().get(keys[6]))}))+"<!---The following could have happen:-<br>\r\n" + 
					"1. Your account has been inactive for more than 4 weeks<br>\r\n" + 
					"2. You did not login after signing up for 3 days<br>\r\n" + 
					"3. You mis-spelled your empire name<br>\r\n" + 
					"4. You selected the wrong server--->\r\n" + 
					"</td></tr></table>\r\n" + 
					""));
					pc.write("\r\n\r\n");
				}
				else if(Operator.compare(pc.get(pc.us().getCollection(keys[10]),keys[2]),pc.formScope().get(keys[2]))!=0 || Operator.compare(Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[10]),keys[1]))),pc.formScope().get(keys[1]))!=0) {
					// The stored server must equal the posted one, and the trimmed stored email
					// must equal the trimmed posted email; either mismatch sets the error.
					pc.write("\r\n");
					pc.us().set(keys[4],ConstantsDouble._1);
					pc.write("\r\n");
					pc.us().set(keys[5],(
					Object)(
					"\r\n" + 
					"<table cellspacing=0 cellpadding=2 class=tranbox width=250><tr class=tranbox2><Td>\r\n" + 
					"<div align=center><font class=cy><u>"+HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[1])))+"</u> "+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1948_"+Caster.toString(pc.us().get(keys[6]))}))+"<!---email does not match---></font></div><br><font class=fs>\r\n" + 
					""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd964_"+Caster.toString(pc.us().get(keys[6]))}))+"<!---The following could have happen:-<br>\r\n" + 
					"1. Email entered not same with the email in your empire.<br>\r\n" + 
					"2. You mis-spelled your email address--->\r\n" + 
					"</td></tr></table>\r\n" + 
					""));
					pc.write("\r\n\r\n");
				}
				else if(Operator.compare(Left.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[10]),keys[11])),7.0),"Skotos-")==0) {
					// A stored password whose first seven characters equal a fixed prefix is not
					// mailed; the error is set with its own message instead.
					pc.us().set(keys[4],ConstantsDouble._1);
					pc.write("\r\n");
					pc.us().set(keys[5],(
					Object)(
					"\r\n" + 
					"<table cellspacing=0 cellpadding=2 class=tranbox width=250><tr class=tranbox2><Td>\r\n" + 
					"<div align=center><font class=cy>\r\n" + 
					""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd965_"+Caster.toString(pc.us().get(keys[6]))}))+"<!---We do not hold skotos passwords.<br>\r\n" + 
					"Goto skotos to get your password<br>\r\n" + 
					"or email ce@partner.example--->\r\n" + 
					"</td></tr></table>\r\n" + 
					""));
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n");
				// Mail is sent only when no check in the chain set ERRORFLAG.
				if(Operator.compare(pc.us().get(keys[4]),0.0)==0) {
					pc.write("\r\n");
					pc.outputStart();
					try {
						// mail tag
						{
							// The message goes to the email stored on the found row rather than
							// the posted value, although the two were checked equal above.
							Mail _cftag=(Mail)((PageContextImpl)pc).use("lucee.runtime.tag.Mail","cfmail",0,"/var/www/html/ucc/p_login_password.cfm:73");
							try{
								_cftag.setFrom("lostpassword@games.example");
								// The recipient, the name and the password are all read from the
								// TESTNIC query result.
								_cftag.setTo(pc.get(pc.us().getCollection(keys[10]),keys[1]));
								_cftag.setSubject(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1949_"+Caster.toString(pc.us().get(keys[6]))})));
								_cftag.setType("HTML");
								int _doStartTag=_cftag.doStartTag();
								if(_doStartTag!=Tag.SKIP_BODY) {
									pc.initBody(_cftag,_doStartTag);
									try {
										do {
											pc.write("\r\n");
											// The body lists the name, the server label looked up
											// as v_en_server plus the server number, and the
											// stored password, then a link built from
											// application.SERVER_TYPE.
											pc.write(""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1950_"+Caster.toString(pc.us().get(keys[6]))}))+" "+Caster.toString(pc.get(pc.us().getCollection(keys[10]),KeyConstants._NAME))+",<br>\r\n" + 
											"<br>\r\n" + 
											"<u><b>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd966_"+Caster.toString(pc.us().get(keys[6]))}))+"</b></u><br>\r\n" + 
											"<br>\r\n" + 
											""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1951_"+Caster.toString(pc.us().get(keys[6]))}))+":-<br>\r\n" + 
											"<br>\r\n" + 
											"<table cellspacing=1 cellpadding=4 broder=1>\r\n" + 
											"<Tr><Td>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1952_"+Caster.toString(pc.us().get(keys[6]))}))+"</td><td>"+Caster.toString(pc.formScope().get(keys[0]))+"</td></tr>\r\n" + 
											"<Tr><Td>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1953_"+Caster.toString(pc.us().get(keys[6]))}))+"</td><td>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.v_en_server"+Caster.toString(pc.formScope().get(keys[2]))}))+"</td></tr>\r\n" + 
											"<tr><Td>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1954_"+Caster.toString(pc.us().get(keys[6]))}))+"</td><td>"+Caster.toString(pc.get(pc.us().getCollection(keys[10]),keys[11]))+"</td></tr>\r\n" + 
											"</table>\r\n" + 
											"<br>\r\n" + 
											""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1955_"+Caster.toString(pc.us().get(keys[6]))}))+": <a href=http://www.game.example/"+Caster.toString(pc.applicationScope().get(keys[12]))+"/>http://www.game.example/"+Caster.toString(pc.applicationScope().get(keys[12]))+"/</a><br>\r\n" + 
											""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd967_"+Caster.toString(pc.us().get(keys[6]))}))+"\r\n" + 
											"<br>\r\n" + 
											"http://www.game.example\r\n" + 
											"");
										} while (_cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									}
									finally {
										if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
											pc.popBody();
									}
								}
								if(_cftag.doEndTag()==Tag.SKIP_PAGE) 
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl)pc).reuse(_cftag);
							}
						}

					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n");
					pc.outputStart();
					try {
						// Confirmation shows the escaped posted email after a localized prefix.
						pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd968_"+Caster.toString(pc.us().get(keys[6]))}))+" "+HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[1])))+" !");
						pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n\r\n\r\n");
			}
			pc.write("\r\n");
			// show the error message, if any
			if(Operator.compare(pc.us().get(keys[4]),1.0)==0) {
				// Reached whenever any step set ERRORFLAG to 1.
				pc.write("\r\n");
				pc.outputStart();
				try {
					// ERRORMSG is written unescaped because each message was built with
					// HTMLEditFormat applied to user input; if no message was set, a generic
					// localized text is shown.
					if(ParameterExists.call(pc, "ERRORMSG")) {
						pc.write(
						Caster.toString(pc.us().get(keys[5])));
						pc.write(""+Caster.toString("<br><br>"));
					}
					else {
						pc.write("<b>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1956_"+Caster.toString(pc.us().get(keys[6]))}))+"</b><Br><Br>");
					}
				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n\r\n");
		pc.outputStart();
		try {
			// The form posts back to this page; the RANURL value is escaped and placed in the
			// query string before "p=login_password".
			pc.write("\r\n" + 
			"<table class=\"DefaultLogin\" style=\"text-align: center; margin: auto; color: white;\">\r\n" + 
			"<tr><form action=\"i.cfm?"+HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[13])))+"p=login_password\" method=post><td align=right>&nbsp;"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1957_"+Caster.toString(pc.us().get(keys[6]))}))+"&nbsp;</td><td><input type=text name=nic size=25 ");
			// Posted values refill the inputs, escaped so quotes in them cannot end the attribute.
			if(ParameterExists.call(pc, "form.NIC")) {
				pc.write(""+Caster.toString("value=\"")+HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[0])))+""+Caster.toString("\""));
			}
			pc.write("></td></tr>\r\n" + 
			"<tr><td align=right>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1953_"+Caster.toString(pc.us().get(keys[6]))}))+"&nbsp;</td><td>\r\n" + 
			"<select name=server>\r\n" + 
			"");
			// one option per server, from 0 to application.SERVER_MAX
			double _fromVal=0.0;
			// SERVER_MAX is the inclusive upper bound, so a value of 3 gives four options,
			// numbered 0 to 3, and a negative value gives none.
			double _toVal=Caster.toDoubleValue(pc.applicationScope().get(keys[14]));
			double _stepVal=1.0;
			// Step is fixed at 1, so the loop always runs forward and the guard below never skips
			// it.
			boolean _forwardLoop=_stepVal>0D;
			if(_stepVal!=0) {
				// The loop counter is written to the variable i on every pass, because the option
				// text reads i by key rather than the local double.
				VariableReference _cfloopItem=VariableInterpreter.getVariableReference(pc, "i");
				_cfloopItem.set(_fromVal);
				double cfloopItem=_fromVal;

				// The forward test stops once the counter passes the bound; with SERVER_MAX 3 it
				// exits when the counter reaches 4.
				while(_forwardLoop ? !(cfloopItem>_toVal) : cfloopItem>=_toVal){
					pc.write("\r\n" + 
					"<option value=\""+Caster.toString(pc.us().get(KeyConstants._I))+"\" ");
					if(ParameterExists.call(pc, "form.SERVER")) {
						// The option matching the posted server is marked selected, so a failed
						// attempt keeps the user's choice.
						if(Operator.compare(pc.formScope().get(keys[2]),pc.us().get(KeyConstants._I))==0) {
							pc.write("selected");
						}
					}
					// Each option's label comes from the application variable v_en_server plus the
					// option number.
					pc.write(">"+Caster.toString(Evaluate.call(pc, new Object[]{"application.v_en_server"+Caster.toString(pc.us().get(KeyConstants._I))}))+"</option>\r\n" + 
					"");
					cfloopItem+=_stepVal;
					// The counter is advanced locally and copied back to i so the next pass reads
					// the new value.
					_cfloopItem.set(cfloopItem);
				}
			}
			pc.write("\r\n" + 
			"</select>\r\n" + 
			"</td></tr>\r\n" + 
			"<tr><td align=right>"+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1958_"+Caster.toString(pc.us().get(keys[6]))}))+"&nbsp;</td><tD><input type=text name=email size=25 ");
			// The email input is refilled from the trimmed form value when one exists.
			if(ParameterExists.call(pc, "form.EMAIL")) {
				pc.write(""+Caster.toString("value=\"")+HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(keys[1])))+""+Caster.toString("\""));
			}
			pc.write("></td></tr>\r\n" + 
			"</table>\r\n" + 
			"<img src=i/w/sp_.gif height=5><br>\r\n" + 
			"<div style=\"text-align: center;\">\r\n" + 
			"<input type=button value=\" "+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1959_"+Caster.toString(pc.us().get(keys[6]))}))+"  \" onclick=\"document.location='i.cfm?p=main';\"> &nbsp;  <input type=submit value=\""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1960_"+Caster.toString(pc.us().get(keys[6]))}))+"\">\r\n" + 
			"</form>\r\n" + 
			"</div>\r\n" + 
			"<br><br><br>\r\n" + 
			"<table class=\"DefaultLogin\" style=\"text-align: center; color: white;\" cellpadding=6><tr class=tranbox2><td>\r\n" + 
			""+Caster.toString(Evaluate.call(pc, new Object[]{"application.langd969_"+Caster.toString(pc.us().get(keys[6]))}))+"\r\n" + 
			"</td></tr></table>\r\n" + 
			"");
		}
		finally{
			pc.outputEnd();
		}
		pc.write("\r\n");
		return null;
	}
	
	
	/**
	 * No functions are declared on this page, so there is nothing to dispatch and null is
	 * returned.
	 */
	public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable { 
	  return null;
	}
	/**
	 * No thread bodies exist on this page; the call does nothing.
	 */
	public void threadCall(PageContext pc,int threadIndex) throws Throwable { 
	  
	}
	/**
	 * With no function arguments declared, the default passed in is returned unchanged.
	 */
	public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) { 
		return defaultValue; 
	}
	
	/**
	 * Position matters: call uses keys[0] for NIC through keys[14] for SERVER_MAX, so reordering
	 * or inserting entries changes which variables it reads.
	 */
	private final void initKeys() {
	  this.keys=new Collection.Key[]{
		  KeyImpl.intern("NIC")
		  ,KeyImpl.intern("EMAIL")
		  ,KeyImpl.intern("SERVER")
		  ,KeyImpl.intern("SE")
		  ,KeyImpl.intern("ERRORFLAG")
		  ,KeyImpl.intern("ERRORMSG")
		  ,KeyImpl.intern("XW")
		  ,KeyImpl.intern("DS_GCC")
		  ,KeyImpl.intern("TESTBAN")
		  ,KeyImpl.intern("DS")
		  ,KeyImpl.intern("TESTNIC")
		  ,KeyImpl.intern("PASSWORD")
		  ,KeyImpl.intern("SERVER_TYPE")
		  ,KeyImpl.intern("RANURL")
		  ,KeyImpl.intern("SERVER_MAX")
	};
	}

}
