/*
 * Renders the public landing page with its login form. call first seeds error and display
 * variables. It derives SERVER_PARTNER from the leading characters of the CGI server name, and
 * builds an ERRORMSG block when a session user exists. It then makes sure idir has a value, and
 * copies a cached application value into TEMPCACHE under a read-only named lock. Last, it writes
 * the HTML, whose login area shows either a submit button or a localized message depending on
 * TEMP_SERVERSTARTFLAG. All lookups use the position-indexed keys array filled by initKeys.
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class p_main_cfm$cf extends PageImpl {

  private final ImportDefintion[] imports;
  /**
   * Indexes are fixed by initKeys and read directly in call; for example, keys[4] is SERVER_NAME
   * in the CGI scope and keys[5] is XW, the suffix that picks language strings.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  public p_main_cfm$cf(PageSource ps) {
      // initKeys runs first so keys is filled before call can index it.
      initKeys();
    imports=new ImportDefintion[0];
    udfs=new UDFProperties[0];
    setPageSource(ps);
  }
  public final long getVersion() {return -3667992527742311643L;}
  public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
  public final long getSourceLastModified() {return 1587670742190L;}
  public final long getSourceLength() {return 4493L;}
  public final long getCompileTime() {return 1587670844955L;}
  public final int getHash() {return -457947234;}
  public final Object call(PageContext pc) throws Throwable
  {
	final PageContext pageContext = pc;
    
    
    
    // condition starts true, so the setup block below always runs; the same flag is then reused as
    // scratch for every later branch, including the ones inside the lock body.
    boolean condition =(true);
    if(condition )
    {
    
        // Request defaults set through us(): ERRORFLAG 0, DISPLAYFORM 1, and empty ERRORMSG and
        // SERVER_PARTNER.
        pageContext.us().set(keys[0], ConstantsDouble._0);
        pageContext.us().set(keys[1], ConstantsDouble._1);
        pageContext.us().set(keys[2], "");
        pageContext.us().set(keys[3], "");
        // Partner detection is skipped when the server name starts with "UC". Otherwise its first
        // three characters decide: "MP3game" gives 12, "spyhost" gives 11, and any other prefix
        // leaves the empty string.
        condition =(Operator.compare(Left.call(pageContext, Caster.toString(pageContext.cgiScope().get(keys[4])), 2.0), "UC") == 0 ? false : true );
        if(condition )
        {
            condition =(Operator.compare(Left.call(pageContext, Caster.toString(pageContext.cgiScope().get(keys[4])), 3.0), "MP3") != 0 ? false : true );
            if(condition )
            {
                pageContext.us().set(keys[3], ConstantsDouble._12);
            } else
            {
                condition =(Operator.compare(Left.call(pageContext, Caster.toString(pageContext.cgiScope().get(keys[4])), 3.0), "spy") != 0 ? false : true );
                if(condition )
                    pageContext.us().set(keys[3], ConstantsDouble._11);
            }
        }
        // Only for a session holding USERID. Two language strings are read by evaluating
        // application variable names that end in the XW value; XW "en" reads
        // application.langd1408_en. They are joined with the IDIR image path and an HTML-escaped
        // RANURL link.
        condition =(ParameterExists.call(pageContext, "session.USERID"));
        if(condition)
        {
            pageContext.us().set(keys[2], ("<div align=center>&nbsp;<br>" + Caster.toString(Evaluate.call(pageContext, new Object[] {
                "application.langd1408_" + Caster.toString(pageContext.us().get(keys[5]))
            })) + "<br><img src=" + Caster.toString(pageContext.us().get(keys[6])) + "sp_.gif height=5><br><a href=\"fr.cfm?" + HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(keys[7]))) + "\">" + Caster.toString(Evaluate.call(pageContext, new Object[] {
                "application.langc2583_" + Caster.toString(pageContext.us().get(keys[5]))
            })) + "</a><br>&nbsp;"));
        }
    }
    pageContext.write("\r\n\r\n");
    // cfparam "idir", defaulting to application.S_GC__IMAGESLOW
    Object idir = VariableInterpreter.getVariableEL(pageContext, "idir", NullSupportHelper.NULL(pageContext));
    boolean usedDefault = false;
    // The NULL marker from getVariableEL means idir is undefined, so the application's
    // S_GC__IMAGESLOW becomes its value. If that is null too, an ExpressionException stops the
    // page. subparam then registers idir as type any, with no range, length or pattern limits, and
    // passes whether the default was used.
    if(NullSupportHelper.NULL(pageContext) == idir)
    {
        Object defaultValue = pageContext.applicationScope().get(keys[8]);
        if(defaultValue == null)
            throw new ExpressionException("The required parameter [idir] was not provided.");
        idir = defaultValue;
        usedDefault = true;
    }
    ((PageContextImpl)pageContext).subparam("any", "idir", idir, Double.NaN, Double.NaN, null, -1, usedDefault);
  
    pageContext.write("\r\n    \r\n    ");
            {
                // Read-only lock named from APPLICATIONNAME plus "_clustercache1", with a 5 second
                // timeout. The copy below therefore never runs while an exclusive lock of the same
                // name is held.
                Lock t = (Lock)((PageContextImpl)pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/p_main.cfm:18");
                try {
                    t.setName(Caster.toString(pageContext.applicationScope().get(keys[9])) + "_clustercache1");
                    t.setType("ReadOnly");
                    t.setTimeout("5");
                    t.setId("9039");
                    int startResult;
                    if((startResult = t.doStartTag())!= Tag.SKIP_BODY)
                    {
                         pageContext.initBody(t, startResult);
                        try {do
                        {
                            pageContext.write("\r\n        ");
                            condition =(ParameterExists.call(pageContext, "application.CLUSTERCACHE1A"));
                            if(condition)
                            {
                            	
                                pageContext.write("\r\n            ");
                                // TEMPCACHE is set only when CLUSTERCACHE1A exists and is not the
                                // empty string; otherwise TEMPCACHE keeps any value it already
                                // had.
                                condition =(Operator.compare(pageContext.applicationScope().get(keys[10]), "") == 0 ? false : true );
                                if(condition)
                                {
                                	
                                    pageContext.write("\r\n                ");
                                    pageContext.us().set(keys[11], pageContext.applicationScope().get(keys[10]));
                                    pageContext.write("\r\n            ");
                                }
                                pageContext.write("\r\n        ");
                            }
                            pageContext.write("\r\n    ");
                        } while(t.doAfterBody()== IterationTag.EVAL_BODY_AGAIN);}
                        catch(Throwable e) {t.doCatch(e);}
                        finally
                        {
                         // popBody balances initBody only when the body was buffered rather than
                         // included directly; doFinally then lets the lock tag release its state.
                         if(startResult != Tag.EVAL_BODY_INCLUDE){pageContext.popBody();}
                         t.doFinally();
                     }
                    }
                    // A SKIP_PAGE result from the lock's end tag turns into a page-scope abort
                    // that skips the HTML below.
                    if(t.doEndTag() == Tag.SKIP_PAGE)
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                 }
                finally {((PageContextImpl)pageContext).reuse(t);}
             }
    pageContext.write("\r\n\r\n");
      // outputStart and outputEnd bracket the static page; outputEnd sits in finally, so output
      // state is restored even if a write throws.
      pageContext.outputStart();
    try {
    pageContext.write("\r\n\r\n<div class=\"mobileHide\">\r\n  <div class=\"row\">\r\n    <div class=\"col-lg-12\" style=\"margin: auto; text-align: center; margin-top: 1%;\">\r\n      <img src=\"../i/UCLogo.png\">\r\n    </div>\r\n  </div>\r\n\r\n</div>\r\n\r\n<div class=\"mobileShow\">\r\n  <div class=\"row\">\r\n    <div class=\"col-lg-12\" style=\"margin: auto; text-align: center; margin-top: 1%;\">\r\n      <img src=\"../i/UCLogo.png\" style=\"width: 60%; height: 10%;\">\r\n    </div>\r\n  </div>\r\n\r\n</div>\r\n\r\n\r\n\r\n  <div class=\"row\" style=\"padding: 0; margin: 0; margin-top: 6%;\">\r\n\r\n    <div class=\"col-lg-2\"></div>\r\n\r\n    <div class=\"col-lg-4\">\r\n\r\n      <div class=\"outerBox\" style=\"text-align: center;\">\r\n  \t     <span style=\"font-weight: bold; font-size: 1.3em; color: white;\">\r\n  \t\t       Unification Wars is a free space-based browser game. Players all occupy\r\n             a single persistent universe, where you aim to lead your empire to\r\n             victory over all others.\r\n             <br><br>\r\n             No downloads or plugins required to play - <br>\r\n             Just your browser and an internet connection! ");

    pageContext.write("<br><br>\r\n  \t       </span>\r\n           <br>\r\n           <button style=\"margin: auto;\" onclick=\"window.location.href = '';\" class=\"moreButton\">Learn More</button>\r\n           <br>\r\n        </div>\r\n\r\n    </div>\r\n\r\n\r\n  <div class=\"col-lg-4\">\r\n\r\n    <div class=\"outerBox\" style=\"text-align: center; color: white;\">\r\n        <form action=\"i.cfm?p=logingt\" method=\"post\">\r\n          <span style=\"font-weight: bold; font-size: 1.25em; margin-top: -1%;\">Enter the Game</span><br><br>\r\n          <div class=\"pubfont\" style=\"margin-top: 1%;\">E-Mail &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;  <input type=\"text\" name=\"nic\" size=\"24\" ");

    // Refills the e-mail field from a posted NIC value, HTML-escaped so the value cannot break out
    // of the attribute quotes.
    if(ParameterExists.call(pageContext, "form.NIC")){
        pageContext.write("value=\"");
        	pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.formScope().get(keys[12]))));
            pageContext.write("\"");
            
        }
    pageContext.write("> </div><br>\r\n          <div class=\"pubfont\">Password &nbsp; &nbsp; <input type=\"password\" name=\"password\" size=\"24\"></div><br>\r\n          <div class=\"pubfont2\">\r\n            ");

    // The submit button appears only when TEMP_SERVERSTARTFLAG compares equal to 1. Any other
    // value, such as 0, shows the string from application.langc2595_ plus XW instead.
    if((Operator.compare(pageContext.us().get(keys[13]), 1.0) != 0 ? false : true )){

        pageContext.write("\r\n              <input type=submit value=\"   Login   \">\r\n              ");

    	}else{
        pageContext.write("\r\n                <font class=black>&nbsp; <font color=red>");
        	pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[] {
                "application.langc2595_" + Caster.toString(pageContext.us().get(keys[5]))
            })));
            pageContext.write("</font> &nbsp;</font>");

    	}

    pageContext.write("\r\n              </div>\r\n              <br>\r\n              <div style=\"font-size: 1em; color: gold; margin-bottom: -5%;\"> <a href=\"i.cfm?p=login_password\" style=\"color: gold;\">Forgot Your Password?</a> &nbsp; &nbsp; | &nbsp; &nbsp; <a href=\"i.cfm?p=login_old\" style=\"color: gold;\">Inactive Accounts</a> </div>\r\n        </form><br>\r\n</div>\r\n\r\n<button style=\"margin: auto; margin-top: 3%;\" onclick=\"window.location.href = 'i.cfm?p=signup';\" class=\"registerButton\">Sign Up Now</button>\r\n\r\n</div>\r\n\r\n<div class=\"col-lg-2\"></div>\r\n\r\n\r\n</div>\r\n\r\n\r\n\r\n");
    }finally{pageContext.outputEnd();}
    pageContext.write("\r\n");
    return null;
  }
  
      private final void initKeys()
      {
      	// Fourteen keys at positions 0 to 13, which call indexes directly, so reordering them
      	// breaks the lookups.
      	keys = new Collection.Key[14];
      	keys[0] = KeyImpl.intern("ERRORFLAG");
      	keys[1] = KeyImpl.intern("DISPLAYFORM");
      	keys[2] = KeyImpl.intern("ERRORMSG");
      	keys[3] = KeyImpl.intern("SERVER_PARTNER");
      	keys[4] = KeyImpl.intern("SERVER_NAME");
      	keys[5] = KeyImpl.intern("XW");
      	keys[6] = KeyImpl.intern("IDIR");
      	keys[7] = KeyImpl.intern("RANURL");
      	keys[8] = KeyImpl.intern("S_GC__IMAGESLOW");
      	keys[9] = KeyImpl.intern("APPLICATIONNAME");
      	keys[10] = KeyImpl.intern("CLUSTERCACHE1A");
      	keys[11] = KeyImpl.intern("TEMPCACHE");
      	keys[12] = KeyImpl.intern("NIC");
      	keys[13] = KeyImpl.intern("TEMP_SERVERSTARTFLAG");
      }
      /**
       * No UDFs or threads exist here, so these hooks return the default or null, or do nothing.
       */
      public final Object udfDefaultValue(PageContext pageContext, int index, int argumentIndex, Object defaultValue) {
           return defaultValue;
       }
      public final Object udfCall(PageContext arg1, UDF udf, int functionIndex) throws Throwable {
        return null;
      }

      public final void threadCall(PageContext arg1, int threadIndex) throws Throwable {}
  }
