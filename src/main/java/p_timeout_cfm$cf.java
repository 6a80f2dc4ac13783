/*
 * Renders a timeout notice page. If IHASRUNFLAG is absent it writes a short error text and stops
 * the page; otherwise it resolves the required idir parameter and writes two centered HTML tables.
 * Their captions come from application-scope language entries named by a fixed prefix plus the
 * value of XW. Image paths are built from the variable IDIR followed by sp_.gif and passed through
 * escAttr. The keys array is filled by initKeys in the constructor and read by position inside
 * call, so its order must match the indices used there.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.ListUtil;

public final class p_timeout_cfm$cf extends PageImpl {
  private final ImportDefintion[] imports;
  private CIPage[] subs;
  /**
   * Interned lookup keys read by index in call. Index 0 is the application-scope fallback for
   * idir, 1 is XW, 2 is IDIR, and 3 and 4 are S_GC_SERVER_RESTART and EA_CLUSTER_LIST in the
   * application scope.
   */
  private Collection.Key[] keys;

  public p_timeout_cfm$cf(PageSource source) {
    // Runs first so that keys is filled before call can index into it.
    this.initKeys();
    this.imports = new ImportDefintion[]{};
    this.udfs = new UDFProperties[]{};
    this.setPageSource(source);
  }

  public final long getVersion() {
    return -3667992527742311643l;
  }

  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[]{};
  }

  /**
   * Fixed metadata values are returned as they stand; nothing here is computed at runtime.
   */
  public final long getSourceLastModified() {
    return 1584636251305l;
  }

  public final long getSourceLength() {
    return 2330l;
  }

  public final long getCompileTime() {
    return 1586422191997l;
  }

  public final int getHash() {
    return -1351344196;
  }

  public final Object call(PageContext pageContext) throws Throwable {
    // ParameterExists yields a boolean, and CFML compares false as equal to "NO", so this branch
    // runs only when IHASRUNFLAG is not defined.
    if(Operator.compare(ParameterExists.call(pageContext,"IHASRUNFLAG"),"NO")==0){
      //Abort
      pageContext.outputStart();
      // outputStart and outputEnd are paired through try/finally, so output mode is restored even
      // if the write throws.
      try {
        pageContext.write("Direct access violation");
      }
      finally {
        pageContext.outputEnd();
      }
      {
        // Borrows a pooled Abort tag from the page context; the finally block hands it back with
        // reuse whether or not the abort is thrown.
        Abort abort=(Abort) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/p_timeout.cfm:1");
        try {
          abort.doStartTag();
          // 5 = skip the rest of the page
          if(abort.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }finally {
          ((PageContextImpl)pageContext).reuse(abort);
        }
      }
    }
    
    //Parâmetro
    pageContext.write("\r\n");
    // Returns the NULL sentinel instead of throwing when idir is undefined, so the missing case
    // can be detected below.
    Object idir=VariableInterpreter.getVariableEL(pageContext,"idir",NullSupportHelper.NULL(pageContext));
    boolean hasIdir=true;
    // The comparison is by identity against the sentinel; a defined idir whose value is empty
    // still counts as present.
    if(NullSupportHelper.NULL(pageContext)==idir){
      hasIdir=false;
      // Falls back to application.S_GC__IMAGESLOW. If that is also null, the request fails with a
      // missing-parameter error before any table is written.
      if((idir=pageContext.applicationScope().get(keys[0]))==null)throw new ExpressionException("The required parameter ["+"idir"+"] was not provided.");
    }
    ((PageContextImpl)pageContext).subparam("any","idir",idir,Double.NaN,Double.NaN,null,-1,!hasIdir);
    
    pageContext.write("\r\n");
    pageContext.outputStart();
    try {
      pageContext.write("\r\n&nbsp;<br>\r\n<table class=\"DefaultLogin\" style=\"width: 350px; margin: auto; text-align: center;\"><tr><td>\r\n&nbsp;<Br>\r\n<font class=ft>");
      // The entry name is the prefix plus XW. For example, XW "en" makes Evaluate read
      // application.langd1025_en, and a missing entry raises an error from Evaluate.
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd1025_"+Caster.toString(pageContext.us().get(keys[1]))})));
      pageContext.write("</font><Br><img src=\"");
      // The IDIR value goes through escAttr because it lands inside a double-quoted src attribute.
      pageContext.write(escAttr(Caster.toString(pageContext.us().get(keys[2]))));
      pageContext.write("sp_.gif\" height=10><br>\r\n<a href=i.cfm>");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1965_"+Caster.toString(pageContext.us().get(keys[1]))})));
      pageContext.write("</a>\r\n<br>&nbsp;\r\n</td></tr></table>\r\n&nbsp;<br>\r\n<table class=\"DefaultLogin\" style=\"width: 350px; margin: auto; text-align: center;\"><tr><td>\r\n<font color=silver><u>");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd1026_"+Caster.toString(pageContext.us().get(keys[1]))})));
      pageContext.write("</u></font><br><img src=\"");
      pageContext.write(escAttr(Caster.toString(pageContext.us().get(keys[2]))));
      pageContext.write("sp_.gif\" height=5><br>\r\n");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd1044_"+Caster.toString(pageContext.us().get(keys[1]))})));
      pageContext.write(" ");
      // The application value is written as it stands, without escaping.
      pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[3])));
      pageContext.write(" ");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd1415_"+Caster.toString(pageContext.us().get(keys[1]))})));
      pageContext.write("<br><img src=\"");
      pageContext.write(escAttr(Caster.toString(pageContext.us().get(keys[2]))));
      pageContext.write("sp_.gif\" height=5><br>\r\n");
      // Empty items are dropped when the list is split. For example, "1,,3" yields two items; each
      // is assigned to i, a line break is written per item, and i ends as "3".
      Array array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(keys[4])),",");
int size=array.size();
VariableReference indexRef=VariableInterpreter.getVariableReference(pageContext,"i");
for(int index=1;index<=size;index++){
indexRef.set(pageContext,array.getE(index));
      pageContext.write("\r\n\r\n");
}
      pageContext.write("<font class=cy> ");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd1413_"+Caster.toString(pageContext.us().get(keys[1]))})));
      pageContext.write("</font><br><img src=\"");
      pageContext.write(escAttr(Caster.toString(pageContext.us().get(keys[2]))));
      pageContext.write("sp_.gif\" height=5><br>\r\n</td></tr></table>\r\n");
    }
    finally {
      pageContext.outputEnd();
    }
    
    pageContext.write("\r\n");
    return null;}
  public final Object udfCall(PageContext pageContext,UDF udf, int index) throws Throwable {return null;}
  public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}
  public final Object udfDefaultValue(PageContext pageContext,int functionIndex, int argumentIndex, Object defaultValue){return defaultValue;}
  private final void initKeys() {
   this.keys=new Collection.Key[5];
   int index=0;
   this.keys[index++]=KeyImpl.intern("S_GC__IMAGESLOW");
   this.keys[index++]=KeyImpl.intern("XW");
   this.keys[index++]=KeyImpl.intern("IDIR");
   this.keys[index++]=KeyImpl.intern("S_GC_SERVER_RESTART");
   this.keys[index++]=KeyImpl.intern("EA_CLUSTER_LIST");
  }
  /**
   * Escapes the five HTML-special characters one by one and copies every other character
   * unchanged. For example, a"b<c becomes a&quot;b&lt;c. The builder starts at the input length
   * and grows as entities lengthen the text.
   */
  private static String escAttr(String s) {
   StringBuilder sb=new StringBuilder(s.length());
   for(int n=0;n<s.length();n++){
    char c=s.charAt(n);
    switch(c){
     case '&': sb.append("&amp;"); break;
     case '<': sb.append("&lt;"); break;
     case '>': sb.append("&gt;"); break;
     case '"': sb.append("&quot;"); break;
     case '\'': sb.append("&#39;"); break;
     default: sb.append(c);
    }
   }
   return sb.toString();
  }
}
