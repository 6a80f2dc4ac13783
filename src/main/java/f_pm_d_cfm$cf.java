/*
 * Renders one private message for the current session user. The page writes a heading whose text
 * comes from application-scope strings, chosen by the URL box value and suffixed with the variable
 * XW. Only when URL id is a plain integer does it go on. It then loads the message with a cfquery
 * into getmsg and may clear its newflag. It converts the detail text to HTML in PM_DETAIL and
 * writes a header table, the body and the action links. All state lives in the Lucee page context
 * (URL, session, application and unscoped variables), and the keys array built by initKeys must
 * exist before call runs.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Extends PageImpl, so the runtime drives the page through call. The function and thread hooks
 * below do nothing because the page declares no functions or threads.
 */
public final class f_pm_d_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Interned variable keys addressed by position. Every keys[n] read in call depends on the
     * order set in initKeys, so reordering that array changes which variable each lookup reads.
     */
    private Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so that keys is filled before any request reaches call. udfs is empty
     * because the page defines no functions.
     */
    public f_pm_d_cfm$cf(PageSource pageSource) {
        initKeys();
        imports=new ImportDefintion[0];
        this.udfs=new UDFProperties[0];
        setPageSource(pageSource);
    }
    public long getVersion() {return -3667992527742311643L;}
    public ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    public long getSourceLastModified() {return 1584228949652L;}
    public long getSourceLength() {return 5965L;}

    public long getCompileTime() {return 1586429178708L;}
    public int getHash(){return 1385064679;}

    /**
     * Writes the whole response in one pass. Each outputStart is matched by an outputEnd in a
     * finally block, so the output state is restored even when an evaluation or query throws.
     */
    public Object call(PageContext pc) throws Throwable {
        pc.outputStart();
        try {

            pc.write("<font class=ft>");
            // Builds a variable name from a fixed prefix and the value of XW, then evaluates it to
            // fetch the text. If XW held 3, the lookup would read application.langc1775_3. The
            // same pattern produces every translated string on the page.
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1775_"+Caster.toString(pc.us().get(keys[0]))})));
            pc.write(" - ");
            // Only box values 0, 1 and 9 get a subtitle, each with its own prefix. The URL value
            // is compared as a number against these, and any other value writes nothing after the
            // dash.
            if((Operator.compare(pc.urlScope().get(keys[1]),0.0D)==0)){

                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1776_"+Caster.toString(pc.us().get(keys[0]))})));
            }
            else if((Operator.compare(pc.urlScope().get(keys[1]),1.0D)==0)){

                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1777_"+Caster.toString(pc.us().get(keys[0]))})));
            }
            else if((Operator.compare(pc.urlScope().get(keys[1]),9.0D)==0)){

                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1778_"+Caster.toString(pc.us().get(keys[0]))})));
            }
            pc.write("</font><br><br>");
        }
        finally{
            pc.outputEnd();
        }
         
        pc.write("\r\n\r\n");
        // The message part runs only for an id that IsNumeric accepts and that holds no comma, dot
        // or space. For example, 42 passes, 1.5 fails on the dot and 1,2 fails on the comma.
        // Because of this check, later links can write the id without attrValue.
        if((((IsNumeric.call(pc,pc.urlScope().get(KeyConstants._ID))&&Operator.nct(pc.urlScope().get(KeyConstants._ID),",")))&&Operator.nct(pc.urlScope().get(KeyConstants._ID),"."))&&Operator.nct(pc.urlScope().get(KeyConstants._ID)," ")){

            pc.write("\r\n\r\n");
            pc.outputStart();
            try {

                // use borrows a Query tag instance from the page context. The reuse call in the
                // finally block hands it back whether the tag succeeds or throws.
                Query selectQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_d.cfm:5");
                try{
                 
                  selectQuery.hasBody(true);

                  //attr datasource
                  selectQuery.setDatasource(pc.us().get(keys[2]));

                  //attr name
                  selectQuery.setName("getmsg");

                  // The tag's start decides whether the body is evaluated at all. On SKIP_BODY no
                  // SQL text is written and the code goes straight to doEndTag.
                  int startResult=selectQuery.doStartTag();
                  if(startResult!=Tag.SKIP_BODY) {
                      // initBody redirects writes into the tag's body buffer. This is why the
                      // pc.write calls below become the SQL text instead of page output.
                      pc.initBody(selectQuery,startResult);
                      try{

                          // The body is written again each time doAfterBody asks for
                          // EVAL_BODY_AGAIN. Otherwise it is written once.
                          do{

                            pc.write("select id, newflag, replyflag, datetime, detail, userfrom, (select nic from `user` where id=userfrom) as userfromowner, userto, (select nic from `user` where id=userto) as usertoowner from user_pm where id=");
                            // The URL id goes into the SQL through writePSQ rather than plain
                            // write. The scalar subselects add the sender and recipient nic values
                            // as userfromowner and usertoowner.
                            pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                            // LIMIT 0,1 caps the result at one row, so the getmsg columns read
                            // later refer to a single message.
                            pc.write(" LIMIT 0,1");
                        
                          }
                          while((selectQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN));

                      }
                      catch(Throwable t){
                          // Any throw from the body is passed to the tag's doCatch instead of
                          // escaping here directly.
                          selectQuery.doCatch(t);
                      }
                      finally{

                          // popBody undoes initBody. It is skipped for EVAL_BODY_INCLUDE, where no
                          // buffer was pushed.
                          if(startResult!=Tag.EVAL_BODY_INCLUDE)
                              pc.popBody();
                          selectQuery.doFinally();
                      }
                  }
                  // The query runs when the tag ends and its result is stored under the name
                  // getmsg. A SKIP_PAGE result stops the rest of the page through an Abort.
                  if(selectQuery.doEndTag()==Tag.SKIP_PAGE)
                      throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
                finally {
                    ((PageContextImpl)pc).reuse(selectQuery);
                 }
            }
            finally{
                pc.outputEnd();
            }
             
            pc.write("\r\n\r\n");
            // only the sender or the recipient may view the message
            if((((Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[4]),pc.sessionScope().get(keys[5]))==0)||(Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[6]),pc.sessionScope().get(keys[5]))==0))==true)){

                pc.write("\r\n\t");
                // The unread mark is cleared only when three things hold: the URL carries NF,
                // getmsg.newflag is 1, and the viewer is the recipient (USERTO equals session
                // USERID). A sender opening a sent message never changes it. getmsg was read
                // before this update, so the status shown below still reports the message as new
                // on this view.
                if(((ParameterExists.call(pc,"url.NF")==Caster.toBooleanValue(true))&&(Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[7]),1.0D)==0))&&(Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[6]),pc.sessionScope().get(keys[5]))==0)){

                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {

                        // This update query has no name, so it stores no result. It follows the
                        // same start, body, end and reuse cycle as the select above.
                        Query updateQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_d.cfm:9");
                        try{
                         
                          updateQuery.hasBody(true);

                          //attr datasource
                          updateQuery.setDatasource(pc.us().get(keys[2]));

                          int startResult=updateQuery.doStartTag();
                          if(startResult!=Tag.SKIP_BODY) {
                              pc.initBody(updateQuery,startResult);
                              try{

                                  do{

                                    // The update targets the same URL id that the select used.
                                    pc.write("update user_pm set newflag=0 where id=");
                                    pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                                
                                  }
                                  while((updateQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN));

                              }
                              catch(Throwable t){
                                  updateQuery.doCatch(t);
                              }
                              finally{

                                  if(startResult!=Tag.EVAL_BODY_INCLUDE)
                                      pc.popBody();
                                  updateQuery.doFinally();
                              }
                          }
                          // As with the select, a SKIP_PAGE end result aborts the page.
                          if(updateQuery.doEndTag()==Tag.SKIP_PAGE)
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                        finally {
                            ((PageContextImpl)pc).reuse(updateQuery);
                         }
                    }
                    finally{
                        pc.outputEnd();
                    }
                     
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\r\n\t");
                // Copies getmsg.detail into PM_DETAIL. The three rewrites that follow change that
                // copy in place, and it is written into the page at the end.
                pc.us().set(keys[8],pc.get(pc.us().getCollection(keys[3]),KeyConstants._DETAIL));
                pc.write("\r\n\t");
                // Replaces exact CR LF pairs with <br>, and a lone LF stays as it is. The ct guard
                // only skips the Replace call when nothing would match.
                if((Operator.ct(pc.us().get(keys[8]),"\r\n"))){

                    pc.us().set(keys[8],Replace.call(pc,Caster.toString(pc.us().get(keys[8])),"\r\n","<br>","ALL"));
                }
                pc.write("\r\n\t");
                if((Operator.ct(pc.us().get(keys[8]),"<n>"))){

                    // Each <n> marker becomes a break, a spacer image, a gray line image, another
                    // spacer and an opening font class=co. IDIR is used as a prefix for the image
                    // names, so an IDIR of img/ gives src=img/sp_.gif.
                    pc.us().set(keys[8],Replace.call(pc,Caster.toString(pc.us().get(keys[8])),"<n>","<br><img src="+Caster.toString(pc.us().get(keys[9]))+"sp_.gif height=2><br><img src="+Caster.toString(pc.us().get(keys[9]))+"l_gray2.gif><br><img src="+Caster.toString(pc.us().get(keys[9]))+"sp_.gif height=2><br><font class=co>","ALL"));
                }
                pc.write("\r\n\t");
                if((Operator.ct(pc.us().get(keys[8]),"</n>"))){

                    // Each </n> marker closes the font that a <n> marker opened.
                    pc.us().set(keys[8],Replace.call(pc,Caster.toString(pc.us().get(keys[8])),"</n>","</font>","ALL"));
                }
                pc.write("\r\n\t");
                pc.outputStart();
                try {

                    pc.write("\r\n<table width=490><tr class=fs><td><font class=tb0>");
                    // The first header cell shows the recipient's nic from the subselect.
                    pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[10])));
                    pc.write("</font> ");
                    // newflag takes precedence over replyflag: 1 in newflag picks langd281,
                    // otherwise 1 in replyflag picks langd282, and any other case picks langd283.
                    if((Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[7]),1.0D)==0)){

                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd281_"+Caster.toString(pc.us().get(keys[0]))})));
                    }
                    else if((Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[11]),1.0D)==0)){

                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd282_"+Caster.toString(pc.us().get(keys[0]))})));
                    }
                    else{

                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd283_"+Caster.toString(pc.us().get(keys[0]))})));
                    }
                    pc.write("</td><td align=right>\r\n");
                    // Reply and forward links are offered only in box 0. Both point to pm_p with
                    // the same box and id and differ only in type.
                    if((Operator.compare(pc.urlScope().get(keys[1]),0.0D)==0)){

                        pc.write("<a href=");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        // RANURL is written right after the question mark, so the query string
                        // continues from whatever it holds before f= is appended. attrValue
                        // escapes it for the unquoted href.
                        pc.write(attrValue(pc.urlScope().get(keys[13])));
                        pc.write("f=pm_p&box=");
                        pc.write(attrValue(pc.urlScope().get(keys[1])));
                        pc.write("&id=");
                        // The id is written raw here. It already passed the numeric and character
                        // checks at the top of the page.
                        pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                        pc.write("&type=reply>");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1779_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("</a> &nbsp; | &nbsp; <a href=");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        pc.write(attrValue(pc.urlScope().get(keys[13])));
                        pc.write("f=pm_p&box=");
                        pc.write(attrValue(pc.urlScope().get(keys[1])));
                        pc.write("&id=");
                        pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                        pc.write("&type=forward>");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1780_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("</a> &nbsp; | &nbsp;");
                    }
                    // This href is quoted, unlike the others. It leads back to the pm list for the
                    // current box, and its text joins langc1781 with the box-specific label below.
                    pc.write(" <a href=\"");
                    pc.write(Caster.toString(pc.us().get(keys[12])));
                    pc.write("?");
                    pc.write(attrValue(pc.urlScope().get(keys[13])));
                    pc.write("f=pm&box=");
                    pc.write(attrValue(pc.urlScope().get(keys[1])));
                    pc.write("\">");
                    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1781_"+Caster.toString(pc.us().get(keys[0]))})));
                    pc.write(" ");
                    if((Operator.compare(pc.urlScope().get(keys[1]),0.0D)==0)){

                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1782_"+Caster.toString(pc.us().get(keys[0]))})));
                    }
                    else if((Operator.compare(pc.urlScope().get(keys[1]),1.0D)==0)){

                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1783_"+Caster.toString(pc.us().get(keys[0]))})));
                    }
                    else if((Operator.compare(pc.urlScope().get(keys[1]),9.0D)==0)){

                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1784_"+Caster.toString(pc.us().get(keys[0]))})));
                    }
                    pc.write("</a> ");
                    // A delete link is offered only in box 0 and carries del=x with the box and
                    // id.
                    if((Operator.compare(pc.urlScope().get(keys[1]),0.0D)==0)){

                        pc.write("&nbsp; | &nbsp; <a href=");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        pc.write(attrValue(pc.urlScope().get(keys[13])));
                        pc.write("f=pm&del=x&box=");
                        pc.write(attrValue(pc.urlScope().get(keys[1])));
                        pc.write("&id=");
                        pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                        pc.write(">");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1785_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("</a>");
                    }
                    pc.write("\r\n</td></tr></table>\r\n<table class=tranbox cellpadding=10 width=500><tr class=tranbox2><td>\r\n\r\n<table cellpadding=0 cellspacing=0 width=100%>\r\n<tr><td align=right width=1% nowrap>&nbsp;");
                    // In box 9 a font class=co is opened before the label and another before the
                    // name.
                    if((Operator.compare(pc.urlScope().get(keys[1]),9.0D)==0)){

                        pc.write("<font class=co>");
                    }
                    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1786_"+Caster.toString(pc.us().get(keys[0]))})));
                    pc.write(" :&nbsp;</td><td width=1% nowrap>");
                    if((Operator.compare(pc.urlScope().get(keys[1]),9.0D)==0)){

                        pc.write("<font class=co>");
                    }
                    // The first row of the detail table names the recipient by nic again.
                    pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[10])));
                    pc.write("</td><td width=1% nowrap>");
                    // In box 9, add and ban links are offered for the recipient's user id. Each
                    // carries that id in add= and uses IDIR for the icon.
                    if((Operator.compare(pc.urlScope().get(keys[1]),9.0D)==0)){

                        pc.write("&nbsp; <a href=");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        pc.write(attrValue(pc.urlScope().get(keys[13])));
                        pc.write("f=pm_add&add=");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[6])));
                        pc.write("><img src=");
                        pc.write(Caster.toString(pc.us().get(keys[9])));
                        pc.write("pm_add.gif alt=\"");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1787_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("\"></a> &nbsp; <a href=");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        pc.write(attrValue(pc.urlScope().get(keys[13])));
                        pc.write("f=pm_ban&add=");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[6])));
                        pc.write("><img src=");
                        pc.write(Caster.toString(pc.us().get(keys[9])));
                        pc.write("pm_ban.gif alt=\"");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1788_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("\"></a>");
                    }
                    pc.write(" ");
                    // The letter link appears when the recipient is someone other than the viewer.
                    // FRB2 is written after a space inside the unquoted href, so HTML reads it as
                    // further tag text rather than as part of the URL.
                    if((Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[6]),pc.sessionScope().get(keys[5]))!=0)){

                        pc.write(" &nbsp; <a href=");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        pc.write(attrValue(pc.urlScope().get(keys[13])));
                        pc.write("f=mi_intel&eid=");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[6])));
                        pc.write(" ");
                        pc.write(Caster.toString(pc.us().get(keys[14])));
                        pc.write("><img src=");
                        pc.write(Caster.toString(pc.us().get(keys[9])));
                        pc.write("letter_v.gif></a> ");
                        // Session ADMINFLAG of 2 or more adds an admin link for the recipient. The
                        // link carries the application-scope SERVER_TYPE and the recipient's id.
                        if((Operator.compare(pc.sessionScope().get(keys[15]),2.0D)>=0)){

                            pc.write(" &nbsp; <a href=http://www.portal.example/prilenex/i.cfm?&3633&f=admin_user2&game=");
                            pc.write(Caster.toString(pc.applicationScope().get(keys[16])));
                            pc.write("&uid=");
                            pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[6])));
                            pc.write(" target=_blank class=fs>");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1792_"+Caster.toString(pc.us().get(keys[0]))})));
                            pc.write("</a>");
                        }
                    }
                    pc.write("</td><td align=right width=99% class=fs><font class=cg>");
                    // The message time and date both come from getmsg.datetime. In CFML, mm means
                    // minutes in TimeFormat but month in DateFormat, so the two masks use it
                    // differently.
                    pc.write(TimeFormat.call(pc,pc.get(pc.us().getCollection(keys[3]),keys[17]),"hh:mm tt"));
                    pc.write("</font> ");
                    pc.write(DateFormat.call(pc,pc.get(pc.us().getCollection(keys[3]),keys[17]),"dd/mm/yy"));
                    pc.write("</td></tr>\r\n<tr><td align=right nowrap>&nbsp;");
                    if((Operator.compare(pc.urlScope().get(keys[1]),0.0D)==0)){

                        pc.write("<font class=co>");
                    }
                    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1789_"+Caster.toString(pc.us().get(keys[0]))})));
                    pc.write(":&nbsp;</td><td nowrap>");
                    // Sender ids 0 and 1 are shown as fixed translated labels. Any other id is
                    // shown by name, or as u followed by the id when no name was found.
                    if((Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[4]),0.0D)==0)){

                        pc.write("<font class=cy>");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1790_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("</font>");
                    }
                    else if((Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[4]),1.0D)==0)){

                        pc.write("<font class=cy>");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1791_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("</font>");
                    }
                    else if((Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[18]),"")==0)){

                        pc.write("<font class=cg>u");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[4])));
                        pc.write("</font>");
                    }
                    else{

                        // In box 0 the sender's name is wrapped in font class=co.
                        if((Operator.compare(pc.urlScope().get(keys[1]),0.0D)==0)){

                            pc.write("<font class=co>");
                        }
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[18])));
                        // Only this branch closes the name cell and opens a colspan=2 cell here.
                        // The other sender branches leave that cell to the closing markup written
                        // after the admin link.
                        pc.write("</td><td colspan=2> ");
                        // Add and ban links for the sender appear in every box except 9.
                        if((Operator.compare(pc.urlScope().get(keys[1]),9.0D)!=0)){

                            pc.write("&nbsp; <a href=");
                            pc.write(Caster.toString(pc.us().get(keys[12])));
                            pc.write("?");
                            pc.write(attrValue(pc.urlScope().get(keys[13])));
                            pc.write("f=pm_add&add=");
                            pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[4])));
                            pc.write("><img src=");
                            pc.write(Caster.toString(pc.us().get(keys[9])));
                            pc.write("pm_add.gif alt=\"");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1787_"+Caster.toString(pc.us().get(keys[0]))})));
                            pc.write("\"></a> &nbsp; <a href=");
                            pc.write(Caster.toString(pc.us().get(keys[12])));
                            pc.write("?");
                            pc.write(attrValue(pc.urlScope().get(keys[13])));
                            pc.write("f=pm_ban&add=");
                            pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[4])));
                            pc.write("><img src=");
                            pc.write(Caster.toString(pc.us().get(keys[9])));
                            pc.write("pm_ban.gif alt=\"");
                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1788_"+Caster.toString(pc.us().get(keys[0]))})));
                            pc.write("\"></a> ");
                            // The letter link for the sender appears only when the sender is not
                            // the viewer. This mirrors the recipient check above.
                            if((Operator.compare(pc.get(pc.us().getCollection(keys[3]),keys[4]),pc.sessionScope().get(keys[5]))!=0)){

                                pc.write(" &nbsp; <a href=");
                                pc.write(Caster.toString(pc.us().get(keys[12])));
                                pc.write("?");
                                pc.write(attrValue(pc.urlScope().get(keys[13])));
                                pc.write("f=mi_intel&eid=");
                                pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[4])));
                                pc.write(" ");
                                pc.write(Caster.toString(pc.us().get(keys[14])));
                                pc.write("><img src=");
                                pc.write(Caster.toString(pc.us().get(keys[9])));
                                pc.write("letter_v.gif></a>");
                            }
                        }
                    }
                    pc.write(" ");
                    // The admin link for the sender sits outside the sender branches. It is shown
                    // for the fixed ids 0 and 1 as well, whenever ADMINFLAG is 2 or more.
                    if((Operator.compare(pc.sessionScope().get(keys[15]),2.0D)>=0)){

                        pc.write(" &nbsp; <a href=http://www.portal.example/prilenex/i.cfm?&3633&f=admin_user2&game=");
                        pc.write(Caster.toString(pc.applicationScope().get(keys[16])));
                        pc.write("&uid=");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[4])));
                        pc.write(" target=_blank class=fs>");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1792_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("</a>");
                    }
                    pc.write("</td></tr>\r\n</table>\r\n<br><img src=");
                    pc.write(Caster.toString(pc.us().get(keys[9])));
                    pc.write("l_gray2.gif height=1 width=460><br><br>\r\n<font class=co>");
                    // The body line starts with the sender's name and then writes the rewritten
                    // PM_DETAIL.
                    pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[3]),keys[18])));
                    pc.write("</font> : ");
                    pc.write(Caster.toString(pc.us().get(keys[8])));
                    pc.write("\r\n</td></tr></table>\r\n\t\t");
                    // Boxes 0 and 1 get a footer with the langd284 text and a link to pm_r for
                    // this id and box. Box 9 and other values get no footer.
                    if(((Operator.compare(pc.urlScope().get(keys[1]),0.0D)==0)||(Operator.compare(pc.urlScope().get(keys[1]),1.0D)==0))){

                        pc.write("\r\n<table width=490><tr><td class=fs><font class=cg>");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd284_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("</font></td><td align=right>\r\n<a href=");
                        pc.write(Caster.toString(pc.us().get(keys[12])));
                        pc.write("?");
                        pc.write(attrValue(pc.urlScope().get(keys[13])));
                        pc.write("f=pm_r&id=");
                        pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                        pc.write("&box=");
                        pc.write(attrValue(pc.urlScope().get(keys[1])));
                        pc.write("><font class=fsg><u>");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1793_"+Caster.toString(pc.us().get(keys[0]))})));
                        pc.write("</u></font></a>\r\n</td></tr></table>\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                finally{
                    pc.outputEnd();
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");
        }
        pc.write("\r\n");
        // The page returns no value. All its output has gone through pc.write.
        return null;
    }
    /**
     * The page declares no functions, so there is nothing to dispatch and null is returned.
     */
    public Object udfCall(PageContext pageContext,UDF udf,int udfIndex) throws Throwable{
        return null;
    }
    /**
     * The page declares no threads, so this hook does nothing.
     */
    public void threadCall(PageContext pageContext,int threadIndex) throws Throwable{
     
    }
    /**
     * With no functions there are no argument defaults of its own, so the caller's default is
     * returned unchanged.
     */
    public Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue){
        return defaultValue;
    }
    /**
     * Escapes a value for use inside an HTML attribute. The six markup characters become entities
     * and whitespace becomes percent codes. Caster.toString turns the value into text first and
     * may throw a PageException if it cannot.
     */
    private static String attrValue(Object value) throws PageException{
        String str=Caster.toString(value);
        StringBuilder sb=new StringBuilder(str.length());
        // One pass over the original characters means the ampersands inside newly added entities
        // are never escaped a second time.
        for(int i=0;i<str.length();i++){
            char c=str.charAt(i);
            switch(c){
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                case '`': sb.append("&#96;"); break;
                // Whitespace is percent-encoded because most hrefs on this page are unquoted, and
                // a raw space would end the attribute.
                case ' ': case '\t': case '\n': case '\f': case '\r':
                    // The character code is formatted as two uppercase hex digits after a percent
                    // sign. A space (32) becomes %20, a tab (9) becomes %09 and a line feed (10)
                    // becomes %0A.
                    sb.append(String.format("%%%02X",(int)c)); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * Index order matters: for example, 0 is XW, 1 is BOX, 3 is GETMSG and 5 is USERID. call reads
     * these only by index, so an entry may be added only at the end unless every keys[n] use is
     * updated to match.
     */
    private final void initKeys(){
        keys=new Key[] {
            KeyImpl.intern("XW"),
            KeyImpl.intern("BOX"),
            KeyImpl.intern("DS"),
            KeyImpl.intern("GETMSG"),
            KeyImpl.intern("USERFROM"),
            KeyImpl.intern("USERID"),
            KeyImpl.intern("USERTO"),
            KeyImpl.intern("NEWFLAG"),
            KeyImpl.intern("PM_DETAIL"),
            KeyImpl.intern("IDIR"),
            KeyImpl.intern("USERTOOWNER"),
            KeyImpl.intern("REPLYFLAG"),
            KeyImpl.intern("FRF"),
            KeyImpl.intern("RANURL"),
            KeyImpl.intern("FRB2"),
            KeyImpl.intern("ADMINFLAG"),
            KeyImpl.intern("SERVER_TYPE"),
            KeyImpl.intern("DATETIME"),
            KeyImpl.intern("USERFROMOWNER")
        };
    }
}
