/*
 * Renders an admin login page and handles its posts, all inside call. Requests without IHASRUNFLAG
 * get a refusal and are aborted, and sessions that already hold USERID get f_admin.cfm instead of
 * the form. A posted nic must pass several checks in turn: a per-address failure counter in the
 * server scope, the checksum from the previously rendered form, a matching admin row, a
 * recent-address-change rule, the password and an active flag. Success fills the session from that
 * row and records the access; any post that does not succeed bumps the counter. The form is then
 * redrawn with a new checksum that the next post must send back.
 */
package prilenex;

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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Compare;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Every instance method of the page runs against the PageContext passed in, so the only
 * per-instance state is the interned key table.
 */
public final class p_login_cfm$cf extends PageImpl {
    private final ImportDefintion[] IMPORTS;
    private Collection.Key[] keys;
    private CIPage[] subs;
    
    
    /**
     * initKeys must run first, because call indexes keys by position. The empty udfs array matches
     * udfCall, which handles no functions.
     */
    public p_login_cfm$cf( PageSource source ) {
	initKeys();
	IMPORTS=new ImportDefintion[0];
	this.udfs= new UDFProperties[]{
	    
	};
	this.setPageSource(source);
    }
    /**
     * Returns a fixed value that the runtime reads to identify this page build. Nothing in this
     * class uses it.
     */
    public final long getVersion(){
	return -3667992527742311643L;
    }

    public final ImportDefintion[] getImportDefintions() {
	return new ImportDefintion[0];
    }

    /**
     * These metadata getters return fixed values tied to the page source. They are only read by
     * the runtime.
     */
    public final long getSourceLastModified(){
	return 1584326217293L;
    }

    public final long getSourceLength(){
	return 11979L;
    }
    public final long getCompileTime(){
	return 1586426610665L;
    }
  public final int getHash(){
      return 1583933484;
  }
  /**
   * Returns null after writing the whole response to pc. Each tag used here follows the same
   * lifecycle: take it from the pool with use, run doStartTag, loop the body while doAfterBody
   * asks again, then doCatch and doFinally, then doEndTag. A SKIP_PAGE result from doEndTag
   * becomes a page-scope Abort, and reuse always returns the tag to the pool.
   */
  public final Object call(PageContext pc) throws Throwable{
      // the page may only be run as an include of the main page
      if(Operator.compare(ParameterExists.call(pc ,"IHASRUNFLAG" ),"NO") == 0){
	pc.outputStart();
	try{
	    pc.write("Direct access violation");
	}
	finally {
	    pc.outputEnd();
	}
	// After the message is written, cfabort stops the rest of the page, so none of the login logic
	// below runs.
	Abort abort=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/p_login.cfm:1");
	try{
	    abort.doStartTag();
	    if(abort.doEndTag() == Tag.SKIP_PAGE)
		throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
	}
	finally {
	    ((PageContextImpl)pc).reuse(abort);
	}
      }
      pc.write("\r\n\r\n");
      // A logged-in session skips the login form entirely. Login success below sets
      // session.USERID, so the next request lands in this branch.
      if(ParameterExists.call(pc ,"session.USERID" )){
	pc.write("\r\n\t");
	pc.doInclude("f_admin.cfm",false);
	pc.write("\r\n");
      }
      else{
	pc.write("\r\n\t");
	pc.outputStart();
	try{
	    pc.write("\r\n\t\t<font class=titlefont>Login</font>\r\n\t");
	}
	finally {
	    pc.outputEnd();
	}
	pc.write("\r\n\r\n\t");
	// All checks and counter updates happen only on a post that carries a nic field. A plain visit
	// just shows the form.
	if(ParameterExists.call(pc ,"form.NIC" )){
	  pc.write("\r\n\t\t");
	  // Dots in the client address are replaced with underscores, because the result becomes part
	  // of a dotted variable path. A dot there would read as a nested key rather than a single
	  // server variable name.
	  pc.us().set(keys[0] ,Replace.call(pc ,Caster.toString( pc.cgiScope().get( keys[1])),".","_","ALL" ));
	  pc.write("\r\n\r\n\t\t");
	  // read the failed-login counter of this client address
	  Lock lock=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/prilenex/p_login.cfm:13");
	  try{
	      // This lock has the same name as the exclusive lock that increments the counter, so the
	      // read never sees an increment halfway through. Lock waits time out after 20 seconds.
	      lock.setName("flood_cookie_".concat(Caster.toString( pc.us().get( keys[0]))));
	      lock.setType("ReadOnly");
	      lock.setTimeout("20");
	      lock.setId("73110");
	      
	      int doit = lock.doStartTag();
	      if(doit!=Tag.SKIP_BODY){
		  pc.initBody(lock,doit);
		  try{
		      do{
			  pc.write("\r\n\t\t\t");
			  if(IsDefined.call(pc ,"server.flood_cookie_".concat(Caster.toString( pc.us().get( keys[0]))))) {
			    pc.write("\r\n\t\t\t\t");
			    pc.us().set(keys[2] ,Evaluate.call(pc ,new Object[]{ "server.flood_cookie_".concat(Caster.toString( pc.us().get( keys[0])))}));
			    pc.write("\r\n\t\t\t");
			  } 
			  else{
			    pc.write("\r\n\t\t\t\t");
			    // An address with no failures yet counts as zero.
			    pc.us().set(keys[2] ,ConstantsDouble._0);
			    pc.write("\r\n\t\t\t");
			  }
			  pc.write("\r\n\t\t");
		      }while(lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		  }
		  catch(Throwable e){
		      lock.doCatch(e);
		  }
		  finally{
		      if(doit!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
		      lock.doFinally();
		  }
	      }
	      if(lock.doEndTag() == Tag.SKIP_PAGE)
		  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
	  }
	  finally {
	      ((PageContextImpl)pc).reuse(lock);
	  }
	  pc.write("\r\n\r\n\t\t");
	  // Trimming is written back to form.NIC, so the empty test, the query and the later copy all
	  // see the trimmed value.
	  pc.formScope().set(keys[3] ,Trim.call(pc ,Caster.toString( pc.formScope().get( keys[3]))));
	  pc.write("\r\n\r\n\t\t");
	  // Both an empty name and the literal text "empty" are rejected. They fall through to the
	  // failure counter, because LOGINSUCCESSFUL stays unset.
	  if( (Operator.compare(pc.formScope().get( keys[3]),"empty") == 0) || (Operator.compare(pc.formScope().get( keys[3]),"") == 0) ) {
	    pc.write("\r\n\t\t\t");
	    pc.outputStart();
	    try{
		pc.write("\r\n\t\t\t\t<b>Invalid username !</b><br>\r\n\t\t\t");
	    }
	    finally {
		pc.outputEnd();
	    }
	    pc.write("\r\n\t\t");
	  } 
	  // at most 20 failed logins per client address
	  else if( ParameterExists.call(pc ,"session.CHECKSUM" ) && Operator.compare(pc.us().get( keys[2]),20D) <= 0 ) {
	    pc.write("\r\n\t\t\t");
	    // session.CHECKSUM still holds the value written when the previous form was drawn; it is
	    // replaced further down only after this comparison. A post must therefore echo the latest
	    // form this session received.
	    if( Operator.compare(pc.sessionScope().get( keys[4]),pc.formScope().get( keys[4])) == 0 ) {
	      pc.write("\r\n\t\t\t\t");
	      pc.outputStart();
	      try{
		  Query query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/p_login.cfm:29");
		  try{
		      query.hasBody(true);
		      // The datasource name comes from the variable DS_GC, which this page reads but never
		      // sets.
		      query.setDatasource(pc.us().get(keys[5]));
		      query.setName("get");
		      
		      int doit = query.doStartTag();
		      if(doit!=Tag.SKIP_BODY){
			  pc.initBody(query,doit);
			  try{
			      do{
				  // The query result is stored as the variable get, which every later row lookup
				  // reads.
				  pc.write("\r\n\t\t\t\t\tSELECT *\r\n\t\t\t\t\tFROM admin\r\n\t\t\t\t\tWHERE nic='");
				  pc.writePSQ( Caster.toString(pc.formScope().get( keys[3])));
				  pc.write("'\r\n\t\t\t\t");
			      }while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
			  }
			  catch(Throwable e){
			      query.doCatch(e);
			  }
			  finally{
			      if(doit!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
			      query.doFinally();
			  }
		      }
		      if(query.doEndTag() == Tag.SKIP_PAGE)
			  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		  }
		  finally {
		      ((PageContextImpl)pc).reuse(query);
		  }
	      }
	      finally {
		  pc.outputEnd();
	      }
	      pc.write("\r\n\r\n\t\t\t\t");
	      // At least one admin row must match the nic. Otherwise nothing is logged in and the
	      // counter is bumped below.
	      if( Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection( KeyConstants._GET)),0.0D) != 0 ) {
		pc.write("\r\n\t\t\t\t\t");
		// IPCHECK starts at 0 and is set to 1 by either address rule below. Any value other than 0
		// blocks the login.
		pc.us().set(keys[6] ,ConstantsDouble._0);
		pc.write("\r\n\t\t\t\t\t");
		if( ParameterExists.call(pc ,"session.IP" ) ) {
		  pc.write("\r\n\t\t\t\t\t\t");
		  // A session that has a stored address while the client scope has none is blocked.
		  if( Operator.compare(ParameterExists.call(pc ,"client.IP" ),"NO") == 0 ) {
		    pc.write("\r\n\t\t\t\t\t\t\t");
		    pc.us().set(keys[6] ,ConstantsDouble._1);
		    pc.write("\r\n\t\t\t\t\t\t");
		  } 
		  // address changed within the last 10 minutes
		  else if( ((Operator.compare(pc.clientScope().get( keys[7]),pc.sessionScope().get( keys[7])) != 0) || (Operator.compare(pc.sessionScope().get( keys[7]),pc.cgiScope().get( keys[1])) != 0))
			  && (Operator.compare(DateDiff.call(pc ,"n",Caster.toDate(pc.sessionScope().get( keys[8]),pc.getTimeZone()),Now.call(pc )),10D) < 0) ) {
		    pc.write("\r\n\t\t\t\t\t\t\t");
		    pc.us().set(keys[6] ,ConstantsDouble._1);
		    pc.write("\r\n\t\t\t\t\t\t");
		  }
		  pc.write("\r\n\t\t\t\t\t\t");
		  pc.outputStart();
		  try{
		      pc.write("Hello?");
		  }
		  finally {
		      pc.outputEnd();
		  }
		  pc.write("\r\n\t\t\t\t\t");
		}
		pc.write("\r\n\t\t\t\t\t");
		// Compare returns 0 only for an exact, case-sensitive match of the stored and posted
		// passwords. ACTIVEFLAG must also equal 1. Values come from the current row of get, which
		// here is its first row.
		if( (Operator.compare(pc.us().get( keys[6]),0.0D) == 0)
			&& (Compare.call(pc, Caster.toString(pc.get(pc.us().getCollection( KeyConstants._GET),keys[9] )),Caster.toString(pc.formScope().get( keys[9]))) == 0)
			&& (Operator.compare(pc.get(pc.us().getCollection( KeyConstants._GET),keys[10] ),1D) == 0) ) {
		  pc.write("\r\n\t\t\t\t\t\t");
		  if( 1 != 0 ) {
		    // The address and time stored here are what the change rule above compares against on
		    // later logins within 10 minutes.
		    pc.clientScope().set(keys[7]                                                  ,pc.cgiScope().get( keys[1]));
		    pc.sessionScope().set(keys[7]                                                  ,pc.cgiScope().get( keys[1]));
		    pc.sessionScope().set(keys[8]                                                  ,Now.call(pc ));
		    // Every session field here is copied from get before the UPDATE below reuses the name
		    // get. After that query these reads would no longer see the admin row.
		    pc.sessionScope().set(keys[11]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET), KeyConstants._ID ));
		    pc.sessionScope().set(keys[12]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[12] ));
		    pc.sessionScope().set(keys[13]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[13] ));
		    pc.sessionScope().set(keys[14]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[14] ));
		    pc.sessionScope().set(keys[15]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[15] ));
		    pc.sessionScope().set(keys[16]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[16] ));
		    pc.sessionScope().set(keys[17]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[17] ));
		    pc.sessionScope().set(keys[18]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[18] ));
		    pc.sessionScope().set(keys[19]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[19] ));
		    pc.sessionScope().set(keys[20]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[20] ));
		    pc.sessionScope().set(keys[21]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[21] ));
		    pc.sessionScope().set(keys[22]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[22] ));
		    pc.sessionScope().set(keys[23]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[23] ));
		    pc.sessionScope().set(keys[24]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[24] ));
		    // ADMINFLAG and MFLAG are derived from fields already copied in this block, so they
		    // must follow those assignments.
		    pc.sessionScope().set(keys[25]                                                  ,pc.sessionScope().get( keys[13]));
		    // The game is fixed to "uc" regardless of the row.
		    pc.sessionScope().set(keys[26]                                                  ,"uc");
		    // USERNAME takes the row's nic column, and that value is what the login statistics
		    // insert records.
		    pc.sessionScope().set(keys[27]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[3] ));
		    pc.sessionScope().set(keys[28]                                                  ,pc.sessionScope().get( keys[21]));
		    pc.sessionScope().set(keys[29]                                                  ,pc.get(pc.us().getCollection( KeyConstants._GET),keys[29] ));
		  }
		  pc.write("\r\n\r\n\t\t\t\t\t\t");
		  pc.outputStart();
		  try{
		      Query query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/p_login.cfm:73");
		      try{
			  query.hasBody(true);
			  query.setDatasource(pc.us().get(keys[5]));
			  query.setName("get");
			  
			  int doit = query.doStartTag();
			  if(doit!=Tag.SKIP_BODY){
			      pc.initBody(query,doit);
			      try{
				  do{
				      // One query body sends two statements: it stamps lastaccess on the admin row
				      // chosen by session.USERID, then records a statistics row with name, time
				      // and client address.
				      pc.write("\r\n\t\t\t\t\t\t\tUPDATE admin\r\n\t\t\t\t\t\t\tSET lastaccess=");
				      pc.writePSQ( Caster.toString(CreateODBCDateTime.call(pc ,Now.call(pc ))));
				      pc.write("\r\n\t\t\t\t\t\t\tWHERE id=");
				      pc.writePSQ( Caster.toString(pc.sessionScope().get( keys[11])));
				      pc.write(";\r\n\r\n\t\t\t\t\t\t\tINSERT INTO stat_loginadmin (admin,datetime,ip)\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tVALUES\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t('");
				      pc.writePSQ( Caster.toString(pc.sessionScope().get( keys[27])));
				      pc.write("',");
				      pc.writePSQ( Caster.toString(Now.call(pc )));
				      pc.write(",'");
				      pc.writePSQ( Caster.toString(pc.cgiScope().get( keys[1])));
				      pc.write("');\r\n\t\t\t\t\t\t");
				  }while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
			      }
			      catch(Throwable e){
				  query.doCatch(e);
			      }
			      finally{
				  if(doit!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
				  query.doFinally();
			      }
			  }
			  if(query.doEndTag() == Tag.SKIP_PAGE)
			      throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		      }
		      finally {
			  ((PageContextImpl)pc).reuse(query);
		      }
		  }
		  finally {
		      pc.outputEnd();
		  }
		  pc.write("\r\n\r\n\t\t\t\t\t\t");
		  pc.outputStart();
		  try{
		      pc.write("\r\n\t\t\t\t\t\t\t<br>You have logged in !<br><br>"+"<input type=button value=\" Continue \" onclick=\"document.location='i.cfm?");
		      // RANURL is first escaped for a JavaScript string and then for the HTML attribute
		      // that holds that script, because it sits inside both.
		      pc.write(HTMLEditFormat.call(pc ,JSStringFormat.call(pc ,Caster.toString( pc.urlScope().get( keys[30])))));
		      pc.write("f=admin';\">"+"<br><br><br>\r\n\t\t\t\t\t\t");
		  }
		  finally {
		      pc.outputEnd();
		  }
		  pc.write("\r\n\r\n\t\t\t\t\t\t");
		  // This flag is the only thing that suppresses the failure count below. Every post that
		  // ends without it counts as a failed login.
		  pc.us().set(keys[31],ConstantsDouble._1);
		  pc.write("\r\n\t\t\t\t\t");
		}
		pc.write("\r\n\t\t\t\t");
	      }
	      pc.write("\r\n\t\t\t");
	    }
	    pc.write("\r\n\t\t");
	  }
	  pc.write("\r\n\r\n\t\t");
	  if( Operator.compare(ParameterExists.call(pc ,"LOGINSUCCESSFUL" ),"NO") == 0 ) {
	    pc.write("\r\n\t\t\t");
	    // The key is rebuilt from the address the same way as for the read, so both locks and the
	    // server variable share one name.
	    pc.us().set(keys[0] ,Replace.call(pc ,Caster.toString( pc.cgiScope().get( keys[1])),".","_","ALL" ));
	    pc.write("\r\n\t\t\t");
	    // count the failed login for this client address
	    Lock counterLock=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/prilenex/p_login.cfm:95");
	    try{
		counterLock.setName("flood_cookie_".concat(Caster.toString( pc.us().get( keys[0]))));
		counterLock.setType("Exclusive");
		counterLock.setTimeout("20");
		counterLock.setId("50830");
		
		int doit = counterLock.doStartTag();
		if(doit!=Tag.SKIP_BODY){
		    pc.initBody(counterLock,doit);
		    try{
			do{
			    pc.write("\r\n\t\t\t\t");
			    // This works like cfparam with a default: if the server counter is missing it is
			    // created as "0" before the increment reads it.
			    Object value = VariableInterpreter.getVariableEL(pc ,"server.flood_cookie_".concat(Caster.toString( pc.us().get( keys[0]))),NullSupportHelper.NULL(pc));
			    boolean defaultUsed = false;
			    if(NullSupportHelper.NULL(pc) == value){
				value = "0";
				defaultUsed = true;
			    }
			    ((PageContextImpl)pc).subparam("any","server.flood_cookie_".concat(Caster.toString( pc.us().get( keys[0]))),value,Double.NaN,Double.NaN,null,-1,defaultUsed);
			    pc.write("\r\n\t\t\t\t");
			    // Evaluate reads the counter and plusRef adds 1. A fresh counter of "0" becomes 1,
			    // and the twenty-first failure raises it to 21, which the limit check then
			    // refuses.
			    pc.setVariable("server.flood_cookie_".concat(Caster.toString( pc.us().get( keys[0]))),Operator.plusRef(   Evaluate.call(pc ,new Object[]{ "server.flood_cookie_".concat(Caster.toString( pc.us().get( keys[0])))})                          ,                          ConstantsDouble._1                          ));
			    pc.write("\r\n\t\t\t");
			}while(counterLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		    }
		    catch(Throwable e){
			counterLock.doCatch(e);
		    }
		    finally{
			if(doit!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
			counterLock.doFinally();
		    }
		}
		if(counterLock.doEndTag() == Tag.SKIP_PAGE)
		    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
	    }
	    finally {
		((PageContextImpl)pc).reuse(counterLock);
	    }
	    pc.write("\r\n\t\t");
	  }
	  pc.write("\r\n\t");
	}
	// This form is written in every non-logged-in response, including right after a successful or
	// failed post.
	pc.write("\r\n\r\n\t");
	pc.outputStart();
	try{
	    pc.write("\r\n\t\t");
	    // The form rows are the body of the custom tag nicetable, which receives title="no".
	    CFTag tag=(CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/p_login.cfm:103");
	    try{
		tag.setAppendix("nicetable");
		tag.hasBody(true);
		tag.setDynamicAttribute(   null,KeyConstants._title,"no");
		
		int doit = tag.doStartTag(); 
		if(doit!=Tag.SKIP_BODY){
		  pc.initBody(tag,doit);
		  try{
		      do{
			pc.write("\r\n\t\t<tr><form action=\"i.cfm?");
			// RANURL is HTML-escaped because it lands inside the action attribute, ahead of the
			// p=login parameter.
			pc.write(HTMLEditFormat.call(pc ,Caster.toString( pc.urlScope().get( keys[30]))));
			pc.write("p=login\" method=post>"+"<td align=right>User Name&nbsp;</td><td><input type=text size=10 name=nic></td></tr>\r\n\t\t"+"<tr><td align=right>Password&nbsp;</td><td><input type=password size=10 name=password></td></tr>\r\n\t\t"+"<tr><td></td><td><input type=submit value=\" Login \"></td></tr>\r\n\t\t");
		      }while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		  }
		  catch(Throwable e){
		      tag.doCatch(e);
		  }
		  finally{
		      if(doit!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
		      tag.doFinally();
		  }
		}
		if(tag.doEndTag() == Tag.SKIP_PAGE)
		    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
	    }
	    finally {
		((PageContextImpl)pc).reuse(tag);
	    }
	    pc.write("\r\n\t\t");
	    // form checksum: last four digits of a random number
	    pc.sessionScope().set(keys[4]                      ,Right.call(pc ,Caster.toString( Caster.toRef( RandRange.call(pc ,1.0D,99999.0D,"SHA1PRNG"))),4.0D));
	    pc.write("\r\n\t\t<input type=hidden value=\"");
	    // The hidden field carries the same value back, so the next post can be matched against
	    // session.CHECKSUM.
	    pc.write(Caster.toString( pc.sessionScope().get( keys[4])));
	    pc.write("\" name=checksum>\r\n\t\t</form>"+"\r\n\r\n\t\t<br><br>\r\n\t\t<table class=pic cellpadding=4><tr><td>\r\n\t\t"+"<a href=https://www.game-portal.example/prilenex/>Secure Login</a> - <font color=yellow>Recommended</font>\r\n\t\t"+"<br><img src=i/w/sp_.gif height=5><br>\r\n\t\t"+"<a href=http://www.game-portal.example/download/gma_guide.rtf>GMA Guidelines</a> - <font class=smallfont color=gray>Last updated 2011-02-22</font>\r\n\t\t"+"<br><img src=i/w/sp_.gif height=5><br>\r\n\t\t"+"<a href=http://www.game-portal.example/download/guide_serverproblems.rtf>Server problems</a> - <font class=smallfont color=gray>Last updated 2011-02-22</font>\r\n\t\t"+"</td></tr></table>\r\n\t");
	}
	finally {
	    pc.outputEnd();
	}
	pc.write("\r\n\r\n\t\r\n");
      }
      pc.write("\r\n");
      return null;
  }
  
  /**
   * No functions are declared for this page, so any call returns null.
   */
  public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable { 
      return null; }
  public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}
  /**
   * With no functions there are no argument defaults, so the supplied default is returned
   * unchanged.
   */
  public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {
      return defaultValue; }
  
  /**
   * call addresses these keys by array position, for example keys[30] for RANURL, so inserting or
   * reordering entries changes which variable every reference reads.
   */
  private final void initKeys(){
      keys = new Collection.Key[]{
                                  /* 0 */KeyImpl.intern("TEMPIP"),
                                  /* 1 */KeyImpl.intern("REMOTE_ADDR"),
                                  /* 2 */KeyImpl.intern("TEMPCOOKIEFLOOD"),
                                  /* 3 */KeyImpl.intern("NIC"),
                                  /* 4 */KeyImpl.intern("CHECKSUM"),
                                  /* 5 */KeyImpl.intern("DS_GC"),
                                  /* 6 */KeyImpl.intern("IPCHECK"),
                                  /* 7 */KeyImpl.intern("IP"),
                                  /* 8 */KeyImpl.intern("IP_LAST"),
                                  /* 9 */KeyImpl.intern("PASSWORD"),
                                  /* 10 */KeyImpl.intern("ACTIVEFLAG"),
                                  /* 11 */KeyImpl.intern("USERID"),
                                  /* 12 */KeyImpl.intern("PUBLISHERCODE"),
                                  /* 13 */KeyImpl.intern("GCADMINFLAG"),
                                  /* 14 */KeyImpl.intern("UCADMINFLAG"),
                                  /* 15 */KeyImpl.intern("UC2ADMINFLAG"),
                                  /* 16 */KeyImpl.intern("EAADMINFLAG"),
                                  /* 17 */KeyImpl.intern("DOADMINFLAG"),
                                  /* 18 */KeyImpl.intern("UC_BETAADMINFLAG"),
                                  /* 19 */KeyImpl.intern("GC_BETAADMINFLAG"),
                                  /* 20 */KeyImpl.intern("GCMFLAG"),
                                  /* 21 */KeyImpl.intern("UCMFLAG"),
                                  /* 22 */KeyImpl.intern("UC2MFLAG"),
                                  /* 23 */KeyImpl.intern("EAMFLAG"),
                                  /* 24 */KeyImpl.intern("DOMFLAG"),
                                  /* 25 */KeyImpl.intern("ADMINFLAG"),
                                  /* 26 */KeyImpl.intern("GAME"),
                                  /* 27 */KeyImpl.intern("USERNAME"),
                                  /* 28 */KeyImpl.intern("MFLAG"),
                                  /* 29 */KeyImpl.intern("PARTNERID"),
                                  /* 30 */KeyImpl.intern("RANURL"),
                                  /* 31 */KeyImpl.intern("LOGINSUCCESSFUL")
      };
  }
}
