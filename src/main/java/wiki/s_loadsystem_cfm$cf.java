/*
 * Loads site-wide settings and lookup data into the application scope each time the page runs. It
 * first stores fixed server labels, picked by the SERVER_TYPE application value, along with forum
 * options. It then runs three queries against the datasource named by DS. Each result is looped
 * with the query pushed onto the lookup scope, so bare column names read the current row, and each
 * row becomes an application variable named from its columns. Last, it stores the list of
 * wiki_left ids, the lang row count and a load timestamp.
 */
package wiki;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Find;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.Query;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The page declares no functions, threads or imports, so all of its work happens in call.
 */
public final class s_loadsystem_cfm$cf extends PageImpl {

  private final ImportDefintion[] imports;

  /**
   * initKeys must run first because call reads every variable name through the keys array by
   * index.
   */
  public s_loadsystem_cfm$cf(PageSource ps) {
    initKeys();
    imports = new ImportDefintion[0];
    udfs = new UDFProperties[0];
    this.setPageSource(ps);
  }

  public final long getVersion() {
    return -3667992527742311643L;
  }

  /**
   * Returns a new empty array on each call instead of the imports field; the result is the same
   * because no imports exist.
   */
  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }
  @Override
  public final long getSourceLastModified() { return 1584230560045L;}
  @Override
  public final long getSourceLength() { return 2518L;}
  @Override
  public final long getCompileTime() { return 1586435038965L;}

  @Override
  public final int getHash() { return 1459703605;}
  /**
   * Runs the whole page top to bottom and always returns null, because the page produces its
   * effects through the application scope and not through output.
   */
  @Override
  public final Object call(PageContext pageContext) throws Throwable {
    {
      // Turns on cfoutput-only mode so the whitespace written between steps is suppressed outside
      // cfoutput sections; the matching call near the end turns it off again.
      lucee.runtime.tag.Setting _tag0 = (lucee.runtime.tag.Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/wiki/s_loadsystem.cfm:1");
      try {
        _tag0.hasBody(false);
        _tag0.setEnablecfoutputonly("yes");
        _tag0.doStartTag();
        // A SKIP_PAGE result ends the request by throwing a page-scoped Abort, and the finally
        // block still returns the tag to the pool.
        if(_tag0.doEndTag()==lucee.runtime.tag.Setting.SKIP_PAGE) {
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      }
      finally {
        ((PageContextImpl)pageContext).reuse(_tag0);
      }
    }
    pageContext.write("\r\n"
            + "\r\n"
            + "\r\n"
            + "");
    if(1!=0) {
        // When SERVER_TYPE equals "GC", five server labels are set; otherwise only four are set,
        // and V_EN_SERVER4 keeps whatever value it already had.
        if((Operator.compare(pageContext.applicationScope().get(keys[0]), "GC" )!=0?false:true)) {
            pageContext.applicationScope().set(keys[1],"Daily");
            pageContext.applicationScope().set(keys[2],"Daily 2x");
            pageContext.applicationScope().set(keys[3],"Weekly");
            pageContext.applicationScope().set(keys[4],"Hourly");
            pageContext.applicationScope().set(keys[5],"Real Time");
        }
        else {
            pageContext.applicationScope().set(keys[1],"Daily");
            pageContext.applicationScope().set(keys[2],"Hourly");
            pageContext.applicationScope().set(keys[3],"Real Time");
            pageContext.applicationScope().set(keys[4],"DeathMatch");
        }

            // These forum settings are stored the same way whatever the server type.
            pageContext.applicationScope().set(keys[6],"95%");
            pageContext.applicationScope().set(keys[7],"70%");
            pageContext.applicationScope().set(keys[8],ConstantsDouble._20);
            pageContext.applicationScope().set(keys[9],"../i.cfm?p=login");
            pageContext.applicationScope().set(keys[10],Caster.toDouble(2000.0));
    }
    pageContext.write("\r\n"
    		+ "\r\n"
    		+ "\r\n"
    		+ "");
    // The query's SQL is the text written in its body; initBody gives the tag a buffer to collect
    // that text, and the finally block pops it again.
    pageContext.outputStart();
    try {
      lucee.runtime.tag.Query _tag16 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/wiki/s_loadsystem.cfm:32");
      try {
        _tag16.hasBody(true);
        // DS is found by searching the scopes, so it must already be defined before this page
        // runs.
        _tag16.setDatasource(pageContext.us().get(keys[11]));
        _tag16.setName("w");
        int _eval_tag16=_tag16.doStartTag();
        if(_eval_tag16!=lucee.runtime.tag.Query.SKIP_BODY) {
            pageContext.initBody(_tag16,_eval_tag16);
            try {
              do {
                  pageContext.write("select belongto,lang,nlong from wiki_left2");
              } while(_tag16.doAfterBody()==lucee.runtime.tag.Query.EVAL_BODY_AGAIN);
            }
            catch(Throwable _t) {
              _tag16.doCatch(_t);
            }
            finally {
              if(_eval_tag16!=lucee.runtime.tag.Query.EVAL_BODY_INCLUDE)
                pageContext.popBody();
              _tag16.doFinally();
            }
        }
        if(_tag16.doEndTag()==lucee.runtime.tag.Query.SKIP_PAGE) {
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      }
      finally {
        ((PageContextImpl)pageContext).reuse(_tag16);
      }
    } finally {
      pageContext.outputEnd();
    }
    pageContext.write("\r\n"
    + "");
    Query w = pageContext.getQuery("w");
    // Each page context keeps its own row cursor on a query, so the current row is saved here and
    // restored in the finally block.
    int wPcId = pageContext.getId();
    int wSavedRow = w.getCurrentrow(wPcId);
    if(w.getRecordcount()>0) {
      int wNextRow=1;
      // Iterates rows 1 through the record count, and the loop exits as soon as the iterator is
      // out of range or the cursor cannot move to the row.
      NumberIterator wRows=NumberIterator.load(wNextRow,(w.getRecordcount()));
      // Pushing the query onto the lookup scope lets NLONG, BELONGTO and LANG resolve to the
      // current row's columns until removeQuery pops it.
      pageContext.us().addQuery(w);
      try {
        while(true) {
          if(!(wRows.isValid(wNextRow) && w.go(wRows.current(),wPcId)))
            break;
          wNextRow=wRows.current()+1;
          pageContext.write("\r\n"
              + "\r\n"
              + "\t");
          // T_NLONG is a working copy of the row's nlong text that the steps below rewrite in
          // place.
          pageContext.us().set(keys[12],pageContext.us().get(keys[13]));
          pageContext.write("\r\n"
          + "\t");
          if(Operator.ct(pageContext.us().get(keys[12]),"")) {
            pageContext.us().set(keys[12],Replace.call(pageContext,Caster.toString(pageContext.us().get(keys[12])),"","<br>","ALL"));
          }
          pageContext.write("\r\n"
              + "\t\r\n"
              + "\t");
          // Text containing <w> is split on "~". Each piece is appended back into T_NLONG only if
          // "</w>" is missing from it or starts at its first character. For example, "x<w></w>y"
          // becomes "x~</w>y", which splits into "x" and "</w>y"; both are kept, giving "x</w>y".
          if(Operator.ct(pageContext.us().get(keys[12]),"<w>")) {
            pageContext.write("\r\n"
                + "\t\t");
            // "~" serves as the list delimiter below, so existing ones are masked as [{1}]
            if(Operator.ct(pageContext.us().get(keys[12]),"~")) {
              pageContext.us().set(keys[12],Replace.call(pageContext,Caster.toString(pageContext.us().get(keys[12])),"~","[{1}]","ALL"));
            }
            pageContext.write("\r\n"
            + "\t\t");
            pageContext.us().set(keys[14],Replace.call(pageContext,Caster.toString(pageContext.us().get(keys[12])),"<w>","~","ALL"));
            pageContext.write("\r\n"
            + "\t\t");
            // T_NLONG is cleared so it can be rebuilt from the pieces one at a time.
            pageContext.us().set(keys[12],"");
            pageContext.write("\r\n"
            + "\t\t");
            // Empty pieces are dropped, so runs of "~" such as "<w><w>" add nothing.
            Array _array1 = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.us().get(keys[14])),"~" );
            int row = 1, count = _array1.size();
            // The loop variable i is set through a reference and read back through the lookup
            // scope as I.
            VariableReference _varRef=VariableInterpreter.getVariableReference(pageContext,"i" );
            while(row<=count) {
              _varRef.set(pageContext, _array1.getE(row));
              pageContext.write("\r\n"
              + "\t\t\t");
              // Find returns 0 when "</w>" is absent and 1 when the piece starts with it; only a
              // position greater than 1 causes the piece to be skipped.
              if(Operator.compare(Find.call(pageContext,"</w>",Caster.toString(pageContext.us().get(KeyConstants._I)),1D),1D)>0) {
                pageContext.write("\r\n"
                + "\t\t\t\t\r\n"
                + "\t\t\t\r\n"
                + "\t\t\t");
              } else {
                pageContext.write("\r\n"
                + "\t\t\t\t");
                pageContext.us().set(keys[12],Caster.toString(pageContext.us().get(keys[12]))+Caster.toString(pageContext.us().get(KeyConstants._I)));
                pageContext.write("\r\n"
                + "\t\t\t");
              }
              pageContext.write("\r\n"
              + "\t\t");
              row++;
            }
            pageContext.write("\r\n"
            + "\t\t");
            // Restores the tildes that were hidden before the split.
            if(Operator.ct(pageContext.us().get(keys[12]),"[{1}]")) {
              pageContext.us().set(keys[12],Replace.call(pageContext,Caster.toString(pageContext.us().get(keys[12])),"[{1}]","~","ALL"));
            }
            pageContext.write("\r\n"
            + "\t");
          }
          pageContext.write("\r\n"
          + "\t");
          // Every closing </w> is turned into </a>, whether or not the text went through the <w>
          // split.
          if(Operator.ct(pageContext.us().get(keys[12]),"</w>")) {
            pageContext.us().set(keys[12],Replace.call(pageContext,Caster.toString(pageContext.us().get(keys[12])),"</w>","</a>","ALL"));
          }
          pageContext.write("\r\n"
          + "\t");
          // Each row is stored under a name built from its belongto and lang values; for example,
          // belongto 3 with lang "en" writes application.WikiLeft3_en, and a later row with the
          // same pair overwrites the earlier one.
          pageContext.setVariable("application.WikiLeft"+Caster.toString(pageContext.us().get(keys[15]))+"_"+Caster.toString(pageContext.us().get(keys[16])),pageContext.us().get(keys[12]));
          pageContext.write("\r\n"
          + "");
        }
      }
      finally {
        // The finally block restores the saved row, pops the query from the lookup scope and
        // returns the iterator, even if a row fails.
        w.go(wSavedRow,wPcId);
        pageContext.us().removeQuery();
        NumberIterator.release(wRows);
      }
    }
    pageContext.write("\r\n"
    		+ "\r\n"
    		+ "");
    pageContext.outputStart();
    try {
      lucee.runtime.tag.Query _tag57 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/wiki/s_loadsystem.cfm:56");
      try {
        _tag57.hasBody(true);
        _tag57.setDatasource(pageContext.us().get(keys[11]));
        _tag57.setName("w");
        int _eval_tag57=_tag57.doStartTag();
        if(_eval_tag57!=lucee.runtime.tag.Query.SKIP_BODY) {
            pageContext.initBody(_tag57,_eval_tag57);
            try {
              do {
                  pageContext.write("select id,notes from wiki_left");
              } while(_tag57.doAfterBody()==lucee.runtime.tag.Query.EVAL_BODY_AGAIN);
            }
            catch(Throwable _t) {
              _tag57.doCatch(_t);
            }
            finally {
              if(_eval_tag57!=lucee.runtime.tag.Query.EVAL_BODY_INCLUDE)
                pageContext.popBody();
              _tag57.doFinally();
            }
        }
        if(_tag57.doEndTag()==lucee.runtime.tag.Query.SKIP_PAGE) {
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      }
      finally {
        ((PageContextImpl)pageContext).reuse(_tag57);
      }
    } finally {
      pageContext.outputEnd();
    }
    pageContext.write("\r\n"
    + "");
    w = pageContext.getQuery("w");
    wPcId = pageContext.getId();
    wSavedRow = w.getCurrentrow(wPcId);
    if(w.getRecordcount()>0) {
      int wNextRow=1;
      NumberIterator wRows=NumberIterator.load(wNextRow,(w.getRecordcount()));
      pageContext.us().addQuery(w);
      try {
        while(true) {
          if(!(wRows.isValid(wNextRow) && w.go(wRows.current(),wPcId)))
            break;
          wNextRow=wRows.current()+1;
          pageContext.write("\r\n"
          + "\t");
          // Each note is stored as application.WikiLeftNotes_ followed by the row's id; for
          // example, id 7 writes WikiLeftNotes_7.
          pageContext.setVariable("application.WikiLeftNotes_"+Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(keys[17]));
          pageContext.write("\r\n"
          + "");
        }
      }
      finally {
        w.go(wSavedRow,wPcId);
        pageContext.us().removeQuery();
        NumberIterator.release(wRows);
      }
    }
    pageContext.write("\r\n"
    		+ "");
    // WIKILEFTLIST holds the id column of the current "w" as a comma-separated list, giving
    // callers the suffixes used by the WikiLeftNotes_ variables.
    pageContext.applicationScope().set(keys[18],ValueList.call(pageContext,Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._W),KeyConstants._ID),pageContext)));
    pageContext.write("\r\n"
    + "\r\n"
    + "");
    // WIKISERVERSTARTFLAG records the time this load finished its wiki data.
    pageContext.applicationScope().set(keys[19],Now.call(pageContext));
    pageContext.write("\r\n"
    + "\r\n"
    + "\r\n"
    + "");
    pageContext.outputStart();
    try {
      lucee.runtime.tag.Query _tag107 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/wiki/s_loadsystem.cfm:65");
      try {
        _tag107.hasBody(true);
        _tag107.setDatasource(pageContext.us().get(keys[11]));
        _tag107.setName("l");
        int _eval_tag107=_tag107.doStartTag();
        if(_eval_tag107!=lucee.runtime.tag.Query.SKIP_BODY) {
            pageContext.initBody(_tag107,_eval_tag107);
            try {
              do {
                  pageContext.write("select id,name from lang");
              } while(_tag107.doAfterBody()==lucee.runtime.tag.Query.EVAL_BODY_AGAIN);
            }
            catch(Throwable _t) {
              _tag107.doCatch(_t);
            }
            finally {
              if(_eval_tag107!=lucee.runtime.tag.Query.EVAL_BODY_INCLUDE)
                pageContext.popBody();
              _tag107.doFinally();
            }
        }
        if(_tag107.doEndTag()==lucee.runtime.tag.Query.SKIP_PAGE) {
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      }
      finally {
        ((PageContextImpl)pageContext).reuse(_tag107);
      }
    } finally {
      pageContext.outputEnd();
    }
    pageContext.write("\r\n"
    + "");
    Query l = pageContext.getQuery("l");
    int lPcId = pageContext.getId();
    int lSavedRow = l.getCurrentrow(lPcId);
    if(l.getRecordcount()>0) {
      int lNextRow=1;
      NumberIterator lRows=NumberIterator.load(lNextRow,(l.getRecordcount()));
      pageContext.us().addQuery(l);
      try {
        while(true) {
          if(!(lRows.isValid(lNextRow) && l.go(lRows.current(),lPcId)))
            break;
          lNextRow=lRows.current()+1;
          pageContext.write("\r\n"
          + "\t");
          // Each language name is stored as application.lang followed by its id, for example
          // application.lang2.
          pageContext.setVariable("application.lang"+Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(KeyConstants._NAME));
          pageContext.write("\r\n"
          + "");
        }
      }
      finally {
        l.go(lSavedRow,lPcId);
        pageContext.us().removeQuery();
        NumberIterator.release(lRows);
      }
    }
    pageContext.write("\r\n"
    		+ "");
    // LANGMAX holds the number of rows in the lang result, which is 0 when the table is empty.
    pageContext.applicationScope().set(keys[20],VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._L)));
    pageContext.write("\r\n"
        + "\r\n"
        + "\r\n"
        + "\r\n"
        + "");
    // Turns cfoutput-only mode back off so that pages running after this one produce normal
    // output.
    lucee.runtime.tag.Setting _tag143 = (lucee.runtime.tag.Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/wiki/s_loadsystem.cfm:73");
    try {
      _tag143.hasBody(false);
      _tag143.setEnablecfoutputonly("no");
      _tag143.doStartTag();
      if(_tag143.doEndTag()==lucee.runtime.tag.Setting.SKIP_PAGE) {
        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      }
    }
    finally {
      ((PageContextImpl)pageContext).reuse(_tag143);
    }
    pageContext.write("\r\n"
    + "");
    return null;
  }

  /**
   * No functions are declared (udfs is empty), so this method has no function index to dispatch
   * and returns null.
   */
  public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
    return null;
  }

  public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
  }

  /**
   * With no declared functions there are no argument defaults of its own, so the value passed in
   * is returned unchanged.
   */
  public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * The key order is fixed: call reads entries by position, so inserting or reordering keys would
   * shift every lookup.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  private final void initKeys() {
    keys = new Collection.Key[] {
      KeyImpl.intern("SERVER_TYPE")
      ,KeyImpl.intern("V_EN_SERVER0")
      ,KeyImpl.intern("V_EN_SERVER1")
      ,KeyImpl.intern("V_EN_SERVER2")
      ,KeyImpl.intern("V_EN_SERVER3")
      ,KeyImpl.intern("V_EN_SERVER4")
      ,KeyImpl.intern("S_FORUM2_TABLEWIDTH")
      ,KeyImpl.intern("S_FORUM2_TABLESMALLWIDTH")
      ,KeyImpl.intern("S_FORUM2_DISPLAYROW")
      ,KeyImpl.intern("S_FORUM2_LOGINPAGE")
      ,KeyImpl.intern("S_FORUM2_MAXCHAR")
      ,KeyImpl.intern("DS")
      ,KeyImpl.intern("T_NLONG")
      ,KeyImpl.intern("NLONG")
      ,KeyImpl.intern("N_NLONG")
      ,KeyImpl.intern("BELONGTO")
      ,KeyImpl.intern("LANG")
      ,KeyImpl.intern("NOTES")
      ,KeyImpl.intern("WIKILEFTLIST")
      ,KeyImpl.intern("WIKISERVERSTARTFLAG")
      ,KeyImpl.intern("LANGMAX")
    };
  }
}
