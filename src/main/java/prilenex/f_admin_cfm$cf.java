/*
 * Renders the administrator options menu as HTML, choosing which feature links to show from
 * session values. The constructor interns the ten scope keys that call then reads by array
 * position. call aborts unless IHASRUNFLAG exists, then sets BETAFLAG and RC in the undefined
 * scope and writes a clearance banner. It then builds the feature table in sections gated by
 * PARTNERID, ADMINFLAG, GAME and MFLAG. For non-beta admins it runs two count queries, each stored
 * as get, and shows their TOTAL beside the complaint links, while the function, thread and
 * default-value hooks do no work because the page defines no functions or threads.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class f_admin_cfm$cf
  extends PageImpl
{
  private final ImportDefintion[] imports = new ImportDefintion[0];
  /**
   * Interned names read by position in call: 0 GAME, 1 BETAFLAG, 2 RC, 3 ADMINFLAG, 4 PARTNERID, 5
   * RANURL, 6 DS_GC, 7 TOTAL, 8 DS, 9 MFLAG. Reordering the array in initKeys would silently
   * change which value each check reads.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  public f_admin_cfm$cf(PageSource pageSource)
  {
    // Must run before anything reads keys; udfs is set to an empty array because the page declares
    // no functions, so no function index is valid.
    initKeys();
    this.udfs = new UDFProperties[0];
    setPageSource(pageSource);
  }
  
  /**
   * These getters return fixed values held in the class; nothing here derives them from the
   * source, so they stay the same whatever call does.
   */
  public final long getVersion()
  {
    return -3667992527742311643L;
  }
  
  public final ImportDefintion[] getImportDefintions()
  {
    return new ImportDefintion[0];
  }
  
  public final long getSourceLastModified()
  {
    return 1584324668757L;
  }
  
  public final long getSourceLength()
  {
    return 18204L;
  }
  
  public final long getCompileTime()
  {
    return 1586426616837L;
  }
  
  public final int getHash()
  {
    return 617995143;
  }
  
  /**
   * Writes the whole menu to the page context and always returns null; it ends early by throwing
   * an Abort rather than by returning.
   */
  public final Object call(PageContext pageContext)
    throws Throwable
  {
    // The page must be included by the main page, which sets IHASRUNFLAG; direct requests are aborted
    if (Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") == 0)
    {
      // Each outputStart is paired with an outputEnd in a finally block so the output nesting
      // stays balanced even when a write or tag throws.
      pageContext.outputStart();
      try
      {
        pageContext.write("Direct access violation");
      }
      finally
      {
        pageContext.outputEnd();
      }
      // use hands out a pooled Abort tag, and reuse in the finally block returns it to the pool
      // even when the Abort exception below is thrown.
      Abort abort = (Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin.cfm:1");
      try
      {
        abort.doStartTag();
        // 5 = SKIP_PAGE
        if (abort.doEndTag() == Tag.SKIP_PAGE) {
          // A page-scoped Abort stops this page, so none of the menu below is written for a
          // request that lacks IHASRUNFLAG.
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      }
      finally
      {
        ((PageContextImpl)pageContext).reuse(abort);
      }
    }
    pageContext.write("\r\n");
    // BETAFLAG becomes 1 when the session GAME contains "beta" and 0 otherwise; it is stored in
    // the undefined scope and later hides the partner block and the non-beta admin links.
    if (Operator.ct(pageContext.sessionScope().get(this.keys[0]), "beta"))
    {
      pageContext.write("\r\n  ");
      pageContext.us().set(this.keys[1], ConstantsDouble._1);
      pageContext.write("\r\n");
    }
    else
    {
      pageContext.write("\r\n  ");
      pageContext.us().set(this.keys[1], ConstantsDouble._0);
      pageContext.write("\r\n");
    }
    pageContext.write("\r\n\r\n  ");
    // RC is reset to 0 here and is not read again within this method.
    pageContext.us().set(this.keys[2], ConstantsDouble._0);
    pageContext.write("\r\n\r\n  ");
    pageContext.outputStart();
    try
    {
      pageContext.write("\r\n    <b>ADMINISTRATOR OPTIONS</b><br>&nbsp;<Br>\r\n\r\n  <table cellpaccing=2 class=bodybox>\r\n  <tr><Td><font class=table_row0> &nbsp; Warning!:-</font><br> &nbsp; Wary of using pages with high processing requirements &nbsp; </td></tr>\r\n  </table>\r\n  &nbsp;\r\n  <table class=trb>\r\n  <tr class=table_row1 align=center><Td> &nbsp; Your current security clearance &nbsp; </td><td> &nbsp; ");
      // An ADMINFLAG below 1, such as 0, prints Special Non-Admin; a value of 5 prints Level 5 in
      // bold.
      if (Operator.compare(pageContext.sessionScope().get(this.keys[3]), 1.0D) < 0) {
        pageContext.write("<i>Special Non-Admin</i>");
      } else {
        pageContext.write("<b>Level ");
        pageContext.write(Caster.toString(pageContext.sessionScope().get(this.keys[3])));
        pageContext.write("</b>");
      }
      pageContext.write(" &nbsp; </td></tr>\r\n  </table>\r\n\r\n  ");
    }
    finally
    {
      pageContext.outputEnd();
    }
    pageContext.write("\r\n\r\n\r\n\r\n\r\n");
    
    pageContext.outputStart();
    try
    {
      pageContext.write("\r\n\r\n<table class=\"trb\" width=\"70%\">\r\n<Tr class=table_row0 align=center><Td>Feature</td><td width=1% nowrap>&nbsp;Access Level&nbsp;</td><td width=1% nowrap>&nbsp;Processing Level&nbsp;</td></tr>\r\n<tr class=table_row1><td colspan=9><img src=i/sp_.gif height=25></td></tr>\r\n");
      
      // The partner block needs both a non-empty PARTNERID and BETAFLAG equal to 0, so a beta game
      // hides it even for partners.
      if ((Operator.compare(pageContext.sessionScope().get(this.keys[4]), "") != 0) && (Operator.compare(pageContext.us().get(this.keys[1]), 0.0D) == 0))
      {
        pageContext.write("\r\n<tr class=table_row1 align=center><td colspan=9><b>Joint-Game Partner Related</b></td></tr>\r\n\r\n<tr><td><a href=\"i.cfm?");
        // RANURL from the URL scope is HTML-escaped and placed directly before f=, so every menu
        // link carries the same query-string prefix.
        pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
        pageContext.write("f=admin_pstat\">Overall Statistics</td><td>Special</td><td>None</td></tr>\r\n\r\n<tr><td><a href=\"i.cfm?");
        pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
        pageContext.write("f=admin_puser\">User List</td><td>Special</td><td>None</td></tr>\r\n\r\n<tr><td><a href=\"i.cfm?");
        pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
        pageContext.write("f=admin_pecoupon\">Subscription</td><td>Special</td><td>None</td></tr>\r\n<tr class=table_row1><td colspan=9><img src=i/sp_.gif height=25></td></tr>\r\n");
      }
      pageContext.write("\r\n\r\n");
      
      // The whole administration block needs ADMINFLAG of at least 1. For example, ADMINFLAG 5
      // with GAME "GC" shows User Detail, Fed Detail, Guide List, GC Market Spawn, Content and the
      // admin-site links, but not AI Players, Ecoupon or Sector Map Management.
      if (Operator.compare(pageContext.sessionScope().get(this.keys[3]), 1.0D) >= 0)
      {
        pageContext.write("\r\n<tr class=table_row1 align=center><td colspan=9><b>Administration Related</b></td></tr>\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
        pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
        pageContext.write("f=admin_user\">User Detail</a><Br></td><td>1</td><td>Low</td></tr>\r\n\r\n");
        // Only the first two characters are compared, so "UCX" matches while "XUC" does not; the
        // checks that follow use contains instead.
        if (Operator.compare(Left.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[0])), 2.0D), "UC") == 0)
        {
          pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_ai\">AI Players</a></td><td>1</td><td>N/A</td></tr>\r\n");
        }
        pageContext.write("\r\n");
        // Fed Detail is shown when GAME contains either UC or GC anywhere in the string.
        if ((Operator.compare(pageContext.sessionScope().get(this.keys[3]), 1.0D) >= 0) && ((Operator.ct(pageContext.sessionScope().get(this.keys[0]), "UC")) || (Operator.ct(pageContext.sessionScope().get(this.keys[0]), "GC"))))
        {
          pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_fed\">Fed Detail</a><Br></td><td>3</td><td>Low</td></tr>\r\n");
        }
        pageContext.write("\r\n\r\n");
        
        if (Operator.compare(pageContext.sessionScope().get(this.keys[3]), 5.0D) >= 0)
        {
          pageContext.write("\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_guide\">Guide List</td><td>5</td><td>None</td></tr>\r\n");
        }
        pageContext.write("\r\n\r\n");
        
        // The complaint counts, cheat detection, PM complaints, IP blacklist and server management
        // links appear only when BETAFLAG is 0.
        if (Operator.compare(pageContext.us().get(this.keys[1]), 0.0D) == 0)
        {
          pageContext.write("\r\n");
          pageContext.outputStart();
          try
          {
            // A pooled cfquery tag that runs against the DS_GC datasource and stores its result
            // under the name get.
            Query chatQuery = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin.cfm:121");
            try
            {
              chatQuery.hasBody(true);
              chatQuery.setDatasource(pageContext.us().get(this.keys[6]));
              chatQuery.setName("get");
              // SKIP_BODY from doStartTag means no SQL body is evaluated, so the tag ends without
              // the text below.
              int startResult = chatQuery.doStartTag();
              if (startResult != Tag.SKIP_BODY)
              {
                // initBody redirects writes into the tag's body buffer, so the literal written
                // next becomes the SQL text rather than page output.
                pageContext.initBody(chatQuery, startResult);
                try
                {
                  for (;;)
                  {
                    pageContext.write("select count(id) as total from chat_abuse where readflag=0");
                    // The body is written again only while doAfterBody asks for EVAL_BODY_AGAIN;
                    // any other result ends the loop after one pass.
                    if (chatQuery.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                      break;
                    }
                  }
                }
                catch (Throwable t)
                {
                  // doCatch gives the tag the chance to handle or rethrow any failure raised while
                  // its body is being built.
                  chatQuery.doCatch(t);
                }
                finally
                {
                  // popBody runs only when a buffered body was pushed, because EVAL_BODY_INCLUDE
                  // writes straight to the page and pushes nothing; the pop restores the page
                  // writer.
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
                    pageContext.popBody();
                  }
                  chatQuery.doFinally();
                }
              }
              // SKIP_PAGE from doEndTag ends the page in the same way as the direct-access abort
              // above.
              if (chatQuery.doEndTag() == Tag.SKIP_PAGE) {
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              }
            }
            finally
            {
              ((PageContextImpl)pageContext).reuse(chatQuery);
            }
          }
          finally
          {
            pageContext.outputEnd();
          }
          pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_chat\">");
          // TOTAL is read from the query stored as get. A count of 3 is shown as a yellow 3, while
          // 0 is printed as a plain 0.
          if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[7]), 0.0D) > 0) {
            pageContext.write("<font color=yellow>");
          }
          pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[7])));
          pageContext.write("</font>");
          pageContext.write(" Chat Complains</td><td>1</td><td>None</td></tr>\r\n\r\n");
          pageContext.write("<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_cheat_multi\">Cheat Detect - Checking</td><td>3</td><td>Medium</td></tr>\r\n\r\n\r\n");
          
          // The PM complaint row is skipped only when GAME equals "do"; every other game runs the
          // second count.
          if (Operator.compare(pageContext.sessionScope().get(this.keys[0]), "do") != 0)
          {
            pageContext.outputStart();
            try
            {
              // This query is also named get and replaces the chat result, so the chat count must
              // be written before it runs.
              Query pmQuery = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin.cfm:128");
              try
              {
                pmQuery.hasBody(true);
                // Uses the DS datasource, unlike the chat count, which uses DS_GC.
                pmQuery.setDatasource(pageContext.us().get(this.keys[8]));
                pmQuery.setName("get");
                int startResult = pmQuery.doStartTag();
                if (startResult != Tag.SKIP_BODY)
                {
                  pageContext.initBody(pmQuery, startResult);
                  try
                  {
                    for (;;)
                    {
                      pageContext.write("select count(id) as total from user_pm_abuse where aflag is null");
                      if (pmQuery.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                        break;
                      }
                    }
                  }
                  catch (Throwable t)
                  {
                    pmQuery.doCatch(t);
                  }
                  finally
                  {
                    if (startResult != Tag.EVAL_BODY_INCLUDE) {
                      pageContext.popBody();
                    }
                    pmQuery.doFinally();
                  }
                }
                if (pmQuery.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
              }
              finally
              {
                ((PageContextImpl)pageContext).reuse(pmQuery);
              }
            }
            finally
            {
              pageContext.outputEnd();
            }
            pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
            pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
            pageContext.write("f=admin_pm\">");
            // At this point get holds the PM query, so the count shown is the number of
            // user_pm_abuse rows with a null aflag.
            if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[7]), 0.0D) > 0) {
              pageContext.write("<font color=yellow>");
            }
            pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._GET), this.keys[7])));
            pageContext.write("</font> Private Message Complains</td><td>4</td><td>None</td></tr>\r\n");
          }
          pageContext.write("\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_ban_ip\">");
          pageContext.write("Blacklist IP");
          pageContext.write("</td><td>4</td><td>None</td></tr><br>\r\n\r\n\r\n\r\n");
          pageContext.write("<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_refresh\">Server Management</a></td><td>5</td><td>High</td></tr>\r\n\r\n");
        }
        pageContext.write("\r\n");
        
        // GC Market Spawn appears only for a GAME exactly equal to GC, not merely one containing
        // it.
        if (Operator.compare(pageContext.sessionScope().get(this.keys[0]), "GC") == 0)
        {
          pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_marketspawn\">GC Market Spawn</a></td><td>5</td><td>N/A</td></tr>\r\n");
        }
        pageContext.write("\r\n");
        
        // The UC check wins: a GAME containing both UC and DO gets only the admin_mission link,
        // never admin_mission_do.
        if (Operator.ct(pageContext.sessionScope().get(this.keys[0]), "UC"))
        {
          pageContext.write("\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_mission&last=1\">Mission Management</a><br><font color=gray class=smallfont>Any updates requires<br>Memory Clear & Soft Refresh</td><td>0-5</td><td>None</td></tr>\r\n");
        }
        else
        {
          if (Operator.ct(pageContext.sessionScope().get(this.keys[0]), "DO"))
          {
            pageContext.write("\r\n<tr align=center><td><a href=\"i.cfm?");
            pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
            pageContext.write("f=admin_mission_do&co=last\">Mission Management</a><br><font color=gray class=smallfont>Any updates requires<br>JS update, Memory Clear & Soft Refresh</td><td>0-5</td><td>None</td></tr>\r\n");
          }
        }
        pageContext.write("\r\n\r\n\r\n\r\n");
        pageContext.write("\r\n");
        
        // Content needs ADMINFLAG of at least 5, the same threshold as Guide List.
        if (Operator.compare(pageContext.sessionScope().get(this.keys[3]), 5.0D) >= 0)
        {
          pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_content\">Content</a></td><td>5</td><td>N/A</td></tr>\r\n\r\n\r\n\r\n");
        }
        pageContext.write("\r\n");
        
        // Ecoupon needs ADMINFLAG of at least 9; level 5 admins do not see it.
        if (Operator.compare(pageContext.sessionScope().get(this.keys[3]), 9.0D) >= 0)
        {
          pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_ecoupon\">Ecoupon</a></td><td>9</td><td>N/A</td></tr>\r\n");
        }
        pageContext.write("\r\n\r\n\r\n\r\n");
        
        // Sector Map Management depends only on GAME equal to "ea", with no extra level check
        // beyond entering this block.
        if (Operator.compare(pageContext.sessionScope().get(this.keys[0]), "ea") == 0)
        {
          pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_ea_map2\">Sector Map Management</a>");
          pageContext.write("<br><font color=gray class=smallfont>Draw/Change Sector Maps</td><td>9</td><td>Med</td></tr>\r\n");
        }
        // The admin-site links are written for every admin with ADMINFLAG of at least 1,
        // regardless of game or beta state.
        pageContext.write("\r\n<tr class=table_row1 ><td colspan=9><img src=i/sp_.gif height=25></td></tr>\r\n<tr class=table_row1 align=center ><td colspan=9><b>Admin Site Related</b></td></tr>\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
        pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
        pageContext.write("f=admin_admin\">List of all Admins</td><td>3-9</td><td>None</td></tr>\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
        pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
        pageContext.write("f=admin_log\">View Admin logs</td><td>5</td><td>None</td></tr>\r\n");
        pageContext.write("<tr class=table_row1><td colspan=9><img src=i/sp_.gif height=25></td></tr>\r\n\r\n");
      }
      
      pageContext.write("\r\n\r\n");
      
      // The marketing block is gated by MFLAG alone, independent of ADMINFLAG. MFLAG 3 shows only
      // the section header, while 9 also adds the referral and report links.
      if (Operator.compare(pageContext.sessionScope().get(this.keys[9]), 0.0D) > 0)
      {
        pageContext.write("\r\n\r\n<tr class=table_row1 align=center><td colspan=9><b>Marketing Related</b></td></tr>\r\n\r\n");
        
        if (Operator.compare(pageContext.sessionScope().get(this.keys[9]), 9.0D) >= 0)
        {
          pageContext.write("\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_referdetail\">Analyze Referrals</td><td>9</td><td>Extremely High</td></tr>\r\n\r\n<tr align=center><td><a href=\"i.cfm?");
          pageContext.write(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[5]))));
          pageContext.write("f=admin_marketing_report\">Marketing Report</td><td>9</td><td>High</td></tr>\r\n");
        }
        pageContext.write("\r\n");
      }
      pageContext.write("\r\n\r\n\r\n</table><br><br></td></tr></table>\r\n</td></tr></table>\r\n\r\n");
    }
    finally
    {
      pageContext.outputEnd();
    }
    pageContext.write("\r\n\r\n\r\n\r\n");
    // Null is the normal result; all output has already gone to the page context.
    return null;
  }
  
  /**
   * Always returns null because udfs is empty, so no function index ever reaches here with work to
   * do.
   */
  public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex)
    throws Throwable
  {
    return null;
  }
  
  /**
   * Empty because the page starts no threads.
   */
  public final void threadCall(PageContext pageContext, int threadIndex)
    throws Throwable
  {}
  
  /**
   * Hands back the supplied default unchanged, since there are no function arguments to default.
   */
  public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue)
  {
    return defaultValue;
  }
  
  private final void initKeys()
  {
    // Interning returns shared Key instances for these names; the array order fixes the indices
    // used throughout call.
    this.keys = new Collection.Key[] { KeyImpl.intern("GAME"), KeyImpl.intern("BETAFLAG"), KeyImpl.intern("RC"), KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("PARTNERID"), KeyImpl.intern("RANURL"), KeyImpl.intern("DS_GC"), KeyImpl.intern("TOTAL"), KeyImpl.intern("DS"), KeyImpl.intern("MFLAG") };
  }
}
