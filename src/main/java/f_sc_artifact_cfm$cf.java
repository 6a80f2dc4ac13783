/*
 * Builds an HTML page about artifact goods for the user identified by session USERID. Without
 * url.ID it lists every good the user holds; with url.ID it shows one good's details and a form
 * that posts a "nic" field back. The page aborts unless IHASRUNFLAG exists, and aborts again if
 * url.ID is out of range or has no application name entry. A cfquery named getgooduser fetches the
 * user's row, and the rest of the page reads its g<n> columns by building the name as a string and
 * evaluating it. Most visible text comes from evaluating application variables whose names end in
 * the value of XW.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Request entry point is call; every page variable it sets (GOODLIST, RC, TEMPAMOUNT, i) lives in
 * the request's variable scopes rather than in this object.
 */
public final class f_sc_artifact_cfm$cf extends PageImpl {
  private final ImportDefintion[] imports;
  /**
   * Interned keys indexed by position, so keys[n] in call relies on the exact order set in
   * initKeys.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  public f_sc_artifact_cfm$cf(PageSource ps) {
    // initKeys runs first so keys is filled before any call can index into it.
    initKeys();
    this.imports=new ImportDefintion[0];
    // The page declares no user-defined functions, which is why udfCall and the related methods
    // below do nothing.
    udfs=new UDFProperties[0];
     setPageSource(ps);
  }
  /**
   * Fixed values returned to the runtime; call does not read them.
   */
  public final long getVersion() { return -3667992527742311643L; }
  /**
   * A fresh empty array is returned here rather than the imports field, though both are empty.
   */
  public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
  
  public final long getSourceLastModified() { return 1584228958772L; }
  public final long getSourceLength() { return 8293L; }
  public final long getCompileTime() { return 1586423281550L;}
  public final int getHash() { return -939785357; }
  public final Object call(PageContext pc) throws Throwable {
        // the page may only run when included by the main page
         if(Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG") ,"NO")==0) {
        {
         
         pc.outputStart();
        try {
        pc.write("Direct access violation");
        }
         
         finally{
        pc.outputEnd();
        }
        // The Abort tag is borrowed from the context's tag pool with use and handed back with
        // reuse in the finally block, so the pool gets it back even when the abort exception is
        // thrown.
        Abort cftag=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort",0,"/var/www/html/ucc/f_sc_artifact.cfm:1");
        try{
        cftag.doStartTag();
        // SKIP_PAGE from doEndTag becomes a page-scoped Abort exception, which ends this page and
        // skips all output below.
        if(cftag.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
        finally{ ((PageContextImpl)pc).reuse(cftag); }
        }
        }
        pc.outputStart();
        try {
        pc.write("<font class=ft>");
        // The text is looked up by joining "application.langc629_" with the current XW value and
        // evaluating the result; if XW is "en", the name becomes application.langc629_en.
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc629_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</font><br><img src=");
        pc.write(Caster.toString(pc.us().get(this.keys[1])));
        pc.write("sp_.gif height=5><br>\r\n\r\n");
         // The ID checks run before any query, so a bad url.ID never reaches the SQL text built
         // below.
         if(ParameterExists.call(pc, "url.ID")) {
        {
         // abort unless the id is numeric and between 7 and 70
         if((((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)) ,"NO")!=0?0:1)==0 && (Operator.compare(pc.urlScope().get(KeyConstants._ID),7.0D)>=0?0:1)==0?0:1)==0 && (Operator.compare(pc.urlScope().get(KeyConstants._ID),70.0D)<=0?0:1)==0?0:1)!=0)  {
        {
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd1426_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        Abort cftag=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort",0,"/var/www/html/ucc/f_sc_artifact.cfm:3");
        try{
        cftag.doStartTag();
        if(cftag.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
        finally{ ((PageContextImpl)pc).reuse(cftag); }
        // An in-range ID still has to pass a second check: the else-if below aborts with the same
        // message when application.s_getvalue_good_<ID>_name is undefined.
        pc.write("\r\n");
        }
         }
         else if((Operator.compare(IsDefined.call(pc, Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))).concat("_name"))) ,"NO")!=0?0:1)!=0)  {
        {
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd1426_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        Abort cftag=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort",0,"/var/www/html/ucc/f_sc_artifact.cfm:4");
        try{
        cftag.doStartTag();
        if(cftag.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
        finally{ ((PageContextImpl)pc).reuse(cftag); }
        }
         }
         }
         }
        pc.write("\r\n\r\n\r\n");
        pc.outputStart();
        try {
        // A body of 2 (buffered) from doStartTag makes initBody push a body. That is why the
        // finally pops only when startResult is not 1.
        Query query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/f_sc_artifact.cfm:9");
        try{
        query.hasBody(true);
        // The datasource comes from the unscoped DS variable; the result replaces any earlier
        // query named getgooduser.
        query.setDatasource(pc.us().get(this.keys[2]));
        query.setName("getgooduser");
         // The SQL text is built by writing into the tag body between initBody and popBody, so
         // every write in the do-loop becomes part of the statement.
         int startResult=query.doStartTag();
         if(startResult!=Tag.SKIP_BODY){
         pc.initBody(query,startResult);
         try{
         do{
        pc.write("\r\nselect ");
         if(ParameterExists.call(pc, "url.ID")) {
         // fall back to id 0 when the id is not numeric or contains a space
         if(((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)) ,"NO")!=0?0:1)==0 && !Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")?0:1)!=0)  {
        {
        // url.ID is overwritten in the URL scope itself, so every later read of url.ID on this
        // page sees 0.
        pc.urlScope().set(KeyConstants._ID,ConstantsDouble._0);
        }
         }
        // With url.ID 12, this writes a subquery aliased g12 that reads column g12 of user_good,
        // followed by a comma before the fixed column list. The ID is spliced into a column name,
        // which is why it has to be numeric.
        pc.write("(select g");
        // User-supplied values inside the query body go through writePSQ instead of write.
        pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
        pc.write(" from user_good where id=");
        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
        pc.write(") as g");
        pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
        pc.write(",");
         }
        // The tick, protection and planetcount columns are always selected; the protection and
        // planetcount checks further down depend on them.
        pc.write(" tick, protection,planetcount from `user` where id=");
        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
        pc.write("\r\n");
         } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
         }
         catch(Throwable t){
        // Any failure while the body is being written is passed to the tag's doCatch rather than
        // escaping directly.
        query.doCatch(t);
        }
         finally{
         if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
        query.doFinally();
        }
         }
        if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
        finally{ ((PageContextImpl)pc).reuse(query); }
        }
         finally{
         pc.outputEnd();
        }
        pc.write("\r\n");
         if(ParameterExists.call(pc, "url.ID")) {
        {
        // TEMPAMOUNT takes the first-row value of column g<ID>, for example getgooduser.g12; the
        // single-good row further down prints this value instead of re-evaluating it.
        pc.us().set(this.keys[4],Evaluate.call(pc,new Object[]{Caster.toString("getgooduser.g").concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))}));
        }
         }
        pc.write("\r\n\r\n\r\n");
         // Protection is compared with the time 30 minutes from now, and a later protection time
         // shows only the langd269 message. With protection ending in 45 minutes, the comparison
         // is positive and the listing is skipped.
         if((Operator.compare(pc.get(pc.us().getCollection(this.keys[5]), this.keys[6]),(Object)DateAdd.call(pc, "n",30.0D,Now.call(pc)))<=0?0:1)!=0)  {
        {
        pc.write("\r\n<b>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd269_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</b><Br><br>\r\n");
        }
         }
         else if((Operator.compare(pc.get(pc.us().getCollection(this.keys[5]), this.keys[7]),0.0D)!=0?0:1)!=0)  {
        {
        pc.write("\r\n<b>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd270_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("<Br><br>\r\n");
        }
         }
         else {
        {
        pc.write("\r\n\t\r\n");
         // When the form field NIC was posted, s_sc_artifact.cfm is included here, before the
         // listing query below is issued.
         if(ParameterExists.call(pc, "form.NIC")) {
        {
        pc.write("\r\n\t");
        pc.doInclude("s_sc_artifact.cfm", false);
        pc.write("\r\n");
        }
         }
        pc.write("\r\n\r\n");
         // Only when url.ID is absent is getgooduser re-run as a select from user_good, so the
         // loop below can read each g<n> column. With an ID, the query object from the first query
         // stays in use.
         if((Operator.compare(ParameterExists.call(pc, "url.ID") ,"NO")!=0?0:1)!=0)  {
        {
        pc.write("\r\n");
        pc.outputStart();
        try {
        Query query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/f_sc_artifact.cfm:26");
        try{
        query.hasBody(true);
        query.setDatasource(pc.us().get(this.keys[2]));
        query.setName("getgooduser");
         int startResult=query.doStartTag();
         if(startResult!=Tag.SKIP_BODY){
         pc.initBody(query,startResult);
         try{
         do{
        pc.write("\r\nselect ");
         if(ParameterExists.call(pc, "url.ID")) {
         if(((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)) ,"NO")!=0?0:1)==0 && !Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")?0:1)!=0)  {
        {
        pc.urlScope().set(KeyConstants._ID,ConstantsDouble._0);
        }
         }
        pc.write("g");
        pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
        }
         else {
        {
        // The star branch is the one that runs in practice, because this whole block is entered
        // only when url.ID is missing.
        pc.write("*");
        }
         }
        pc.write(" from user_good where id=");
        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[3])));
        pc.write(" \r\n");
         } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
         }
         catch(Throwable t){
        query.doCatch(t);
        }
         finally{
         if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
        query.doFinally();
        }
         }
        if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
        finally{ ((PageContextImpl)pc).reuse(query); }
        }
         finally{
         pc.outputEnd();
        }
        pc.write("\r\n");
        }
         }
        pc.write("\r\n\r\n");
         if(!ParameterExists.call(pc, "url.ID"))  {
        {
        pc.write("\r\n");
        // GOODLIST starts empty; the table below shows the "not available" row when it stays
        // empty.
        pc.us().set(this.keys[8],"");
        pc.write("\r\n");
         // collect every good the user owns at least one of
         Array arr=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(this.keys[9])),",");
         int lastrow=arr.size();
        // Each item is assigned to the variable i through a reference, and i is then read back
        // from the unscoped lookup inside the loop.
        VariableReference ref=VariableInterpreter.getVariableReference(pc,"i");
         for(int row=1;row<=lastrow;row++){
         ref.set(pc,arr.getE(row));
        {
        pc.write("\r\n");
         // Only goods whose g<i> value is greater than zero are kept. With g7=2, g8=0 and g9=1,
         // GOODLIST ends up as "7,9".
         if((Operator.compare(Evaluate.call(pc,new Object[]{Caster.toString("getgooduser.g").concat(Caster.toString(pc.us().get(KeyConstants._I)))}),0.0D)<=0?0:1)!=0)  {
        {
         // The first kept item is appended without a comma and later items with a leading comma,
         // which avoids a leading separator.
         if((Operator.compare(pc.us().get(this.keys[8]),"")!=0?0:1)!=0)  {
        {
        pc.us().set(this.keys[8],Caster.toString(pc.us().get(this.keys[8])).concat(Caster.toString(pc.us().get(KeyConstants._I))));
        }
         }
         else {
        {
        pc.us().set(this.keys[8],Caster.toString(pc.us().get(this.keys[8])).concat(",".concat(Caster.toString(pc.us().get(KeyConstants._I)))));
        }
         }
        }
         }
        pc.write("\r\n");
        }
         }
        pc.write("\r\n");
        }
         }
         else {
        {
        pc.write("\r\n");
        // With an ID, GOODLIST is just that ID, so the empty-list message cannot show for a
        // request that passed the earlier ID checks.
        pc.us().set(this.keys[8],pc.urlScope().get(KeyConstants._ID));
        pc.write("\r\n");
        }
         }
        pc.write("\r\n\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=50%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\r\n");
         if((Operator.compare(pc.us().get(this.keys[8]),"")!=0?0:1)!=0)  {
        {
        pc.write("\r\n<tr class=tb1><td align=center>\r\n<br>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_f_sc_artifact_na"})));
        pc.write("<Br><br>\r\n</td></tr>\r\n");
        }
         }
         else {
        {
        pc.write("\r\n<tr class=tb0><td nowrap>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc630_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</td><Td width=1% align=center class=fsg>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc631_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</td><td nowrap align=right>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_f_sc_artifact_Instores"})));
        pc.write("</td></tr>\r\n");
         if(!ParameterExists.call(pc, "url.ID")) {
        {
        pc.write("\r\n");
        // RC counts the rendered rows from 1 and makes each row id unique.
        pc.us().set(this.keys[12],ConstantsDouble._0);
        pc.write("\r\n");
         Array arr=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(this.keys[8])),",");
         int lastrow=arr.size();
        VariableReference ref=VariableInterpreter.getVariableReference(pc,"i");
         for(int row=1;row<=lastrow;row++){
         ref.set(pc,arr.getE(row));
        // plusRef increments RC stored in the variable scope; the first row gets the id n_201, the
        // second n_202.
        pc.us().set(this.keys[12],Operator.plusRef(pc.us().get(this.keys[12]),ConstantsDouble._1));
        pc.write("\r\n<tr class=tb1 id=\"n_20");
        pc.write(Caster.toString(pc.us().get(this.keys[12])));
        pc.write("\" onmouseover=\"NLcso('n_20");
        pc.write(Caster.toString(pc.us().get(this.keys[12])));
        pc.write("');\" onmouseout=\"NLcso2('n_20");
        pc.write(Caster.toString(pc.us().get(this.keys[12])));
        pc.write("');\" onclick=\"");
        // The onclick handler starts with the raw FRJ2 value and then sets document.location to
        // the same target as the row's link.
        pc.write(Caster.toString(pc.us().get(this.keys[13])));
        pc.write("document.location='");
        pc.write(Caster.toString(pc.us().get(this.keys[10])));
        pc.write("?");
        // RANURL is escaped for JavaScript and then for HTML, because it lands in a quoted JS
        // string inside an HTML attribute. The href further down only needs HTML escaping.
        pc.write(HTMLEditFormat.call(pc, JSStringFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[11])))));
        pc.write("f=sc_artifact&id=");
        pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
        pc.write("';\"><Td><a href=\"");
        pc.write(Caster.toString(pc.us().get(this.keys[10])));
        pc.write("?");
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[11]))));
        pc.write("f=sc_artifact&id=");
        pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
        pc.write("\" ");
        pc.write(Caster.toString(pc.us().get(this.keys[14])));
        pc.write(">");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.us().get(KeyConstants._I)))).concat("_name"))})));
        pc.write("</a></td><Td align=center class=fsg>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.us().get(KeyConstants._I)))).concat("_value"))})));
        pc.write("</td><Td align=right>");
        // The amount comes from column g<i> of the user_good query that was run because url.ID is
        // absent.
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("getgooduser.g").concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
        pc.write("</td></tr>\r\n");
         }
        pc.write("\r\n");
        }
         }
         else {
        {
        pc.write("\r\n");
         // The same 7 to 70 range is checked again; if it fails, the table keeps only its header
         // row.
         if(((IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)) && (Operator.compare(pc.urlScope().get(KeyConstants._ID),7.0D)<0?0:1)!=0?1:0)!=0 && (Operator.compare(pc.urlScope().get(KeyConstants._ID),70.0D)>0?0:1)!=0?1:0)!=0)  {
        {
        // i is set from url.ID here; the help link in the detail section further down also reads
        // i.
        pc.us().set(KeyConstants._I,pc.urlScope().get(KeyConstants._ID));
        pc.write("\r\n<tr class=tb1><Td nowrap><a href=\"");
        pc.write(Caster.toString(pc.us().get(this.keys[10])));
        pc.write("?");
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[11]))));
        pc.write("f=sc_artifact&id=");
        pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
        pc.write("\">");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.us().get(KeyConstants._I)))).concat("_name"))})));
        pc.write("</a></td><Td align=center>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.us().get(KeyConstants._I)))).concat("_value"))})));
        pc.write("</td><Td align=right>");
         if(ParameterExists.call(pc, "TEMPAMOUNT")) {
        {
        pc.write(Caster.toString(pc.us().get(this.keys[4])));
        }
         }
         else {
        {
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("getgooduser.g").concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
        }
         }
        pc.write("</td></tr>\r\n");
        }
         }
        pc.write("\r\n");
        }
         }
        pc.write("\r\n\r\n");
        }
         }
        pc.write("\r\n</table></td></tr></table>\r\n<table width=50%><tr><td align=right class=fs><font class=black> &nbsp; <a href=\"");
        pc.write(Caster.toString(pc.us().get(this.keys[10])));
        pc.write("?");
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[11]))));
        // The f=sc_artifact2 link is written in both the list view and the detail view.
        pc.write("f=sc_artifact2\">");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc632_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</a> &nbsp; </font></td></tr></table>\r\n\r\n");
         if((Operator.compare(ParameterExists.call(pc, "url.ID") ,"NO")!=0?0:1)!=0)  {
        {
        pc.write("\r\n\r\n");
         // The box appears when at least one of E47 and E55 is above zero. For example, E47=0 and
         // E55=3 shows the box with only the E55 row.
         if(((Operator.compare(pc.get(pc.us().getCollection(this.keys[5]), this.keys[15]),0.0D)<=0?0:1)==0 && (Operator.compare(pc.get(pc.us().getCollection(this.keys[5]), this.keys[16]),0.0D)<=0?0:1)==0?0:1)!=0)  {
        {
        pc.write("\r\n<img src=");
        pc.write(Caster.toString(pc.us().get(this.keys[1])));
        pc.write("sp_.gif height=8><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 onmouseover=\"ddm(this, event, '");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd348_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("',-80);\" onmouseout=\"delayhidemenu();\"><td align=center class=fs>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc9_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</td><td class=fs>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc10_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</td></tr>\r\n");
         if((Operator.compare(pc.get(pc.us().getCollection(this.keys[5]), this.keys[15]),0.0D)<=0?0:1)!=0)  {
        {
        pc.write("<tr class=tb1 align=right><td class=fs>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc11_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</td><td class=fs>");
        // In the NumberFormat mask, the underscores pad with spaces and the commas group
        // thousands; Trim then strips the padding before output.
        pc.write(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(this.keys[5]), this.keys[15]),"_,_,_,_,_,_,_,_")));
        pc.write("</td></tr>");
        }
         }
        pc.write("\r\n");
         if((Operator.compare(pc.get(pc.us().getCollection(this.keys[5]), this.keys[16]),0.0D)<=0?0:1)!=0)  {
        {
        pc.write("<tr class=tb1 align=right><td class=fs>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc12_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</td><td class=fs>");
        pc.write(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(this.keys[5]), this.keys[16]),"_,_,_,_,_,_,_,_")));
        pc.write("</td></tr>");
        }
         }
        pc.write("\r\n</table></td></tr></table>\r\n");
        }
         }
        pc.write("\r\n\r\n");
        }
         }
         else {
        {
        pc.write("\r\n\r\n&nbsp;\r\n<table cellspacing=0 cellpadding=4 class=tranbox width=65%><tR class=tranbox2><td class=fs>\r\n");
        // The detail view reads the _detail entry for the raw url.ID value; the earlier checks
        // have already confirmed that a _name entry exists for that ID.
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))).concat("_detail"))})));
        pc.write("\r\n");
         // The extra _dowhat section shows only when session PREMIUMFLAG is at least 1 and the
         // evaluated _dowhat text is non-empty.
         if((Operator.compare(pc.sessionScope().get(this.keys[17]),1.0D)<0?0:1)!=0 && (Operator.compare(Len.call(pc, Evaluate.call(pc,new Object[]{Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))).concat("_dowhat"))})),0.0D)<=0?0:1)!=0)  {
        {
        pc.write("<br><img src=");
        pc.write(Caster.toString(pc.us().get(this.keys[1])));
        pc.write("sp_.gif height=5><br><u>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc2656_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("</u><br>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))).concat("_dowhat"))})));
        }
         }
        pc.write("\r\n</td></tr></table>\r\n&nbsp;\r\n<table><tr><td>\r\n");
         // The back-link box is written only when FRB1 is empty.
         if((Operator.compare(Len.call(pc, pc.us().get(this.keys[18])),0.0D)!=0?0:1)!=0)  {
        {
        pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1 ");
        // The cf_nicelink custom tag is used without a body; its href attribute joins FRF, "?",
        // the RANURL value passed through urlPart of the forum page class, and "f=sc_artifact".
        CFTag cftag=(CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_",1,"/var/www/html/ucc/f_sc_artifact.cfm:86");
        try{
        cftag.setAppendix("nicelink");
        cftag.hasBody(false);
        // The attribute is set through setDynamicAttribute with a null namespace, so the key
        // reaches the custom tag as a plain href attribute.
        cftag.setDynamicAttribute(null,KeyConstants._href,Caster.toString(pc.us().get(this.keys[10])).concat("?").concat(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[11]))).concat("f=sc_artifact"));
        cftag.doStartTag();
        if(cftag.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
        finally{ ((PageContextImpl)pc).reuse(cftag); }
        pc.write("><Td> &nbsp; <a href=\"");
        pc.write(Caster.toString(pc.us().get(this.keys[10])));
        pc.write("?");
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[11]))));
        pc.write("f=sc_artifact\">");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_f_sc_artifact_back"})));
        pc.write("</a> &nbsp; </td></tr></table></td></tr></table>\r\n");
        }
         }
        pc.write("\r\n</td><td> &nbsp; </td><td>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><form action=\"");
        pc.write(Caster.toString(pc.us().get(this.keys[10])));
        pc.write("?");
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[11]))));
        pc.write("f=sc_artifact&id=");
        // The form posts back to the same page with the current url.ID, so on submit the NIC
        // branch near the top includes s_sc_artifact.cfm for that good.
        pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
        pc.write("\" method=post><td>&nbsp;");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langc633_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("&nbsp;</td><td><input type=text name=nic size=10 value=\"");
         if(ParameterExists.call(pc, "form.NIC")) {
        {
        // A previously posted NIC value is put back into the input, escaped with HTMLEditFormat
        // because it sits inside an attribute.
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.formScope().get(this.keys[19]))));
        }
         }
        pc.write("\"></td><td><input type=submit value=\"");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd272_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("\"></td></form></tr>\r\n</table></td></tr></table>\r\n\r\n</td></tr></table>\r\n<br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br>\r\n<a href=/wiki/?/v/Artifacts_List#");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Caster.toString(Caster.toString("application.s_getvalue_good_").concat(Caster.toString(pc.us().get(KeyConstants._I)))).concat("_value"))})));
        pc.write("Artifacts target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(this.keys[1])));
        pc.write("b_arrowright.gif> Artifacts List </a><br>\r\n</td></tr></table>\r\n");
        }
         }
        pc.write("\r\n\r\n");
        }
         }
        pc.write("\r\n\r\n<br><br>\r\n\r\n");
         // The langd271 note appears only on the list view; the help-topic footer below is written
         // in every case that reaches this point.
         if((Operator.compare(ParameterExists.call(pc, "url.ID") ,"NO")!=0?0:1)!=0)  {
        {
        pc.write("\r\n<table cellpadding=2 class=tranbox width=60%>\r\n<tr class=tranbox2><td class=fsg>\r\n<font class=tb0>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString("application.langd271_").concat(Caster.toString(pc.us().get(this.keys[0])))})));
        pc.write("\r\n</td></tr></table>\r\n");
        }
         }
        pc.write("\r\n<br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Artifacts target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(this.keys[1])));
        pc.write("b_arrowright.gif> Artifacts</a></td></tr></table><br>\r\n");
        }
        finally {
// outputEnd in the finally block balances the outputStart at the top, even when an abort exception
// or another exception leaves the page early.
pc.outputEnd();
}
         
        return null;
      }
    
  /**
   * There are no user-defined functions to dispatch to, so every index returns null.
   */
  public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
    
      return null;
      }
    
  public final void threadCall(PageContext pc, int threadIndex) throws Throwable{
  
  }
  
  /**
   * With no function arguments declared, the caller's default is returned unchanged.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {return defaultValue;}
  /**
   * The position of each key is its index in the keys field, for example DS at 2, USERID at 3,
   * GOODLIST at 8 and NIC at 19. Reordering or inserting entries would make call read the wrong
   * variables.
   */
  private final void initKeys() {
    this.keys=new Collection.Key[]{
    KeyImpl.intern("XW"),
    KeyImpl.intern("IDIR"),
    KeyImpl.intern("DS"),
    KeyImpl.intern("USERID"),
    KeyImpl.intern("TEMPAMOUNT"),
    KeyImpl.intern("GETGOODUSER"),
    KeyImpl.intern("PROTECTION"),
    KeyImpl.intern("PLANETCOUNT"),
    KeyImpl.intern("GOODLIST"),
    KeyImpl.intern("S_GETVALUE_GOOD_LIST"),
    KeyImpl.intern("FRF"),
    KeyImpl.intern("RANURL"),
    KeyImpl.intern("RC"),
    KeyImpl.intern("FRJ2"),
    KeyImpl.intern("FRB2"),
    KeyImpl.intern("E47"),
    KeyImpl.intern("E55"),
    KeyImpl.intern("PREMIUMFLAG"),
    KeyImpl.intern("FRB1"),
    KeyImpl.intern("NIC")
    };
  }
}
