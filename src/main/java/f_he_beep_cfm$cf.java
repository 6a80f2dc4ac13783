/*
 * Renders a notice page that includes one of two sub-pages, chosen by the url parameter f, and
 * decides whether the user should be alerted. It does this by comparing the session value
 * HEBEEPLASTID with datetime from the variables-scope struct h. When that value is newer, the
 * session copy is updated and BEEPFLAG is set to 1. The page then writes a message with a looping
 * sound; otherwise it writes a script that reloads a URL after 30 seconds. Labels come from
 * application variables whose names end with the language code in xw.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class f_he_beep_cfm$cf extends PageImpl {

  public final static long version=-3667992527742311643L;
  public static final long lastModified=1584228899843L;
  public static final long  compileTime=1586523180609L;
  private final ImportDefintion[] imports= new ImportDefintion[0]; 
  private Collection.Key[] keys;
  private CIPage[] subs;
  

  public f_he_beep_cfm$cf(PageSource source) {
        initKeys();
        udfs=new UDFProperties[0];
        setPageSource(source);
  }
  public long getVersion(){return version;}
  public ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
  public long getSourceLastModified(){return lastModified;}
  public long getSourceLength(){return 1836;}
  public long getCompileTime(){return compileTime;}
  public int getHash(){return 870342980;}


  public Object call(PageContext pc) throws Throwable{
    // BEEPFLAG starts at 0 on every request, so only the newer-timestamp branch below can switch
    // on the alert output.
    pc.us().set(keys[0],0.0D);
    pc.write("\r\n\r\n");

    pc.outputStart();
    try {
      pc.write("\r\n<table class=tranbox cellpadding=8><tr class=tranbox><td> &nbsp; &nbsp; <b>");
      // Label names are built from the xw value; for example, xw "en" reads
      // application.langc1368_en.
      pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1368_".concat(Caster.toString(pc.us().get(keys[1])))})));
      pc.write("</b> &nbsp; &nbsp; </td></tr></table><Br>\r\n");
    }
    finally {
      pc.outputEnd();
    }

    pc.write("\r\n\r\n");
    {
    // The condition is true when the first three characters of url.f differ from "hef", so
    // f_he.cfm is included in that case and f_hef.cfm otherwise.
    if(!(lucee.runtime.op.Operator.compare(lucee.runtime.functions.string.Left.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._F)),3.0),"hef")!=0?false:true)){
    pc.write("\r\n\t");
    pc.doInclude("f_he.cfm",false);
    pc.write("\r\n");
    }
    else {
    pc.write("\r\n\t");
    pc.doInclude("f_hef.cfm",false);
    pc.write("\r\n");
    }}
    pc.write("\r\n\r\n");
    {
    // On the first request of a session the timestamp is only stored, so no alert fires on that
    // request.
    if((lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pc,"session.HEBEEPLASTID"),"NO")!=0?false:true)){
    pc.write("\r\n\t");
    pc.sessionScope().set(keys[2],pc.get(pc.us().getCollection(KeyConstants._H),keys[3]));
    pc.write("\r\n");
    }
    else {
    pc.write("\r\n\t");
    {
    // The update and the alert happen only when the stored timestamp compares lower than
    // h.datetime; an equal or newer stored value leaves everything unchanged.
    if((lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[2]),pc.get(pc.us().getCollection(KeyConstants._H),keys[3]))>=0?false:true)){
    pc.write("\r\n\t\t");
    pc.sessionScope().set(keys[2],pc.get(pc.us().getCollection(KeyConstants._H),keys[3]));
    pc.write("\r\n\t\t");
    pc.us().set(keys[0],1.0D);
    pc.write("\r\n\t");
    }}
    pc.write("\r\n");
    }}
    pc.write("\r\n\t\r\n");
    {
    // Exactly one of the two outputs is written: the alert block when BEEPFLAG is 1, the delayed
    // reload otherwise.
    if((lucee.runtime.op.Operator.compare(pc.us().get(keys[0]),1.0)!=0?false:true)){
    pc.write("\r\n\t");

    pc.outputStart();
    try {
      pc.write("\r\n<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
      pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1369_".concat(Caster.toString(pc.us().get(keys[1])))})));
      // The markup moves focus to a hidden field at once and again after one second, and embeds a
      // looping wav file.
      pc.write(" !</td></tr></table></td></tr></table>&nbsp;<br>\r\n<form action=submit name=sf2><input type=hidden name=duh></form>\r\n<body onload=\"document.sf2.duh.focus();\"></body>\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nsetTimeout('document.sf2.duh.focus();',1000);\r\ndocument.sf2.duh.focus();\r\n</SCRIPT>\r\n<embed src=\"i/ringout.wav\" autostart=True hidden=Truee loop=True height=0 width=0>\r\n\t");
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
      // The reload target is frf followed by "?", then ranurl, then f and ch, and it runs after
      // 30000 milliseconds.
      pc.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">setTimeout('location.href=\"");
      pc.write(jsString(jsString(Caster.toString(pc.us().get(keys[4])))));
      pc.write("?");
      pc.write(jsString(jsString(Caster.toString(pc.urlScope().get(keys[5])))));
      pc.write("f=");
      pc.write(jsString(jsString(Caster.toString(pc.urlScope().get(KeyConstants._F)))));
      pc.write("&ch=");
      pc.write(jsString(jsString(Caster.toString(pc.urlScope().get(keys[6])))));
      pc.write("\"',");
      pc.write("30000");
      pc.write(");</SCRIPT>\r\n\t");
    }
    finally {
      pc.outputEnd();
    }
    pc.write("\r\n");
    }}
    pc.write("\r\n\r\n");

    pc.outputStart();
    try {
      pc.write("\r\n<table class=tranbox cellpadding=4 width=300><tr class=tranbox><td class=fs>\r\n");
      // Footer text uses the same language-suffix lookup, here with the langd639_ prefix.
      pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd639_".concat(Caster.toString(pc.us().get(keys[1])))})));
      pc.write("\r\n</td></tr></table><br>\r\n");
    }
    finally {
      pc.outputEnd();
    }

    pc.write("\r\n");
    return null;
  }

  public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable{
    return null;
  }

  private static String jsString(String s){
    StringBuilder sb=new StringBuilder(s.length());
    for(int i=0;i<s.length();i++){
      char c=s.charAt(i);
      if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')) sb.append(c);
      else sb.append(String.format("\\u%04x",(int)c));
    }
    return sb.toString();
  }

  public void threadCall(PageContext pc, int threadIndex) throws Throwable{}

  public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue){
    return defaultValue;
  }

  /**
   * The order of these keys matters, because call refers to them by index: 0 is BEEPFLAG, 1 is XW,
   * 2 is HEBEEPLASTID, 3 is DATETIME, 4 is FRF, 5 is RANURL and 6 is CH.
   */
  private void initKeys(){
    keys=new Collection.Key[]{
        KeyImpl.intern("BEEPFLAG"),
        KeyImpl.intern("XW"),
        KeyImpl.intern("HEBEEPLASTID"),
        KeyImpl.intern("DATETIME"),
        KeyImpl.intern("FRF"),
        KeyImpl.intern("RANURL"),
        KeyImpl.intern("CH")
    };
  }
}
