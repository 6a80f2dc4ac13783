/*
 * Renders a table of the most active users over the past seven days, with three rankings side by
 * side. The page first sets H_TITLE from an application variable, then wraps its body in the
 * cf_nicecache custom tag with var "f_he_top". The body writes output only when the URL variable
 * NICECACHE_DISPLAY equals 1. Inside, three queries run against the datasource in DS, each
 * returning up to 30 rows. Each result is stored under the same name "h", so each table must be
 * rendered before the next query replaces it.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class f_he_top_cfm$cf extends PageImpl {


  private final ImportDefintion[] imports=new ImportDefintion[0];
  
   /**
    * Interned keys looked up by position in call: 0 H_TITLE, 1 XW, 2 NICECACHE_DISPLAY, 3 DS, 4
    * AUSERNIC, 5 TOTAL, 6 USERNIC.
    */
   private Collection.Key[] keys;
private  CIPage[] subs;
  
  public f_he_top_cfm$cf(PageSource ps) {
    // Must run before call, because call indexes into keys directly.
    initKeys();
    udfs=new UDFProperties[0];
    setPageSource(ps);
  }


  public long getVersion(){
    return -3667992527742311643L;
  }
  public ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  public long getSourceLastModified(){
    return 1584228907779L;
  }
  public long getSourceLength(){
    return 3754L;
  }
  public long getCompileTime(){
    return 1586577102199L;
  }
  public int getHash(){
    return 513967017;
  }
  public Object call(PageContext pc ) throws Throwable{
// The variable name is built from a fixed prefix plus the value of XW, so if XW is "en", Evaluate
// reads application.langd764_en and stores the result in H_TITLE.
pc.us().set(keys[0],Evaluate.call(pc,new Object[]{"application.langd764_".concat(Caster.toString(pc.us().get(keys[1])))}));
pc.write("\r\n\r\n");
// Borrows a pooled tag instance, which is handed back by reuse in the outermost finally even if
// the body throws.
CFTag __cfTag1 = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_he_top.cfm:3");
try{
    __cfTag1.setAppendix("nicecache");
    __cfTag1.hasBody(true);
    __cfTag1.setDynamicAttribute(null, KeyConstants._var, "f_he_top");
    // If doStartTag returns SKIP_BODY, none of the queries or tables run and only doEndTag is
    // called.
    int cacheStart = __cfTag1.doStartTag();
    if (cacheStart != Tag.SKIP_BODY) {
      // Pushes a body buffer unless the tag asked for EVAL_BODY_INCLUDE; the finally below pops it
      // under the same condition so the stack stays balanced.
      pc.initBody(__cfTag1, cacheStart);
      try {
        do {
// Operator.compare treats a URL value of "1" and the number 1 alike. Any other value leaves the
// tag body empty.
if (Operator.compare(pc.urlScope().get(keys[2]), 1.0) == 0) {
pc.write("\r\n\r\n");
pc.outputStart();
try {
pc.write("\r\n<table><tr valign=top align=center><td>\r\n\r\n");
// entries per user over the last seven days
pc.outputStart();
try {
// First ranking: entries per user in he_old, counted only for rows with a positive auserid.
Query q = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_top.cfm:8");
try {
    q.hasBody(true);
    q.setDatasource(pc.us().get(keys[3]));
	// The result is registered under "h" and fetched back by pc.getQuery("h") after the tag ends.
	q.setName("h");
	int queryStart = q.doStartTag();
    	if (queryStart != Tag.SKIP_BODY) {
        	pc.initBody(q, queryStart);
        	try {
        	do {
pc.write("select ausernic,count(id) as total from he_old where datetime>");
// The cutoff is DateAdd("d", -7, Now()), a moment exactly seven days before the request, written
// into the SQL between the two literal fragments.
pc.writePSQ(Caster.toString(DateAdd.call(pc,"d",-7.0,Now.call(pc))));
pc.write(" and auserid is not null and auserid>0 group by ausernic order by total desc LIMIT 30");
        	} while(q.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    	} catch (Throwable t) {
        	q.doCatch(t);
    	} finally {
        	// Matches the initBody condition above, so a buffer is popped only if one was pushed.
        	if (queryStart != Tag.EVAL_BODY_INCLUDE) {
        			pc.popBody();
        	}
        	q.doFinally();
    		}
    	}
    // SKIP_PAGE from the query tag stops the rest of the page by throwing Abort.
    if (q.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
} finally {
    ((PageContextImpl) pc).reuse(q);}
} finally {
pc.outputEnd();
}
pc.write("\r\n\r\n<table cellspacing=0 cellpadding=0><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png class=cw>");
// Column header labels also come from application variables suffixed with XW, using the same
// lookup as H_TITLE.
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1507_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td><td><img src=i/f/g_box3_r.png></td></tr></table>\r\n\r\n<table width=120 cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>#</td><td>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1508_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td><td>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1509_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td></tr>\r\n");
lucee.runtime.type.Query __cfquery1 = pc.getQuery("h");
int __cfquery1_id = pc.getId();
// Saves the cursor for this page context id so the finally can restore it after the loop.
int __cfquery1_oldRow = __cfquery1.getCurrentrow(__cfquery1_id);
// With zero rows, only the header row is written and the loop, scope push and iterator are
// skipped.
if (__cfquery1.getRecordcount() > 0) {
NumberIterator __cfquery1_it = NumberIterator.load(1, __cfquery1.getRecordcount());
	// Pushes the query so pc.us().get resolves AUSERNIC, TOTAL and CURRENTROW against the current
	// row; removeQuery in the finally undoes this.
	pc.us().addQuery(__cfquery1);
	int __cfquery1_row = 0;
	try {
	// isValid checks that the next row number is still within 1 to recordcount, and go moves the
	// cursor. With 30 rows, rows 1 to 30 are written and the loop stops at 31.
	while(__cfquery1_it.isValid(__cfquery1_row+1) && __cfquery1.go(__cfquery1_it.current(), __cfquery1_id)){
	__cfquery1_row = __cfquery1_it.current();
pc.write("\r\n<tr class=tb1 align=center><td><font class=fsg>&nbsp;");
// Because the SQL orders by total descending, CURRENTROW serves as the rank shown in the first
// column.
pc.write(Caster.toString(pc.us().get(KeyConstants._CURRENTROW)));
pc.write("&nbsp;</td><td>&nbsp;");
// Nicknames are HTML-escaped before they are placed in the cell.
pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[4]))));
pc.write("&nbsp;</td><td>&nbsp;");
// The mask pads the count to a fixed width with group separators, and Trim strips the padding so
// the cell holds only the formatted number.
pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[5]),"_,_,_,_,_,_,_,_")));
pc.write("&nbsp;</td></tr>\r\n");
}
 } finally {
	__cfquery1.go(__cfquery1_oldRow, __cfquery1_id);
 	pc.us().removeQuery();
	// Returns the iterator to its pool; it must not be used after this.
	NumberIterator.release(__cfquery1_it);
 }
}
pc.write("\r\n</table></td></tr></table>\r\n\r\n</td><td>&nbsp;</td><td>\r\n\r\n");
pc.outputStart();
try {
// Second ranking: entries per user in he2_old, keyed by usernic and userid instead of the auser
// columns.
Query q = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_top.cfm:21");
try {
    q.hasBody(true);
    q.setDatasource(pc.us().get(keys[3]));
	q.setName("h");
	int queryStart = q.doStartTag();
    	if (queryStart != Tag.SKIP_BODY) {
        	pc.initBody(q, queryStart);
        	try {
        	do {
pc.write("select usernic,count(id) as total from he2_old where datetime>");
pc.writePSQ(Caster.toString(DateAdd.call(pc,"d",-7.0,Now.call(pc))));
pc.write(" and userid>0 group by usernic order by total desc LIMIT 30");
        	} while(q.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    	} catch (Throwable t) {
        	q.doCatch(t);
    	} finally {
        	if (queryStart != Tag.EVAL_BODY_INCLUDE) {
        			pc.popBody();
        	}
        	q.doFinally();
    		}
    	}
    if (q.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
} finally {
    ((PageContextImpl) pc).reuse(q);}
} finally {
pc.outputEnd();
}
pc.write("\r\n\r\n<table cellspacing=0 cellpadding=0><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png class=cw>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1510_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td><td><img src=i/f/g_box3_r.png></td></tr></table>\r\n\r\n<table width=120 cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>#</td><td>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1508_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td><td>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1511_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td></tr>\r\n");
// This now returns the second result, because the query above replaced the earlier "h".
lucee.runtime.type.Query __cfquery2 = pc.getQuery("h");
int __cfquery2_id = pc.getId();
int __cfquery2_oldRow = __cfquery2.getCurrentrow(__cfquery2_id);
if (__cfquery2.getRecordcount() > 0) {
NumberIterator __cfquery2_it = NumberIterator.load(1, __cfquery2.getRecordcount());
	pc.us().addQuery(__cfquery2);
	int __cfquery2_row = 0;
	try {
	while(__cfquery2_it.isValid(__cfquery2_row+1) && __cfquery2.go(__cfquery2_it.current(), __cfquery2_id)){
	__cfquery2_row = __cfquery2_it.current();
pc.write("\r\n<tr class=tb1 align=center><td><font class=fsg>&nbsp;");
pc.write(Caster.toString(pc.us().get(KeyConstants._CURRENTROW)));
pc.write("&nbsp;</td><td>&nbsp;");
// Reads USERNIC (index 6), matching the column selected by this query; TOTAL is shared by all
// three queries.
pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[6]))));
pc.write("&nbsp;</td><td>&nbsp;");
pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[5]),"_,_,_,_,_,_,_,_")));
pc.write("&nbsp;</td></tr>\r\n");
}
 } finally {
	__cfquery2.go(__cfquery2_oldRow, __cfquery2_id);
 	pc.us().removeQuery();
	NumberIterator.release(__cfquery2_it);
 }
}
pc.write("\r\n</table></td></tr></table>\r\n\r\n</td><td>&nbsp;</td><td>\r\n");
} finally {
// Closes the output block opened before the first table cell.
pc.outputEnd();
}
pc.write("\r\n\r\n");
// distinct threads per user over the last seven days
pc.outputStart();
try {
Query q = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_top.cfm:35");
try {
    q.hasBody(true);
    q.setDatasource(pc.us().get(keys[3]));
	q.setName("h");
	int queryStart = q.doStartTag();
    	if (queryStart != Tag.SKIP_BODY) {
        	pc.initBody(q, queryStart);
        	try {
        	do {
// Third ranking: counts distinct belongto values per user in he2_old rather than rows.
pc.write("select usernic,count(DISTINCT belongto) as total from he2_old where datetime>");
pc.writePSQ(Caster.toString(DateAdd.call(pc,"d",-7.0,Now.call(pc))));
pc.write(" and userid>0 group by usernic order by total desc LIMIT 30");
        	} while(q.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    	} catch (Throwable t) {
        	q.doCatch(t);
    	} finally {
        	if (queryStart != Tag.EVAL_BODY_INCLUDE) {
        			pc.popBody();
        	}
        	q.doFinally();
    		}
    	}
    if (q.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
} finally {
    ((PageContextImpl) pc).reuse(q);}
} finally {
pc.outputEnd();
}
pc.write("\r\n\r\n");
pc.outputStart();
try {
pc.write("\r\n<table cellspacing=0 cellpadding=0><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png class=cw>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1512_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td><td><img src=i/f/g_box3_r.png></td></tr></table>\r\n\r\n<table width=120 cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>#</td><td>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1508_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td><td>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1509_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</td></tr>\r\n");
// Fetches the third result; the header reuses label 1509 from the first table.
lucee.runtime.type.Query __cfquery3 = pc.getQuery("h");
int __cfquery3_id = pc.getId();
int __cfquery3_oldRow = __cfquery3.getCurrentrow(__cfquery3_id);
if (__cfquery3.getRecordcount() > 0) {
NumberIterator __cfquery3_it = NumberIterator.load(1, __cfquery3.getRecordcount());
	pc.us().addQuery(__cfquery3);
	int __cfquery3_row = 0;
	try {
	while(__cfquery3_it.isValid(__cfquery3_row+1) && __cfquery3.go(__cfquery3_it.current(), __cfquery3_id)){
	__cfquery3_row = __cfquery3_it.current();
pc.write("\r\n<tr class=tb1 align=center><td><font class=fsg>&nbsp;");
pc.write(Caster.toString(pc.us().get(KeyConstants._CURRENTROW)));
pc.write("&nbsp;</td><td>&nbsp;");
pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[6]))));
pc.write("&nbsp;</td><td>&nbsp;");
pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[5]),"_,_,_,_,_,_,_,_")));
pc.write("&nbsp;</td></tr>\r\n");
}
 } finally {
	__cfquery3.go(__cfquery3_oldRow, __cfquery3_id);
 	pc.us().removeQuery();
	NumberIterator.release(__cfquery3_it);
 }
}
pc.write("\r\n</table></td></tr></table>\r\n\r\n</td></tr></table>\r\n<br><font class=black>&nbsp;<font class=fsg><i>");
// Footer text from another XW-suffixed application variable, followed by a fixed help link.
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd765_".concat(Caster.toString(pc.us().get(keys[1])))})));
pc.write("</i></font>&nbsp;</font><br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Help_Center target=_blank><img src=i/w/b_arrowright.gif> Help Center</a></td></tr></table><br>\r\n");
} finally {
pc.outputEnd();
}
pc.write("\r\n");
}
} while(__cfTag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
} catch (Throwable t) {
  // Any exception from the body, including the queries, is passed to the custom tag to handle or
  // rethrow.
  __cfTag1.doCatch(t);
} finally {
  if(cacheStart != Tag.EVAL_BODY_INCLUDE)pc.popBody();
  __cfTag1.doFinally();
}
}
// Runs even when the body was skipped, so the tag can write its own output.
if (__cfTag1.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
} finally{
  ((PageContextImpl) pc).reuse(__cfTag1);
}
pc.write("\r\n");

    return null;
  }
  /**
   * The page declares no functions, so there is nothing to dispatch.
   */
  public Object udfCall(PageContext pageContext,  UDF udf,int udfIndex) throws Throwable {
    return null;
  }
  public void threadCall(PageContext pc, int threadIndex) throws Throwable  {
  }

  /**
   * With no functions, the supplied default is returned unchanged.
   */
  public Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  private void initKeys() {
    // Order matters because call refers to these keys by index.
    this.keys = new Collection.Key[] {
    	KeyImpl.intern("H_TITLE"),KeyImpl.intern("XW"),KeyImpl.intern("NICECACHE_DISPLAY"),KeyImpl.intern("DS"),KeyImpl.intern("AUSERNIC"),KeyImpl.intern("TOTAL"),KeyImpl.intern("USERNIC")};
  }

}
