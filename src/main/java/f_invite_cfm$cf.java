/*
 * Renders an invite page in the output buffer: a ranked table of up to 20 recently active users
 * sorted by click count, a text block from a cached row, and a form that posts e‑mail addresses
 * back with f=invite. Values come from the undefined scope (pc.us()), the URL scope and the
 * application scope, looked up through the Collection.Key entries that initKeys builds. Each query
 * and lock tag is borrowed from the page context, run through its start/body/end lifecycle, and
 * returned in a finally block. Localized labels are read by evaluating application variable names
 * built from a language suffix held in XW.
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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class f_invite_cfm$cf extends PageImpl {

  /**
   * Interned lookup keys addressed by position, so keys[i] always means the i‑th name listed in
   * initKeys; reordering that list silently changes which variable every lookup in call reads.
   */
  private Collection.Key[] keys;

  /**
   * Empty because the page declares no imports.
   */
  private final ImportDefintion[] imports;
  private CIPage[] subs;

  public f_invite_cfm$cf(PageSource ps) {
    // initKeys must run first, because call indexes into keys and would hit a NullPointerException
    // if the array were never built.
    initKeys();imports=new ImportDefintion[0];
    this.udfs = new UDFProperties[0];
    
    this.setPageSource(ps);
    
    
  }
  /**
   * These getters return fixed constants that the runtime reads as metadata about this page; none
   * of them affects rendering.
   */
  public final long getVersion(){return -3667992527742311643L;}
public final ImportDefintion[] getImportDefintions() {    return new ImportDefintion[0];}
public final long getSourceLastModified(){return 1584318746020L;}
public final long getSourceLength(){return 5907;}
public final long getCompileTime(){return 1586476504264L;}
public final int getHash(){return -1413101888;}
  /**
   * Writes the page in order: it sets FRFLAG, then produces the ranked user table, the cached text
   * and the invite form; it returns null because the page result is the written output.
   */
  public final Object call(PageContext pc) throws Throwable {
    // FRFLAG is 0 when FRB1 is empty, otherwise 1
    if((Operator.compare(pc.us().get(keys[0]),"")!=0?false:true)) {
      pc.us().set(keys[1],ConstantsDouble._0);
      pc.write("\r\n");
    }
    else {
      pc.us().set(keys[1],ConstantsDouble._1);
      pc.write("\r\n");
    }
    pc.write("\r\n\r\n\r\n");
    // Each outputStart is paired with an outputEnd in a finally block, so output state is restored
    // even when a query, lock or Evaluate call throws.
    pc.outputStart();
    try{
          pc.write("\r\n\r\n");
          pc.outputStart();
          try{
              {
              // The tag instance is borrowed from the page context and handed back by reuse in the
              // finally block, so it is returned on both normal and exceptional exits.
              lucee.runtime.tag.Query tag_lucee_runtime_tag_Query = (lucee.runtime.tag.Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_invite.cfm:8");
              try {
                tag_lucee_runtime_tag_Query.hasBody(true);
                // The datasource is whatever DS holds in the undefined scope, and the result is
                // stored under the name cc for the LIST1 read further down.
                tag_lucee_runtime_tag_Query.setDatasource(pc.us().get(keys[2]));
                tag_lucee_runtime_tag_Query.setName("cc");
                int startTag = tag_lucee_runtime_tag_Query.doStartTag();
                // With SKIP_BODY the SQL body is never written, so the tag runs with no statement
                // text.
                if(startTag!=Tag.SKIP_BODY) {
                  pc.initBody(tag_lucee_runtime_tag_Query,startTag);
                  try{
                    do {
                      pc.write("select list1 from cluster_cache where id=8");
                    }while(tag_lucee_runtime_tag_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    
                  }catch(Throwable __t){
                    tag_lucee_runtime_tag_Query.doCatch(__t);
                  }
                  finally {
                    // popBody runs only when the body was buffered, meaning startTag was not
                    // EVAL_BODY_INCLUDE; this keeps initBody and popBody balanced.
                    if(startTag!=Tag.EVAL_BODY_INCLUDE)
                      pc.popBody();
                    tag_lucee_runtime_tag_Query.doFinally();
                  }
                }
                // SKIP_PAGE from doEndTag stops the rest of the page by throwing a page-scoped
                // Abort.
                if(tag_lucee_runtime_tag_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
              }finally {
                ((PageContextImpl)pc).reuse(tag_lucee_runtime_tag_Query);
              }
              }
          }
          finally {
            pc.outputEnd();
          }
          pc.write("\r\n\r\n<b>");
          // The label name is concatenated from a fixed prefix and the value of XW; for example,
          // XW = "en" evaluates application.langc1524_en.
          pc.write(Caster.toString((
            Evaluate.call(pc,new Object[]{
              "application.langc1524_"+Caster.toString(pc.us().get(keys[3]))}
            ))));
          pc.write("</b><br><br><br>\r\n\r\n<table align=center><tr valign=top><td align=center>\r\n\r");
          pc.write("\n");
          pc.outputStart();
          try{
              { 
              // Query t is stored for the row loop below, and that loop reads its columns (ID,
              // NIC, FEDTAG, FEDID, CLICK) as plain variables.
              lucee.runtime.tag.Query tag_lucee_runtime_tag_Query = (lucee.runtime.tag.Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_invite.cfm:14");
              try {
                tag_lucee_runtime_tag_Query.hasBody(true);
                tag_lucee_runtime_tag_Query.setDatasource(pc.us().get(keys[2]));
                tag_lucee_runtime_tag_Query.setName("t");
                int startTag = tag_lucee_runtime_tag_Query.doStartTag();
                if(startTag!=Tag.SKIP_BODY) {
                  pc.initBody(tag_lucee_runtime_tag_Query,startTag);
                  try{
                    do {
                      pc.write("select id,nic,fedtag,fedid,click from `user` u where lastaccess>");
                      // The cutoff is now minus 14 days. If today is the 20th, only users whose
                      // lastaccess is later than the 6th of the same month are returned. The value
                      // goes through writePSQ, the writer used for values placed inside query
                      // text.
                      pc.writePSQ(Caster.toString(DateAdd.call(pc,"d",-14D,Now.call(pc))));
                      pc.write(" order by click desc LIMIT 20");
                    }while(tag_lucee_runtime_tag_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    
                  }catch(Throwable __t){
                    tag_lucee_runtime_tag_Query.doCatch(__t);
                  }
                  finally {
                    if(startTag!=Tag.EVAL_BODY_INCLUDE)
                      pc.popBody();
                    tag_lucee_runtime_tag_Query.doFinally();
                  }
                }
                if(tag_lucee_runtime_tag_Query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
              }finally {
                ((PageContextImpl)pc).reuse(tag_lucee_runtime_tag_Query);
              }
              }
          }
          finally {
            pc.outputEnd();
          }
          pc.write("\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r");
          pc.write("\n<tr class=tb0 align=center><td><font class=fsg>#</td><td colspan=2>&nbsp;");
          pc.write(Caster.toString((
            Evaluate.call(pc,new Object[]{
              "application.langc1525_"+Caster.toString(pc.us().get(keys[3]))}
            ))));
          pc.write("&nbsp;</td><td>&nbsp;");
          pc.write(Caster.toString((
            Evaluate.call(pc,new Object[]{
              "application.langc1526_"+Caster.toString(pc.us().get(keys[3]))}
            ))));
          pc.write("&nbsp;</td></tr>\r\n");
          {
          // one table row per user of query "t"
          lucee.runtime.type.Query tQuery=pc.getQuery("t");
          int pcId=pc.getId();
          // The current row is saved so the finally block can restore the query's cursor after the
          // loop moves it.
          int savedRow=tQuery.getCurrentrow(pcId);
          if(tQuery.getRecordcount()>0) {
          NumberIterator rowIterator=NumberIterator.load(1, tQuery.getRecordcount());
          // Pushing t onto the undefined scope is what makes pc.us().get(ID), NIC, CLICK and
          // CURRENTROW resolve to the current row's columns inside the loop.
          pc.us().addQuery(tQuery);
          int currentRow=0;
          try {
          // The loop walks rows 1 to recordcount and stops early if go() cannot move to a row;
          // when the query is empty it skips the loop entirely.
          while(rowIterator.isValid(currentRow+1) && tQuery.go(rowIterator.current(),pcId)) {
          currentRow=rowIterator.current();
            pc.write("\r\n<tr class=tb1><td class=fs nowrap width=1 align=center>&nbsp;");
            // The condition is true when CURRENTROW <= 5. Row 5 gets the highlight colour and row
            // 6 does not, so the top five ranks stand out.
            if((Operator.compare(pc.us().get(KeyConstants._CURRENTROW),5D)>0?false:true)) {
              pc.write("<b><font color=#f5bb0a>");
            }
            pc.write(Caster.toString(pc.us().get(KeyConstants._CURRENTROW)));
            pc.write("&nbsp;</td><td width=1 nowrap><a href=\"");
            // The link is built from the base FRF, then the HTML-escaped RANURL from the URL
            // scope, then f=mi_intel and the row's ID.
            pc.write(Caster.toString(pc.us().get(keys[4])));
            pc.write("?");
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(keys[5]))));
            pc.write("f=mi_intel&eid=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write("\" ");
            // FRB2 is written as raw attribute text inside the anchor tag.
            pc.write(Caster.toString(pc.us().get(keys[6])));
            pc.write("><img src=");
            pc.write(Caster.toString(pc.us().get(keys[7])));
            pc.write("letter_v.gif></a></td><td class=fs nowrap>&nbsp;<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write("');\">");
            if((Operator.compare(pc.us().get(KeyConstants._CURRENTROW),5D)>0?false:true)) {
              pc.write("<font color=#f5bb0a>");
            }
            pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[8]))));
            pc.write("</a>");
            {
            lucee.runtime.tag.Lock tag_lucee_runtime_tag_Lock = (lucee.runtime.tag.Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_invite.cfm:19");
            try {
              // The lock name is derived from the application name; for example, APPLICATIONNAME
              // "x" gives "x_useronline". It is read-only with a 20-second timeout, so it can run
              // alongside other readers of the online list.
              tag_lucee_runtime_tag_Lock.setName(Caster.toString(pc.applicationScope().get(keys[9]))+"_useronline");
              tag_lucee_runtime_tag_Lock.setType("ReadOnly");
              tag_lucee_runtime_tag_Lock.setTimeout("20");
              tag_lucee_runtime_tag_Lock.setId("99814");
              int startTag = tag_lucee_runtime_tag_Lock.doStartTag();
              if(startTag!=Tag.SKIP_BODY) {
                pc.initBody(tag_lucee_runtime_tag_Lock,startTag);
                try{
                  do {
                    // The ID is wrapped in commas before the contains test, so the list must be
                    // stored with leading and trailing commas. ID 42 matches ",7,42,9," but not
                    // ",142,".
                    if(Operator.ct(pc.applicationScope().get(keys[10]),","+Caster.toString(pc.us().get(KeyConstants._ID))+",")) {
                      pc.write("<img src=");
                      pc.write(Caster.toString(pc.us().get(keys[7])));
                      pc.write("letter_a.gif>");
                    }
                  }while(tag_lucee_runtime_tag_Lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }catch(Throwable __t){
                  tag_lucee_runtime_tag_Lock.doCatch(__t);
                }
                finally {
                  if(startTag!=Tag.EVAL_BODY_INCLUDE)
                    pc.popBody();
                  tag_lucee_runtime_tag_Lock.doFinally();
                }
              }
              if(tag_lucee_runtime_tag_Lock.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
            }finally {
              ((PageContextImpl)pc).reuse(tag_lucee_runtime_tag_Lock);
            }
            }
            pc.write("</a>");
            // The federation badge is shown only when FEDTAG equals 1; its image path is FEDTAGLOC
            // followed by FEDID and ".gif".
            if( (Operator.compare(pc.us().get(keys[11]),1D)!=0?false:true) ) {
              pc.write(" <img src=");
              pc.write(Caster.toString(pc.applicationScope().get(keys[12])));
              pc.write(Caster.toString(pc.us().get(keys[13])));
              pc.write(".gif width=20 height=8 class=fedtag ");
              // IsDefined is checked first so that Evaluate is called only for a federation name
              // that exists; without the check, an unknown FEDID would make Evaluate fail.
              if(IsDefined.call(pc,"application.s_getvalue_fed_"+Caster.toString(pc.us().get(keys[13])))) {
                pc.write(" title=\"");
                pc.write(Caster.toString((
                  Evaluate.call(pc,new Object[]{
                    "application.s_getvalue_fed_"+Caster.toString(pc.us().get(keys[13]))}
                  ))));
                pc.write("\"");
              }
              pc.write(">");
            }
            pc.write("&nbsp;</td><td align=right class=fs>&nbsp;");
            if((Operator.compare(pc.us().get(KeyConstants._CURRENTROW),5D)>0?false:true)) {
              pc.write("<font color=#f5bb0a>");
            }
            // CLICK is formatted with a grouping mask and then trimmed, because the mask pads the
            // result to its fixed width.
            pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[14]),"_,_,_,_,_,_,_,_")));
            pc.write("&nbsp;</td></tr>\r\n");
          }
          }finally{ 
          // In the finally block the cursor is restored, the query is popped from the undefined
          // scope, and the iterator is released. Leaving the query on the scope would let its
          // columns shadow later lookups such as IDIR.
          tQuery.go(savedRow,pcId);
          pc.us().removeQuery();
          NumberIterator.release(rowIterator);
          }
          }
          }
          pc.write("\r\n</table></td></tr></table>\r\n<img src=");
          pc.write(Caster.toString(pc.us().get(keys[7])));
          pc.write("sp_.gif height=2><br>\r");
          pc.write("\n<font class=fsg>");
          pc.write(Caster.toString((
            Evaluate.call(pc,new Object[]{
              "application.langc1527_"+Caster.toString(pc.us().get(keys[3]))}
            ))));
          pc.write(" ");
          // The footer shows the current time as hours, minutes and an AM/PM marker, followed by
          // the day and short month name.
          pc.write(TimeFormat.call(pc,Now.call(pc),"hh:mm tt"));
          pc.write(" ");
          pc.write(DateFormat.call(pc,Now.call(pc),"dd mmm"));
          pc.write("</font>\r\n\r\n</td><td><img src=");
          pc.write(Caster.toString(pc.us().get(keys[7])));
          pc.write("sp_.gif width=10></td><td>\r\n\r\n<table class=tranbox width=280><tr class=tranbox2><td>");
          // Reads the LIST1 column of query cc and replaces every CRLF pair with <br>; a lone LF
          // is left unchanged.
          pc.write((Replace.call(pc,Caster.toString(pc.get(pc.us().getCollection(keys[15]),keys[16])),"\r\n","<br>","ALL")));
          pc.write("\r\n</td></tr></table>\r\n\r\n</td></tr></table>\r\n<br>\r");
          pc.write("\n\r\n\r\n\r\n\r\n\r\n\r\n");
    }
    finally {
      pc.outputEnd();
    }
    pc.write("\r\n\r\n\r\n");
    pc.outputStart();
    try{
          pc.write("\r\n<font class=black> &nbsp; ");
          pc.write(Caster.toString((
            Evaluate.call(pc,new Object[]{
              "application.langc1532_"+Caster.toString(pc.us().get(keys[3]))}
            ))));
          pc.write(":\r\n\t\r\n</font><br><img src=");
          pc.write(Caster.toString(pc.us().get(keys[7])));
          pc.write("sp_.gif height=2><br>\r\n<form action=\"?");
          // The form posts back to the same page with the HTML-escaped RANURL prefix and f=invite,
          // and the addresses are sent in the textarea named email.
          pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(keys[5]))));
          pc.write("f=invite\" method=post>\r\n<textarea rows=10 cols=80 name=email class=pic></textarea><br><font class=fs>");
          pc.write(Caster.toString((
            Evaluate.call(pc,new Object[]{
              "application.langd774_"+Caster.toString(pc.us().get(keys[3]))}
            ))));
          pc.write("</font>\r\n<br><br>\r\n<input type=submit value=\" ");
          pc.write(Caster.toString((
            Evaluate.call(pc,new Object[]{
              "application.langd775_"+Caster.toString(pc.us().get(keys[3]))}
            ))));
          pc.write(" \">\r\n\r\n</form>\r\n");
    }
    finally {
      pc.outputEnd();
    }
    pc.write("\r\n");
    // The page produces no return value; everything it renders goes to the output writer.
    return null;
  }
  /**
   * The page declares no functions (udfs is set to an empty array), so no function index can reach
   * this method, and it returns null.
   */
  public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
    return null;
  }
  public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
  }
  /**
   * With no functions declared, the caller's default value is passed back unchanged.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }
/**
 * The order of this list fixes every keys[i] used in call. For example, keys[7] is IDIR, the image
 * directory prefix, and keys[16] is LIST1, so an insertion here must shift every later index in
 * call.
 */
private final void initKeys() {
keys = new Collection.Key[]{
KeyImpl.intern("FRB1"),
KeyImpl.intern("FRFLAG"),
KeyImpl.intern("DS"),
KeyImpl.intern("XW"),
KeyImpl.intern("FRF"),
KeyImpl.intern("RANURL"),
KeyImpl.intern("FRB2"),
KeyImpl.intern("IDIR"),
KeyImpl.intern("NIC"),
KeyImpl.intern("APPLICATIONNAME"),
KeyImpl.intern("GC_USERONLINE_LIST"),
KeyImpl.intern("FEDTAG"),
KeyImpl.intern("FEDTAGLOC"),
KeyImpl.intern("FEDID"),
KeyImpl.intern("CLICK"),
KeyImpl.intern("CC"),
KeyImpl.intern("LIST1")
};
 };
}
