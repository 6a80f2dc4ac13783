/*
 * Renders the forum's main page: a visitor without a session user id and an admin flag of at least
 * 1 gets a message and the page stops there. Otherwise it turns URL and form input into url.P and
 * url.CID, sets defaults and writes the header, filter form, body and footer in order. The body
 * file's name is built from url.P, so the path-character check near the top has to run before that
 * include. Header and footer sit inside nicecache custom tags and emit only when
 * url.NICECACHE_DISPLAY is 1. Load time comes from a tick count stored at the start and read at
 * the end.
 */
package prilenex.forum;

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
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.GetTickCount;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * cfml source for /var/www/html/ucc/prilenex/forum/i.cfm
 */
public final class i_cfm$cf extends PageImpl {
  /**
   * Interned scope keys that call reads by fixed position, such as index 0 for ADMINFLAG and 9 for
   * LOGINFLAG, so the order set in initKeys must not change.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  private final ImportDefintion[] imports;

  public i_cfm$cf(PageSource source) {
    // Keys are filled first because call indexes into them; the page declares no functions or
    // imports, hence the empty arrays.
    initKeys();
    imports=new ImportDefintion[0];
    this.udfs=new UDFProperties[0];
    this.setPageSource(source);
  }

  /**
   * Constant metadata about the page's .cfm source, returned unchanged on every call.
   */
  public final long getVersion(){
    return -3667992527742311643L;
  }

  public final ImportDefintion[] getImportDefintions(){
    return new ImportDefintion[0];
  }

  public final long getSourceLastModified(){
    return 1584228768754L;
  }

  public final long getSourceLength(){
    return 6653L;
  }

  public final long getCompileTime(){
    return 1587761006539L;
  }

  public final int getHash(){
    return -54872043;
  }

  public final Object call(PageContext pc) throws Throwable {
    // a user id and an admin flag are both required in the session
    if(((Operator.compare(ParameterExists.call(pc,"session.USERID"),"NO")!=0?0:1)==0
        && (Operator.compare(ParameterExists.call(pc,"session.ADMINFLAG"),"NO")!=0?0:1)==0?0:1)!=0){
      pc.write("You have to login first before you can use this.");
      // The abort tag is borrowed from the context's tag pool and handed back in finally. A
      // SKIP_PAGE end result becomes a page-scope Abort exception, which ends call here, so
      // nothing after the message is written.
      Abort ct1$=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0,"/var/www/html/ucc/prilenex/forum/i.cfm:1");
      try{
        ct1$.doStartTag();
        if(ct1$.doEndTag()==Tag.SKIP_PAGE)
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      }finally{
        ((PageContextImpl)pc).reuse(ct1$);
      }
      pc.write("\r\n");
    }
    else if((Operator.compare(pc.sessionScope().get(keys[0]),1D)>=0?0:1)!=0){
      pc.write("No access to use this");
      Abort ct2$=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0,"/var/www/html/ucc/prilenex/forum/i.cfm:2");
      try{
        ct2$.doStartTag();
        if(ct2$.doEndTag()==Tag.SKIP_PAGE)
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      }finally{
        ((PageContextImpl)pc).reuse(ct2$);
      }
    }
    pc.write("\r\n");
    // The start tick is kept in variables I_PAGELOAD; the footer subtracts it to report the load
    // time.
    pc.us().set(keys[1],Caster.toRef(GetTickCount.call(pc)));
    pc.write("\r\n\r\n\r\n");
    pc.us().set(keys[2],"i/");
    pc.write("\r\n\r\n\r\n");
    // url.RANURL holds the last four digits of a random number from 1 to 100000, wrapped in
    // ampersands, so 52731 gives "&2731&"; the game link reads it later.
    pc.urlScope().set(keys[3],
        "&".concat(Right.call(pc,Caster.toString(Caster.toRef(RandRange.call(pc,1D,100000D))),4D)).concat("&"));
    pc.write("\r\n\r\n");
    // With no url.P the page defaults to the category view and sets url.NEW to 1; only a P that
    // was supplied gets the path check.
    if((Operator.compare(ParameterExists.call(pc,"url.P"),"NO")!=0?0:1)!=0){
      pc.urlScope().set(KeyConstants._P,"cat");
      pc.urlScope().set(keys[4],ConstantsDouble._1);
      pc.write("\r\n");
    }
    // reject page names that could leave the forum directory
    else if(Operator.ct(pc.urlScope().get(KeyConstants._P),"/")
        || Operator.ct(pc.urlScope().get(KeyConstants._P),"..")
        || Operator.ct(pc.urlScope().get(KeyConstants._P),"\\")){
      // Any P containing a slash, ".." or a backslash, such as "../x", includes the hack notice
      // and aborts before P can reach an include name.
      pc.doInclude("s_hack.cfm",false);
      Abort ct3$=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0,"/var/www/html/ucc/prilenex/forum/i.cfm:12");
      try{
        ct3$.doStartTag();
        if(ct3$.doEndTag()==Tag.SKIP_PAGE)
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      }finally{
        ((PageContextImpl)pc).reuse(ct3$);
      }
      pc.write("\r\n");
    }
    pc.write("\r\n\r\n");
    // A posted filter form can only set P to cat or rule, both fixed strings, so it cannot undo
    // the path check; other CAT values go to url.CID instead.
    if(ParameterExists.call(pc,"form.CAT")){
      pc.write("\r\n\t");
      // Non-blank search text is trimmed and copied to variables FORMSEARCH; blank or
      // whitespace-only input leaves it unset.
      if((Operator.compare(Trim.call(pc,Caster.toString(pc.formScope().get(keys[5]))),"")==0?0:1)!=0){
        pc.us().set(keys[6],Trim.call(pc,Caster.toString(pc.formScope().get(keys[5]))));
      }
      pc.write("\r\n\t");
      if((Operator.compare(pc.formScope().get(keys[7]),"new")!=0?0:1)!=0){
        pc.urlScope().set(KeyConstants._P,"cat");
        pc.write("\r\n\t");
      }
      else if((Operator.compare(pc.formScope().get(keys[7]),"rule")!=0?0:1)!=0){
        pc.urlScope().set(KeyConstants._P,"rule");
        pc.write("\r\n\t");
      }
      else if((Operator.compare(pc.formScope().get(keys[7]),"")==0?0:1)!=0){
        pc.urlScope().set(keys[8],pc.formScope().get(keys[7]));
        pc.urlScope().set(KeyConstants._P,"cat");
        pc.write("\r\n\t");
      }
      pc.write("\r\n");
    }
    pc.write("\r\n");
    // url.cid defaults to 0
    Object cid=VariableInterpreter.getVariableEL(pc,"url.cid",NullSupportHelper.NULL(pc));
    boolean cidDefaulted=false;
    if(NullSupportHelper.NULL(pc)==cid){
      cid="0";
      cidDefaulted=true;
    }
    ((PageContextImpl)pc).subparam("any", "url.cid",cid, Double.NaN, Double.NaN,null,-1,cidDefaulted);
    pc.write("\r\n");
    // url.fid defaults to 0
    Object fid=VariableInterpreter.getVariableEL(pc,"url.fid",NullSupportHelper.NULL(pc));
    boolean fidDefaulted=false;
    if(NullSupportHelper.NULL(pc)==fid){
      fid="0";
      fidDefaulted=true;
    }
    ((PageContextImpl)pc).subparam("any", "url.fid",fid, Double.NaN, Double.NaN,null,-1,fidDefaulted);
    pc.write("\r\n\r\n");
    // Runs after url.cid and url.fid have values, so the included file sees at least "0" for each.
    pc.doInclude("s_loadvar.cfm",false);
    pc.write("\r\n\r\n");
    // session.adminflag defaults to 0
    Object adminFlag=VariableInterpreter.getVariableEL(pc,"session.adminflag",NullSupportHelper.NULL(pc));
    boolean adminFlagDefaulted=false;
    if(NullSupportHelper.NULL(pc)==adminFlag){
      adminFlag="0";
      adminFlagDefaulted=true;
    }
    ((PageContextImpl)pc).subparam("any", "session.adminflag",adminFlag, Double.NaN, Double.NaN,null,-1,adminFlagDefaulted);
    pc.write("\r\n");
    // LOGINFLAG is 1 when session.USERID exists and 0 otherwise; it picks both the header's cache
    // name and its head variant.
    if((Operator.compare(ParameterExists.call(pc,"session.USERID"),"NO")!=0?0:1)!=0){
      pc.us().set(keys[9],ConstantsDouble._1);
    }
    else{
      pc.us().set(keys[9],ConstantsDouble._0);
    }
    pc.write("\r\n\r\n");

    CFTag ct4$=(CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1,"/var/www/html/ucc/prilenex/forum/i.cfm:30");
    try{
      ct4$.setAppendix("nicecache");
      ct4$.hasBody(true);
      // The var attribute differs by login state: "forum2_i_1" for logged-in visitors and
      // "forum2_i_0" for the rest.
      ct4$.setDynamicAttribute(null,KeyConstants._var,"forum2_i_".concat(Caster.toString(pc.us().get(keys[9]))));
      int __ret = ct4$.doStartTag();
      if(__ret!=Tag.SKIP_BODY){
        pc.initBody(ct4$,__ret);
        try{
          do{
            // Each pass writes output only when url.NICECACHE_DISPLAY compares equal to 1;
            // otherwise the body produces nothing.
            if((Operator.compare(pc.urlScope().get(keys[10]),1D)!=0?0:1)!=0){
              pc.outputStart();
              try{
                pc.write("\r\n");
                // Logged-out visitors (LOGINFLAG 0) get a full document head with meta tags;
                // logged-in ones get only the title, stylesheet and script.
                if((Operator.compare(pc.us().get(keys[9]),0D)!=0?0:1)!=0){
                  pc.write("\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n\r\n<html>\r\n<head>\r\n<title>Forum for Space Federation - Galactic Conquest   -+- MMOG -+-</title>\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\r\n<META HTTP-EQUIV=\"Content-Language\" CONTENT=\"en-GB\">\r\n<meta name=\"description\" content=\"Discussion board or forum for game.example. SpaceFed or Space Federation is a Free Game, web based MMOG or Massive Multiplayer Online Game. Features include research, explore, colonize, warfare, alien races etc.\">\r\n<meta name=\"keywords\" content=\"dicussion, forum, free, game, games, web, online, top, free, MMOG, massively multiplayer, MMORPG, RTS, space, federation, multiplayer, spacefed, space federation, strategy, galactic conquest, galaticconquest, malaysia, galaxies, war, malaysia\">\r\n<meta name=\"Classification\" content=\"free, game, games, web, online, top, free, MMOG, massively multiplayer, MMORPG, RTS, space, federation, multiplayer, spacefed, space federation, strategy, galactic conquest, galaticconquest, malaysia, galaxies, war, malaysia\">\r\n");
                  pc.write("<META NAME=\"RESOURCE-TYPE\" CONTENT=\"DOCUMENT\">\r\n<META NAME=\"DISTRIBUTION\" CONTENT=\"GLOBAL\">\r\n<META NAME=\"RATING\" CONTENT=\"GENERAL\">\r\n<META NAME=\"ROBOTS\" CONTENT=\"INDEX, FOLLOW\">\r\n<meta name=\"robots\" content=\"imageindex,imageclick\">\r\n<META NAME=\"REVISIT-AFTER\" CONTENT=\"7 DAYS\">\r\n<META NAME=\"OWNER\" CONTENT=\"webmaster@game.example\">\r\n<META NAME=\"AUTHOR\" CONTENT=\"Alex Rivera\">\r\n<link rel=\"stylesheet\" href=\"i_style.cfm\">\r\n<script src=\"forum.js\"></script>\r\n\r\n</head>\r\n");
                }
                else{
                  pc.write("\r\n<title>Forum for Space Federation - Galactic Conquest   -+- MMOG -+-</title>\r\n<link rel=\"stylesheet\" href=\"i_style.cfm\">\r\n<script src=\"forum.js\"></script>\r\n");
                }
                pc.write("\r\n\r\n<body background=i/pic2.jpg topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0><div align=center>");
              }finally{
                pc.outputEnd();
              }
            }
          }while(ct4$.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
        }catch(Throwable t){
          // Errors from the body go to the tag's doCatch. The body buffer is popped unless the
          // body was included directly, and doFinally runs in every case.
          ct4$.doCatch(t);
        }finally{
          if(__ret!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
          ct4$.doFinally();
        }
      }
      // As with the aborts above, a SKIP_PAGE result from the custom tag ends the page through a
      // page-scope Abort.
      if(ct4$.doEndTag()==Tag.SKIP_PAGE)
        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
    }finally{
      ((PageContextImpl)pc).reuse(ct4$);
    }

    pc.write("\r\n");
    pc.outputStart();
    try{
      pc.write("\r\n<table><tR><td>\r\n\r\n");
      if(ParameterExists.call(pc,"url.CID")){
        // TEMPCID copies url.CID and falls back to 0; a value of 0 marks ALL Messages as selected.
        pc.us().set(keys[11],pc.urlScope().get(keys[8]));
      }
      else{
        pc.us().set(keys[11],ConstantsDouble._0);
      }
      pc.write("\r\n<table cellpadding=0 cellspacing=0 height=60>\r\n<tr><form action=i.cfm method=post name=sf></td><Td><img src=i/menu.gif></td><Td align=center class=bodyframe width=220>\r\n\r\n<table align=center cellspacing=0 cellpadding=0>\r\n<Tr><Td align=right><b>Filter</b>&nbsp;</td><td>\r\n<select name=cat onchange=\"document.sf.submit();\">\r\n<option value=new ");
      if((Operator.compare(pc.us().get(keys[11]),0D)!=0?0:1)!=0){
        pc.write("selected");
      }
      pc.write(">ALL Messages</option>\r\n<option value=rule ");
      // Rules is selected when P is rule, whether it came from the URL or from the form mapping
      // above.
      if((Operator.compare(pc.urlScope().get(KeyConstants._P),"rule")!=0?0:1)!=0){
        pc.write("selected");
      }
      pc.write(">Rules & Regulations</option>\r\n</select></td></tr>\r\n<tr><td align=right><b>Find for text</b>&nbsp;</td><Td><input type=text size=8 name=search> <input type=submit value=\"Search\"></tr>\r\n<tr><Td align=right><b>Logged in as</b>&nbsp;</td><td>");
      // ParameterExists gives false when session.USERNAME is missing, which compares equal to 0,
      // so the form shows Guest User.
      if((Operator.compare(ParameterExists.call(pc,"session.USERNAME"),0D)!=0?0:1)!=0){
        pc.write("<b><u>Guest User</u></b>");
      }
      else{
        pc.write("<b><u>");
        pc.write(Caster.toString(pc.sessionScope().get(keys[12])));
        pc.write("</u></b>");
      }
      pc.write("</td></tr>\r\n</table>\r\n\r\n</td></form><td><Td><a href=\"../i.cfm");
      // Only visitors with a session user id get a query string on the game link, built by passing
      // RANURL to another page's urlPart and ending in f=com.
      if(ParameterExists.call(pc,"session.USERID")){
        pc.write("?");
        pc.write(prilenex.f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
        pc.write("f=com");
      }
      pc.write("\"><img src=i/game.gif border=0></a></td></td></tr></table>\r\n\r\n</td><td> &nbsp; &nbsp; </td><Td>");
    }finally{
      pc.outputEnd();
    }
    pc.write("\r\n\r\n");
    pc.outputStart();
    try{
      pc.write("</td></tr></table>\r\n\r\n<img src=i/sp_gif height=2><Br>\r\n\r\n<table><tr valign=top align=center><Td>\r\n\r\n<table width=630 cellpadding=8 cellspacing=0 height=600><tr><td align=center valign=top class=bodyframe>\r\n\r\n");
    }finally{
      pc.outputEnd();
    }
    pc.write("\r\n\r\n");
    pc.doInclude("h_main.cfm",false);
    pc.write("\r\n\r\n");
    if(ParameterExists.call(pc,"url.P")){
      pc.write("\r\n");
      // The body file is p_ plus url.P plus .cfm, so P rule includes p_rule.cfm. P gets here only
      // through the default, the form mapping or the path check above.
      pc.doInclude("p_".concat(Caster.toString(pc.urlScope().get(KeyConstants._P))).concat(".cfm"),false);
      pc.write("\r\n");
    }
    pc.write("\r\n\r\n");
    pc.outputStart();
    try{
      pc.write("<br><br></td></tr></table>\r\n<div align=right><font color=gray size=-2>\r\n");
      // elapsed seconds since the start of the request
      pc.us().set(keys[13],
          Operator.divRef(Operator.minusRef(Caster.toRef(GetTickCount.call(pc)),pc.us().get(keys[1])),Caster.toDouble(1000D)));
      pc.us().set(keys[13],NumberFormat.call(pc,pc.us().get(keys[13]),"___.00"));
      pc.write("Page loads in ");
      pc.write(Caster.toString(pc.us().get(keys[13])));
      pc.write(" seconds&nbsp;<br>\r\nForum Ver 1.04b&nbsp;</font></div>\r\n\r\n</td></tr></table><br><br><br><br>\r\n");
    }finally{
      pc.outputEnd();
    }
    pc.write("\r\n\r\n");

    CFTag ct5$=(CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1,"/var/www/html/ucc/prilenex/forum/i.cfm:106");
    try{
      ct5$.setAppendix("nicecache");
      ct5$.hasBody(true);
      // The footer uses one fixed var name for every visitor, unlike the header's login-dependent
      // one.
      ct5$.setDynamicAttribute(null,KeyConstants._var,"forum2_i_bottom");
      int __ret = ct5$.doStartTag();
      if(__ret!=Tag.SKIP_BODY){
        pc.initBody(ct5$,__ret);
        try{
          do{
            if((Operator.compare(pc.urlScope().get(keys[10]),1D)!=0?0:1)!=0){
              pc.outputStart();
              try{
                pc.write("\r\n");
                // tracking counters only for non-local visitors
                if(((Operator.compare(pc.cgiScope().get(keys[14]),"127.0.0.1")==0?0:1)!=0
                    && (Operator.compare(Left.call(pc,Caster.toString(pc.cgiScope().get(keys[14])),7D),"192.168")==0?0:1)!=0?1:0)!=0){
                  pc.write("\r\n<script language=\"javascript1.2\"><!--\r\nEXs=screen;EXw=EXs.width;navigator.appName!=\"Netscape\"?\r\nEXb=EXs.colorDepth:EXb=EXs.pixelDepth;//-->\r\n</script><script language=\"javascript\"><!--\r\nEXd=document;EXw?\"\":EXw=\"na\";EXb?\"\":EXb=\"na\";\r\nEXd.write(\"<img src=\\\"http://w0.extreme-dm.com\",\r\n\"/0.gif?tag=sitetag01&j=y&srw=\"+EXw+\"&srb=\"+EXb+\"&\",\r\n\"l=\"+escape(EXd.referrer)+\"\\\" height=1 width=1>\");//-->\r\n</script>\r\n\r\n<script language=\"javascript1.2\"><!--\r\nEXs=screen;EXw=EXs.width;navigator.appName!=\"Netscape\"?\r\nEXb=EXs.colorDepth:EXb=EXs.pixelDepth;//-->\r\n</script><script language=\"javascript\"><!--\r\nEXd=document;EXw?\"\":EXw=\"na\";EXb?\"\":EXb=\"na\";\r\nEXd.write(\"<img src=\\\"http://w0.extreme-dm.com\",\r\n\"/0.gif?tag=sitetag02&j=y&srw=\"+EXw+\"&srb=\"+EXb+\"&\",\r\n\"l=\"+escape(EXd.referrer)+\"\\\" height=1 width=1>\");//-->\r\n</script>\r\n");
                }
                pc.write("\t\r\n\r\n</body>\r\n</html>\r\n");
              }finally{
                pc.outputEnd();
              }
            }
          }while(ct5$.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
        }catch(Throwable t){
          ct5$.doCatch(t);
        }finally{
          if(__ret!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
          ct5$.doFinally();
        }
      }
      if(ct5$.doEndTag()==Tag.SKIP_PAGE)
        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
    }finally{
      ((PageContextImpl)pc).reuse(ct5$);
    }

    pc.write("\r\n\r\n\r\n");

    // The current cfcatch value is saved so the finally block can restore it after a handled
    // error.
    PageException ____cfcatch=pc.getCatch();
    try{
      pc.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
    }catch(Throwable t){
      // Aborts are rethrown before any type test, so a cfabort is never handled as an error.
      if(lucee.runtime.exp.Abort.isAbort(t))throw t;

      PageException pe=Caster.toPageException(t);
      // Each listed type, such as Database, is set as the current catch and shown through the
      // shared error page instead of failing the request; any other type is recorded and rethrown.
      if(pe.typeEqual("Application")){
        pc.setCatch(pe,true,true);
        pc.doInclude("../../s_error2.cfm",false);
      }
      else if(pe.typeEqual("Database")){
        pc.setCatch(pe,true,true);
        pc.doInclude("../../s_error2.cfm",false);
      }
      else if(pe.typeEqual("Template")){
        pc.setCatch(pe,true,true);
        pc.doInclude("../../s_error2.cfm",false);
      }
      else if(pe.typeEqual("Object")){
        pc.setCatch(pe,true,true);
        pc.doInclude("../../s_error2.cfm",false);
      }
      else if(pe.typeEqual("missingInclude")){
        pc.setCatch(pe,true,true);
        pc.doInclude("../../s_error2.cfm",false);
      }
      else if(pe.typeEqual("Lock")){
        pc.setCatch(pe,true,true);
        pc.doInclude("../../s_error2.cfm",false);
      }
      else if(pe.typeEqual("Custom_type")){
        pc.setCatch(pe,true,true);
        pc.doInclude("../../s_error2.cfm",false);
      }
      else if(pe.typeEqual("Security")){
        pc.setCatch(pe,true,true);
        pc.doInclude("../../s_error2.cfm",false);
      }
      else{
        pc.setCatch(pe,false,true);
        throw pe;
      }
    }finally{
      pc.setCatch(____cfcatch);
    }
    return null;
  }

  /**
   * The page defines no functions or threads, so these hooks do nothing, and udfDefaultValue hands
   * back the default it is given.
   */
  public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable{
    return null;
  }

  public final void threadCall(PageContext pc,int threadIndex) throws Throwable{
  }

  public final Object udfDefaultValue(PageContext pc,int udfIndex,int argIndex, Object defaultValue) {
    return defaultValue;
  }

  private final void initKeys(){
    // call reads indexes 0 to 14 by position, so entries may only be appended, never reordered.
    this.keys=new Collection.Key[]{
      KeyImpl.intern("ADMINFLAG"),
      KeyImpl.intern("I_PAGELOAD"),
      KeyImpl.intern("S_GC_IMAGELOC"),
      KeyImpl.intern("RANURL"),
      KeyImpl.intern("NEW"),
      KeyImpl.intern("SEARCH"),
      KeyImpl.intern("FORMSEARCH"),
      KeyImpl.intern("CAT"),
      KeyImpl.intern("CID"),
      KeyImpl.intern("LOGINFLAG"),
      KeyImpl.intern("NICECACHE_DISPLAY"),
      KeyImpl.intern("TEMPCID"),
      KeyImpl.intern("USERNAME"),
      KeyImpl.intern("I_PAGELOADTIME"),
      KeyImpl.intern("REMOTE_ADDR")};
  }
}
