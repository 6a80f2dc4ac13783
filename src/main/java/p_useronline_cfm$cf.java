/*
 * Renders a paged list of players online. It normalises the url.page, form.CLUSTER and form.NIC
 * inputs, runs one query against user_online into the variable online, then writes a search form
 * followed by the result rows and previous/next links. The chosen cluster is kept across requests
 * in the client scope as FORMCLUSTER. Each rendered row stores its id in LASTID, which becomes the
 * page value of the next-page link so the following request fetches larger ids. Lookups go through
 * the positional keys array built by initKeys, so its order must match the indices used in call.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class p_useronline_cfm$cf extends PageImpl {
  private final ImportDefintion[] imports;
  private CIPage[] subs;
  /**
   * Positional keys filled by initKeys. Index 0 is CLUSTER, 2 is NIC, 5 is PAGE, 8 is ONLINE, 9 is
   * DICKCLUSTER and 10 is LASTID, and call reads each by index.
   */
  private Collection.Key[] keys;

  public p_useronline_cfm$cf(PageSource source) {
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

  public final long getSourceLastModified() {
    return 1584327810266l;
  }

  public final long getSourceLength() {
    return 4280l;
  }

  public final long getCompileTime() {
    return 1586422427718l;
  }

  public final int getHash() {
    return 2046782077;
  }

  public final Object call(PageContext pageContext) throws Throwable {
    
    //Parâmetro
    Object page=VariableInterpreter.getVariableEL(pageContext,"url.page",NullSupportHelper.NULL(pageContext));
    boolean hasPage=true;
    // Identity check against the NULL sentinel that getVariableEL returns when url.page is
    // undefined.
    if(NullSupportHelper.NULL(pageContext)==page){
      hasPage=false;
      Object defaultValue;
// The default is the empty string, so a request without url.page continues with page set to "".
// That value is not numeric, which later selects the id>0 filter.
if((defaultValue="")==null)throw new ExpressionException("The required parameter ["+"url.page"+"] was not provided.");
  page=defaultValue;
    }
    ((PageContextImpl)pageContext).subparam("any","url.page",page,Double.NaN,Double.NaN,null,-1,!hasPage);
    
    //Se cluster vazio
    pageContext.write("\r\n");
    // With no posted cluster, the value saved by an earlier request in client.FORMCLUSTER is
    // restored, or "" is used. Later code can then read form.CLUSTER without checking that it
    // exists.
    if(Operator.compare(ParameterExists.call(pageContext,"form.CLUSTER"),"NO")==0){
      pageContext.write("\r\n\t");
      if(ParameterExists.call(pageContext,"client.FORMCLUSTER")){
        pageContext.write("\r\n\t\t");
        pageContext.formScope().set(keys[0],pageContext.clientScope().get(keys[1]));
        pageContext.write("\r\n\t");
      }
      else{
        pageContext.write("\r\n\t\t");
        pageContext.formScope().set(keys[0],"");
        pageContext.write("\r\n\t");
      }
      pageContext.write("\r\n");
    }
    else{
      pageContext.write("\r\n\t");
      // A posted cluster is saved so that later requests without the field, such as next-page
      // links, keep the same filter.
      pageContext.clientScope().set(keys[1],pageContext.formScope().get(keys[0]));
      pageContext.write("\r\n");
    }
    
    pageContext.write("\r\n\r\n");
    pageContext.outputStart();
    try {
      pageContext.write("<br><font class=ft>Players Online</font><br><br>");
    }
    finally {
      pageContext.outputEnd();
    }
    
    pageContext.write("\r\n\r\n");
    if(ParameterExists.call(pageContext,"form.NIC")){
      pageContext.write("\r\n\t");
      if(Operator.compare(pageContext.formScope().get(keys[2]),"")==0){
        pageContext.write("\r\n\t");
      }
      else if(!(!IsNumeric.call(pageContext,pageContext.formScope().get(keys[2]))&&Operator.compare(Len.call(pageContext,pageContext.formScope().get(keys[2])),3.0D)>=0)){
        pageContext.write("\r\n\t\t");
        if(Operator.compare(Len.call(pageContext,pageContext.formScope().get(keys[2])),3.0D)<0){
          pageContext.write("\r\n\t\t");
          pageContext.outputStart();
          try {
            pageContext.write("<br>&nbsp;<table width=250 style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd1045_"+Caster.toString(pageContext.us().get(keys[3]))})));
            pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>");
          }
          finally {
            pageContext.outputEnd();
          }
          pageContext.write("\r\n\t\t");
        }
        pageContext.write("\r\n\t\t");
        // An empty NIC makes the query below skip the name filter and makes the empty-result
        // branch use the non-search messages.
        pageContext.formScope().set(keys[2],"");
        pageContext.write("\r\n\t");
      }
      pageContext.write("\r\n");
    }
    else{
      pageContext.write("\r\n\t");
      // Setting NIC to "" when it was not posted lets all later comparisons against "" run without
      // an existence check.
      pageContext.formScope().set(keys[2],"");
      pageContext.write("\r\n");
    }
    
    pageContext.write("\r\n\r\n");
    pageContext.outputStart();
    try {
      
      {
        // Borrows a pooled Query tag; the outer finally returns it with reuse after doEndTag.
        Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/p_useronline.cfm:26");
        try {
          query.hasBody(true);
          // The datasource comes from the variable DS, and setName makes the result available
          // afterwards as the variable online.
          query.setDatasource(pageContext.us().get(keys[4]));
          query.setName("online");
          int startResult=query.doStartTag();
          // 0 = skip body
          if(startResult!=Tag.SKIP_BODY){
            // Text written between initBody and popBody is captured as the tag body, so the writes
            // below form the SQL statement.
            pageContext.initBody(query,startResult);
            try {
              while(true){
                
                pageContext.write("select cluster as dickcluster,id,nic from user_online where ");
                // A numeric url.page restricts rows to ids above it, so page 30 writes "id>30".
                // The default empty page is not numeric and writes "id>0" instead.
                if(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[5]))) {
                  if(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[5]))&&Operator.nct(pageContext.urlScope().get(keys[5])," ")) {
                    pageContext.write("id>");
                    pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[5])));
                    pageContext.write(" ");
                  }
                } else 
                  pageContext.write("id>0 ");
                  
                // Adds a substring match on nic when the validated NIC is non-empty; "bob" becomes
                // nic like '%bob%'.
                if(Operator.compare(pageContext.formScope().get(keys[2]),"")!=0){
                  pageContext.write("and nic like '%");
                  pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[2])));
                  pageContext.write("%' ");
                }
                // The cluster filter applies only when the value is non-empty and numeric. For
                // example, "3" writes "and cluster=3", while "" adds nothing.
                if(Operator.compare(Len.call(pageContext,pageContext.formScope().get(keys[0])),0D)>0&&IsNumeric.call(pageContext,pageContext.formScope().get(keys[0]))){
                  pageContext.write("and cluster=");
                  pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[0])));
                  pageContext.write(" ");
                }
              // Ascending id order with a 15-row limit gives pages of at most 15. This matches the
              // 15-row threshold for the next-page link and lets LASTID end on the highest id
              // shown.
              pageContext.write(" order by id asc limit 0,15");
                // 2 = evaluate body again
                if(query.doAfterBody()!=IterationTag.EVAL_BODY_AGAIN)break;
              }
            }
            catch(Throwable t){
              // Any error while building the body goes to the tag's doCatch; popBody and doFinally
              // still run in the finally block.
              query.doCatch(t);
            }
            finally {
              // 1 = body included without a buffer
              if(startResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
              query.doFinally();
            }
          }
          // 5 = skip the rest of the page
          if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
        finally {
          ((PageContextImpl)pageContext).reuse(query);
        }
      }
    }
    finally {
      pageContext.outputEnd();
    }
    
    pageContext.write("\r\n\r\n");
    pageContext.outputStart();
    try {
      pageContext.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=i.cfm?p=useronline method=post>\r\n<tr class=tb0><td colspan=2 align=center class=fs>");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1966_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write("</td></tr>\r\n<tr class=tb0><td class=fs>&nbsp;");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1985_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write("&nbsp;</td><td class=fs>&nbsp;<input type=text name=nic size=10 class=pic>&nbsp;</td></tr>\r\n<tr class=tb0><td class=fs>&nbsp;");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1991_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write("&nbsp;</td><td class=fs>&nbsp;<select name=cluster class=pic>");
      // When a cluster is already chosen, it is offered first, followed by a blank option, but
      // only if the application scope has a detail entry for it.
      if(Operator.compare(pageContext.formScope().get(keys[0]),"")!=0){
        // The key is built from the cluster value; cluster "3" looks up ea_cluster3_detail. The
        // default of null makes a missing entry skip the option instead of raising an error.
        Object clusterDetail=pageContext.applicationScope().get(KeyImpl.init("ea_cluster"+Caster.toString(pageContext.formScope().get(keys[0]))+"_detail"),null);
        if(clusterDetail!=null){
          pageContext.write("<option value=\"");
          // The option value is HTML-escaped because it comes from form or client input.
          pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.formScope().get(keys[0]))));
          pageContext.write("\">");
          pageContext.write(Caster.toString(clusterDetail));
          pageContext.write("</option><option value=></option>");
        }
      }
      pageContext.write("<option value=>");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2004_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write("</option>");
      // Each non-empty item of EA_CLUSTER_LIST is assigned to i in turn through indexRef.
      Array array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.applicationScope().get(keys[6])),",");
int size=array.size();
VariableReference indexRef=VariableInterpreter.getVariableReference(pageContext,"i");
for(int index=1;index<=size;index++){
indexRef.set(pageContext,array.getE(index));
        // us().get(KeyConstants._I) reads back the i set on the previous line. A cluster is listed
        // only when application.ea_cluster<i>_cap is not empty; Evaluate raises an error if that
        // entry is missing.
        if(Operator.compare(Evaluate.call(pageContext,new Object[]{"application.ea_cluster"+Caster.toString(pageContext.us().get(KeyConstants._I))+"_cap"}),"")!=0){
          pageContext.write("<option value=");
          pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._I)));
          pageContext.write(">");
          pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.ea_cluster"+Caster.toString(pageContext.us().get(KeyConstants._I))+"_detail"})));
          pageContext.write("</option>");
        }
}
      pageContext.write("</select>&nbsp;</td></tr>\r\n\r\n<tr class=tb1><td></td><td>&nbsp;<input type=submit value=\" ");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2005_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write(" \">&nbsp;</td></tr>\r\n</table></td></tr></form></table>\r\n<img src=");
      pageContext.write(Caster.toString(pageContext.us().get(keys[7])));
      pageContext.write("sp_.gif height=5><br>\r\n<table><tr><td align=right>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
      // Reads the row count of the query stored as online by the cfquery tag above.
      if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[8])),0D)==0){
        pageContext.write("\r\n");
        // A non-empty NIC means a name search found nothing, so the langc2008 entry is shown.
        if(Operator.compare(pageContext.formScope().get(keys[2]),"")!=0){
          pageContext.write("<tr class=tb1><td valign=center  class=fs>&nbsp;<br>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2008_"+Caster.toString(pageContext.us().get(keys[3]))})));
          pageContext.write("<br>&nbsp;</td></tr>\r\n");
        }
        else {
        pageContext.write("<tr class=tb1><td align=center class=fs>&nbsp;<br>");
                // Without a search, a non-empty url.page shows langc2009, and a first request with
                // no page shows langc2010 and langc2011.
                if(Operator.compare(pageContext.urlScope().get(keys[5]),"")!=0){
        pageContext.write("  &nbsp; &nbsp; ");
        pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2009_"+Caster.toString(pageContext.us().get(keys[3]))})));
        pageContext.write("  &nbsp; &nbsp; ");
                }
        else {
        pageContext.write(" &nbsp; &nbsp; ");
        pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2010_"+Caster.toString(pageContext.us().get(keys[3]))})));
        pageContext.write(" &nbsp; &nbsp; <br> &nbsp; &nbsp; ");
        pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2011_"+Caster.toString(pageContext.us().get(keys[3]))})));
        pageContext.write("  &nbsp; &nbsp; ");
        }
        pageContext.write("<br>&nbsp;</td></tr>\r\n");
        }
        pageContext.write("\r\n");
      }
      else {
      pageContext.write("\r\n<tr class=tb0 align=center><td class=fs>");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1991_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write("</td><td width=150 class=fs>&nbsp;");
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1985_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write("&nbsp;</td></tr>\r\n");
      // Saves the query's current row for this page context so the finally block can restore it
      // after the loop.
      lucee.runtime.type.Query query=pageContext.getQuery("online");
      int id=pageContext.getId();
      int currentrow=query.getCurrentrow(id);
      if(query.getRecordcount()>0){
        int startRow=1;
        NumberIterator it=NumberIterator.load(startRow,query.getRecordcount());
        // addQuery makes the columns dickcluster, nic and id resolve through us() while looping,
        // which the lookups below depend on.
        pageContext.us().addQuery(query);
        int row=startRow-1;
        try{
          while(it.isValid(row+1)&&query.go(it.current(),id)){
            row=it.current();
    pageContext.write("\r\n<tr class=tb1><td class=fs>&nbsp;");
    // The dickcluster alias from the SELECT names the cluster whose ea_cluster<N>_detail label is
    // shown.
    pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.ea_cluster"+Caster.toString(pageContext.us().get(keys[9]))+"_detail"})));
    pageContext.write("&nbsp;</td><td class=fs>&nbsp;");
    pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
    pageContext.write("&nbsp;</td></tr>\r\n");
            // LASTID is overwritten on every row, so after the loop it holds the last row's id.
            // With ascending order that is the largest id, for example 30 for rows 16 to 30.
            pageContext.us().set(keys[10],pageContext.us().get(KeyConstants._ID));
            pageContext.write("\r\n");
          }
        }
        finally{
          // Restores the row pointer, drops the query from the lookup scope and releases the
          // pooled iterator even if rendering a row throws.
          query.go(currentrow,id);
          pageContext.us().removeQuery();
          NumberIterator.release(it);
        }
      }
      pageContext.write("\r\n");
      }
      pageContext.write("\r\n</table></td></tr></table>\r\n<font class=fs>");
      // A non-empty url.page means this is not the first page, so the previous link goes back in
      // browser history; otherwise italic text is written.
      if(Operator.compare(pageContext.urlScope().get(keys[5]),"")!=0){
      pageContext.write("<a href=javascript:history.go(-1)>");
      }
      else{
      pageContext.write("<i>");
      }
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2012_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write("</i></a> | ");
      // The next link is written only when a full page of 15 rows came back. For example, 15 rows
      // ending at id 30 link to page=30, while 12 rows write italic text.
      if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[8])),15D)>=0){
      pageContext.write("<a href=i.cfm?p=useronline&page=");
      pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
      pageContext.write(">");
      }
      else{
      pageContext.write("<i>");
      }
      pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2013_"+Caster.toString(pageContext.us().get(keys[3]))})));
      pageContext.write("</i></a> &nbsp;</font>\r\n</td></tr></table>\r\n");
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
   // Eleven keys are interned in a fixed order. Inserting or reordering an entry shifts every
   // keys[n] used in call.
   this.keys=new Collection.Key[11];
   int index=0;
   this.keys[index++]=KeyImpl.intern("CLUSTER");
   this.keys[index++]=KeyImpl.intern("FORMCLUSTER");
   this.keys[index++]=KeyImpl.intern("NIC");
   this.keys[index++]=KeyImpl.intern("XW");
   this.keys[index++]=KeyImpl.intern("DS");
   this.keys[index++]=KeyImpl.intern("PAGE");
   this.keys[index++]=KeyImpl.intern("EA_CLUSTER_LIST");
   this.keys[index++]=KeyImpl.intern("IDIR");
   this.keys[index++]=KeyImpl.intern("ONLINE");
   this.keys[index++]=KeyImpl.intern("DICKCLUSTER");
   this.keys[index++]=KeyImpl.intern("LASTID");
  }
}
