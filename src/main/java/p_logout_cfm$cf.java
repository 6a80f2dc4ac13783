/*
 * Handles a logout request: it removes the user's online record, clears session data and resets
 * client-side login values, then may print a farewell notice. call first checks IHASRUNFLAG and,
 * if it is not defined, writes an error message and aborts. It runs a delete query only when
 * session.USERID exists, then clears the session. It zeroes three client variables for every
 * request, and renders the notice when url.P is "logout". Every scope lookup in call uses the
 * position-indexed keys array filled by initKeys.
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
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class p_logout_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned keys by position: 0 DS, 1 USERID, 2 RLLASTCOOKIE, 3 EA_CLUSTER; call reads them by
	 * index, so initKeys must keep this order.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	public p_logout_cfm$cf(PageSource ps) {
	    // initKeys runs first so keys is ready before any call; udfs stays empty because the page
	    // defines no functions.
	    initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}
	/**
	 * Fixed metadata values the runtime reads about this page; none of them affect what call does.
	 */
	public final long getVersion() {return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
	public final long getSourceLastModified() {return 1584304724129L;}
	public final long getSourceLength() {return 975L;}
	public final long getCompileTime() {return 1586424216957L;}
	public final int getHash() {return -1038642865;}
	public final Object call(PageContext pageContext) throws Throwable
	{
    // ParameterExists gives a boolean, which is compared with "NO". The branch is taken when they
    // are equal, meaning IHASRUNFLAG is not defined, and then the page prints a message and stops.
    if(Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") != 0 ? false : true)
    {
        pageContext.outputStart();
        try {
            pageContext.write("Direct access violation");
        }
        finally {pageContext.outputEnd();}
    	
    	{
    	    // The cfabort tag is borrowed from the page context and must be handed back with reuse
    	    // in finally. A SKIP_PAGE end result becomes a page-scope Abort exception, so nothing
    	    // after this runs.
    	    Abort t = (Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/p_logout.cfm:1");
    	    try {
	            t.doStartTag();
	            if(t.doEndTag() == Tag.SKIP_PAGE)
	                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
    	    }
    	    finally {((PageContextImpl)pageContext).reuse(t);}
        }
    }
    pageContext.write("\r\n\r\n");
    // The delete and the session clear run only for a session holding USERID; without it the
    // client resets below still happen.
    if(ParameterExists.call(pageContext, "session.USERID"))
    {
        pageContext.write("\r\n\t");
    	pageContext.outputStart();
    	try {
    	    Query t = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logout.cfm:4");
    	    try {
	            t.hasBody(true);
	            // The datasource name is read from DS through us(), so DS must already be set when
	            // this page runs.
	            t.setDatasource(pageContext.us().get(keys[0]));
	            int startResult;
	            if((startResult = t.doStartTag())!= Tag.SKIP_BODY)
	            {
	                 // initBody starts the body that doAfterBody may repeat; popBody in finally
	                 // undoes it only when the body was not included directly.
	                 pageContext.initBody(t, startResult);
	            	try {do
                    {
                        pageContext.write("delete from user_online where id=");
                        // The session USERID goes through writePSQ, which adds it to the query as
                        // a parameter value instead of splicing it into the SQL text.
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
                    } while(t.doAfterBody()== IterationTag.EVAL_BODY_AGAIN);}
                	catch(Throwable e) {t.doCatch(e);}
                	finally
                	{
                	 if(startResult != Tag.EVAL_BODY_INCLUDE){pageContext.popBody();}
                	 t.doFinally();
             	}
	        	}
	        	if(t.doEndTag() == Tag.SKIP_PAGE)
	                	throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
         	}
	    	finally {((PageContextImpl)pageContext).reuse(t);}
    	}
    	finally {pageContext.outputEnd();}
        pageContext.write("\r\n\t");
        // This must come after the query, because the query reads USERID from the same session
        // scope that this call empties.
        StructClear.call(pageContext, Caster.toStruct(pageContext.sessionScope()));
        pageContext.write("\r\n");
    }
    pageContext.write("\r\n");
    // The client resets run whether or not a session user existed.
    pageContext.clientScope().set(keys[2], ConstantsDouble._0);
    pageContext.write("\r\n");
    // Client variable names take the application's EA_CLUSTER value as a suffix. For example,
    // EA_CLUSTER "7" sets client.rlpassword2_7 to 0 here and client.rluserid_7 on the next step.
    pageContext.setVariable("client.rlpassword2_" + Caster.toString(pageContext.applicationScope().get(keys[3])), ConstantsDouble._0);
    pageContext.write("\r\n");
    pageContext.setVariable("client.rluserid_" + Caster.toString(pageContext.applicationScope().get(keys[3])), ConstantsDouble._0);
    pageContext.write("\r\n\r\n");
    // The notice needs all three: url.P exists, url.P equals "logout", and HIDELOGOUTFLAG is not
    // defined. Because && short-circuits, url.P is read only after its existence is confirmed.
    if(ParameterExists.call(pageContext, "url.P") && (Operator.compare(pageContext.urlScope().get(KeyConstants._P), "logout") != 0 ? false : true ) && (Operator.compare(ParameterExists.call(pageContext, "HIDELOGOUTFLAG"), "NO") != 0 ? false : true ))
    {
        pageContext.write("\r\n");
    	pageContext.outputStart();
    	try {
        // Static notice whose script sends the browser to the main page after 5000 milliseconds.
        pageContext.write("\r\n<b><br><table class=\"DefaultLogin\" style=\"width: 350px; margin-top: 15%; font-size: 1.5em; color: white; font-weight: bold; text-align: center;\">\r\n\r\n<tr><td>You have logged out! <br><br>\r\nCome Back Soon! <br><br></td></tr>\r\n<tr><td><a href=\"i.cfm\">Main Page</a></td></tr>\r\n</table>\r\n\r\n<SCRIPT LANGUAGE=\"JavaScript\">setTimeout('location.href=\"i.cfm\"',5000);</SCRIPT>\r\n&nbsp;<Br>&nbsp;<br>&nbsp;<br>&nbsp;<br>\r\n");
    	}
    	finally{pageContext.outputEnd();}
        pageContext.write("\r\n");
    }
    pageContext.write("\r\n");
    return null;
	}
	  /**
	   * Positions set here are the indexes call uses; to add a key, grow the array and leave
	   * existing positions unchanged.
	   */
	  private final void initKeys()
  {
  	keys = new Collection.Key[4];
  	keys[0] = KeyImpl.intern("DS");
  	keys[1] = KeyImpl.intern("USERID");
  	keys[2] = KeyImpl.intern("RLLASTCOOKIE");
  	keys[3] = KeyImpl.intern("EA_CLUSTER");
  }
  /**
   * The page has no UDFs or threads, so these hooks return the given default or null, or do
   * nothing.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {return defaultValue;}

  public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
    return null;
  }

  public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
}
