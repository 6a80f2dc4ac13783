/*
 * Sends an HTML report mail about the current request, with the subject labelled as a transverse
 * directory hack, then shows the visitor a large localized message. call first stores the report
 * addresses and related settings in the variables scope. The mail is sent from ERROR_REPORTFROM to
 * ERROR_REPORTTO, and its body is a table of the current time, any session identity values and CGI
 * request data, each shown value escaped with HTMLEditFormat. Labels come from lang, which reads
 * application-scope strings keyed by a prefix plus variables.XW.
 */
import javax.servlet.jsp.tagext.BodyTag;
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Mail;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_hack_cfm$cf extends PageImpl {

  private final ImportDefintion[] imports = new ImportDefintion[0];
  /**
   * Interned keys filled by initKeys; call and lang read them by position, so their order in
   * initKeys must not change.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  public s_hack_cfm$cf(PageSource pageSource) {
    // Keys are interned before call can run; the page declares no functions, so udfs is an empty
    // array.
    initKeys();
    this.udfs = new UDFProperties[] { };
    setPageSource(pageSource);
  }

  public long getVersion() { return -3667992527742311643L; }
  public ImportDefintion[] getImportDefintions() { return new ImportDefintion[0];}
  public long getSourceLastModified() { return 1584230421248L; }
  public long getSourceLength() { return 2526L; }
  public long getCompileTime() { return 1587694807910L; }
  public int getHash() { return 2067345607; }

  public Object call(PageContext pc) throws Throwable {
    // The block always runs and sets the four ERROR_ values in the variables scope before the mail
    // tag reads the from and to addresses back from there.
    if(true){
    pc.us().set(keys[0], "webmaster@site.example");
    pc.us().set(keys[1], "server@site.example");
    pc.us().set(keys[2], "i.cfm");
    pc.us().set(keys[3], ConstantsDouble._0);
    }
    pc.write("\r\n\r\n");
    pc.outputStart();
try{
    // The pooled mail tag is returned with reuse in the finally, even when building the mail
    // throws.
    Mail mailTag = (Mail)((PageContextImpl)pc).use("lucee.runtime.tag.Mail", "cfmail", 0, "/var/www/html/ucc/s_hack.cfm:8");
    try {
      mailTag.setFrom(pc.us().get(keys[1]));
      mailTag.setTo(pc.us().get(keys[0]));
      // The subject ends with the time in 12-hour hh:mm with AM/PM, then the date day first with a
      // two-digit year, both taken from Now at send time.
      mailTag.setSubject("CFHACK - Transverse directory hack - DOS - "
        .concat(TimeFormat.call(pc,Now.call(pc),"hh:mm tt"))
        .concat(" ")
        .concat(DateFormat.call(pc,Now.call(pc),"dd/mm/yy")));
      // HTML type makes the table markup in the body render in the mail client.
      mailTag.setType("HTML");
      int startTag = mailTag.doStartTag();
      if(startTag!=BodyTag.SKIP_BODY){
        // initBody redirects writes into the mail tag's buffer, so the markup below becomes the
        // message body, not response output.
        pc.initBody(mailTag,startTag);
        try {
          do {
            pc.write("\r\n\r\n<html>\r\n<body bgcolor=white> \r\n<style>\r\nBODY, p, pre, table,input, select, textarea, B { color: black; font-family: Arial, Helvetica, sans-serif; font-size: 8pt; background-color:white;}\r\n</style>\r\n\r\n<table cellspacing=0 cellpadding=4 border=1 width=100%>\r\n<tr><Td>");
            pc.write(Caster.toString(lang(pc, "langc2407_")));
            pc.write("</td><td>");
            pc.write(TimeFormat.call(pc,Now.call(pc),"hh:mm tt"));
            pc.write(" ");
            pc.write(DateFormat.call(pc,Now.call(pc),"dd/mm/yy"));
            pc.write("</td></tr>\r\n");
            // Each optional row is written only when ParameterExists finds the variable, so a
            // request without a session value or CGI header simply leaves that row out.
            if(ParameterExists.call(pc,"session.USERID")){
            pc.write("\r\n<Tr><td>");
            pc.write(Caster.toString(lang(pc, "langc2408_")));
            pc.write("</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.sessionScope().get(keys[5]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc,"session.USERNAME")){
            pc.write("\r\n<Tr><td>");
            pc.write(Caster.toString(lang(pc, "langc2409_")));
            pc.write("</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.sessionScope().get(keys[6]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc,"session.EMAIL")){
            pc.write("\r\n<Tr><td>");
            pc.write(Caster.toString(lang(pc, "langc2409_")));
            pc.write("</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.sessionScope().get(keys[7]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc,"cgi.HTTP_USER_AGENT")){
            pc.write("<Tr><Td>HTTP_USER_AGENT</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.cgiScope().get(keys[8]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc,"cgi.HTTP_REFERER")){
            pc.write("\r\n<Tr><td>");
            pc.write(Caster.toString(lang(pc, "langc2410_")));
            pc.write("</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.cgiScope().get(keys[9]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n");
            pc.us().set(keys[10], ("http://")
              .concat(
                Caster.toString(pc.cgiScope().get(keys[11]))
              )
              .concat(
                Caster.toString(pc.cgiScope().get(keys[12]))
              )
              .concat(
                ("?")
              )
              .concat(
                Caster.toString(pc.cgiScope().get(keys[13]))
              ));
            pc.write("\r\n<Tr><Td>CF_TEMPLATE_PATH</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.cgiScope().get(keys[14]))));
            // Unlike EXACTURL, this cell adds the question mark and query string only when
            // QUERY_STRING is not empty; for /i.cfm with an empty query it shows just /i.cfm.
            if(Operator.compare(pc.cgiScope().get(keys[13]),"")!=0){
            pc.write("?");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.cgiScope().get(keys[13]))));
            }
            pc.write("&nbsp;<br>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[10]))));
            pc.write("</td></tr>\r\n\r\n");
            if(ParameterExists.call(pc,"cgi.REMOTE_ADDR")){
            pc.write("\r\n<Tr><td>IP</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.cgiScope().get(keys[15]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc,"cgi.HTTP_COOKIE")){
            pc.write("\r\n<Tr><td>HTTP_COOKIE</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.cgiScope().get(keys[16]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc,"cgi.HTTP_ACCEPT_ENCODING")){
            pc.write("\r\n<Tr><td>HTTP_ACCEPT_ENCODING</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.cgiScope().get(keys[17]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n");
            if(ParameterExists.call(pc,"cgi.HTTP_ACCEPT_LANGUAGE")){
            pc.write("\r\n<Tr><td>HTTP_ACCEPT_LANGUAGE</td><td>");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.cgiScope().get(keys[18]))));
            pc.write("&nbsp;</td></tr>");
            }
            pc.write("\r\n</table>\r\n\r\n</body>\r\n</html>\r\n");
            
          } while (mailTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        finally {
          // popBody runs only when a buffer was pushed, restoring the response writer before the
          // end tag and the later output.
          if(startTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
        }
      }
      // The mail is completed at the end tag; a SKIP_PAGE result aborts the page before the
      // visitor message is written.
      if(mailTag.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
    }
    finally {
      ((PageContextImpl)pc).reuse(mailTag);
    }
}finally {
pc.outputEnd();
}
    pc.write("\r\n");
    // A second output region writes the localized visitor message after the mail is done.
    pc.outputStart();
try{
    pc.write("\r\n<font size=+3>");
    pc.write(Caster.toString(lang(pc, "langd1324_")));
    pc.write("\r\n");
}finally {
pc.outputEnd();
}
    return null;
  }
  public Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {return null;}
  public void threadCall(PageContext pc, int threadIndex) throws Throwable {}
  public Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {return defaultValue;}
  /**
   * Builds the application-scope key from the prefix and variables.XW and returns that value
   * unconverted; prefix langc2407_ with XW en reads application.langc2407_en, and callers cast the
   * result with Caster.toString.
   */
  private Object lang(PageContext pc, String prefix) throws PageException {
    return pc.applicationScope().get(KeyImpl.init(prefix.concat(Caster.toString(pc.us().get(keys[4])))));
  }
  /**
   * Order must match the indexes used in call and lang; for example, lang reads XW at position 4.
   */
  private final void initKeys(){
    this.keys = new Collection.Key[]{
      KeyImpl.intern("ERROR_REPORTTO"),
      KeyImpl.intern("ERROR_REPORTFROM"),
      KeyImpl.intern("ERROR_GOTO"),
      KeyImpl.intern("ERROR_SHOW"),
      KeyImpl.intern("XW"),
      KeyImpl.intern("USERID"),
      KeyImpl.intern("USERNAME"),
      KeyImpl.intern("EMAIL"),
      KeyImpl.intern("HTTP_USER_AGENT"),
      KeyImpl.intern("HTTP_REFERER"),
      KeyImpl.intern("EXACTURL"),
      KeyImpl.intern("HTTP_HOST"),
      KeyImpl.intern("SCRIPT_NAME"),
      KeyImpl.intern("QUERY_STRING"),
      KeyImpl.intern("CF_TEMPLATE_PATH"),
      KeyImpl.intern("REMOTE_ADDR"),
      KeyImpl.intern("HTTP_COOKIE"),
      KeyImpl.intern("HTTP_ACCEPT_ENCODING"),
      KeyImpl.intern("HTTP_ACCEPT_LANGUAGE")};
  }
}
