/*
 * Builds application-scope lookup values from the good table, on the datasource named by the DS
 * variable. It first runs a filtered id query and stores its id column as a comma list. It then
 * reruns the query unfiltered and walks the rows twice: the first pass stores per-id fields,
 * hardness labels and counters, and a key from g1..g5 that points to the id; the second pass
 * builds a per-id map text from names the first pass stored. Every query uses the result name
 * getgood, so each run replaces the one before and the order of steps matters.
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
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * Translated from "/var/www/html/ucc/s_getvalue_good.cfm"
 */
public final class s_getvalue_good_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Interned keys that call reads by index, so the order in initKeys is fixed: 0 is DS, 1 the
     * list name, 2 GETGOOD, 3 to 7 the hardness counters, 8 HARD, 11 to 15 G1 to G5, 16 TEMP1, and
     * 17 and 18 the total names.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys must run first, because call reads keys by index; udfs is left empty because this
     * page declares no functions.
     */
    public s_getvalue_good_cfm$cf(PageSource pageSource) {
        initKeys();
        imports = new ImportDefintion[0];
		udfs=new UDFProperties[0];
        setPageSource(pageSource);
    }

    /**
     * Fixed values about the page source that the runtime reads as they are; nothing on the page
     * computes them.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584230417504L;
    }

    public final long getSourceLength() {
        return 2324L;
    }

    public final long getCompileTime() {
        return 1586422119196L;
    }

    public final int getHash() {
        return 1110420196;
    }

    /**
     * Runs the page body top to bottom, writing text and filling application variables, and
     * returns null because the page yields no value.
     */
    public final Object call(PageContext pc) throws Throwable {
    {
      // Turns on cfoutput-only mode, so the whitespace written between steps is suppressed; if the
      // end tag returns SKIP_PAGE, the page is aborted.
      Setting _t2=(Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_getvalue_good.cfm:1");
      try {
        _t2.hasBody(false);
        _t2.setEnablecfoutputonly("yes");
        _t2.doStartTag();
        if(_t2.doEndTag()==Tag.SKIP_PAGE)
          throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
      finally {
        ((PageContextImpl)pc).reuse(_t2);
      }
    }
        pc.write("\r\n\r\n");
        // outputStart and outputEnd wrap the query tag so its body text is emitted even in
        // cfoutput-only mode; outputEnd runs even if the query throws.
        pc.outputStart();
        try {
            {
              Query _t4=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_getvalue_good.cfm:3");
              try {
                _t4.hasBody(true);
                // The datasource is whatever the name DS resolves to through the undefined-scope
                // lookup, so a caller must have defined DS beforehand.
                _t4.setDatasource(pc.us().get(keys[0]));
                _t4.setName("getgood");
                int _eval4=_t4.doStartTag();
                if(_eval4!=Tag.SKIP_BODY) {
                  // initBody pushes a buffer, and the query tag reads the SQL written into it as
                  // its statement.
                  pc.initBody(_t4,_eval4);
                  try {
                    do {
                      // Only rows with type 2 or higher are kept, ordered by hard and then id, so
                      // the id list built next follows that order.
                      pc.write("\r\nselect id from good where type>=2 order by hard asc, id asc\r\n");
                    }
                    while(_t4.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable _t6){
                    _t4.doCatch(_t6);
                  }
                  finally {
                    // The body buffer is popped only when one was pushed; an EVAL_BODY_INCLUDE
                    // start writes straight through, with no buffer to remove.
                    if(_eval4!=Tag.EVAL_BODY_INCLUDE)
                      pc.popBody();
                    _t4.doFinally();
                  }
                }
                if(_t4.doEndTag()==Tag.SKIP_PAGE)
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pc).reuse(_t4);
              }
            }
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        // Stores the id column of the filtered result as a comma list; ids 4, 7 and 9 in that
        // order give "4,7,9".
        pc.applicationScope().set(keys[1], ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[2]), KeyConstants._ID),pc), ","));
        pc.write("\r\n\r\n");
        pc.outputStart();
        try {
            {
              Query _t11=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_getvalue_good.cfm:8");
              try {
                _t11.hasBody(true);
                _t11.setDatasource(pc.us().get(keys[0]));
                _t11.setName("getgood");
                int _eval11=_t11.doStartTag();
                if(_eval11!=Tag.SKIP_BODY) {
                  pc.initBody(_t11,_eval11);
                  try {
                    do {
                      pc.write("\r\nselect * from good\r\n");
                    }
                    while(_t11.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable _t13){
                    _t11.doCatch(_t13);
                  }
                  finally {
                    if(_eval11!=Tag.EVAL_BODY_INCLUDE)
                      pc.popBody();
                    _t11.doFinally();
                  }
                }
                if(_t11.doEndTag()==Tag.SKIP_PAGE)
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pc).reuse(_t11);
              }
            }
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n");
        if (1 != 0) {
            // The five per-hardness counters are reset before the row loop, so the first increment
            // below reads 0 instead of a count left in the application scope by an earlier run.
            pc.applicationScope().set(keys[3], ConstantsDouble._0);
            pc.applicationScope().set(keys[4], ConstantsDouble._0);
            pc.applicationScope().set(keys[5], ConstantsDouble._0);
            pc.applicationScope().set(keys[6], ConstantsDouble._0);
            pc.applicationScope().set(keys[7], ConstantsDouble._0);
        }
        pc.write("\r\n");
        // The name getgood now refers to the select * result from the second query. The id list
        // above must be built before that query runs, because running it replaces the filtered
        // result.
        lucee.runtime.type.Query query0 = pc.getQuery("getgood");
        // Each row position is tracked per page context id; the row saved here is restored in the
        // finally block.
        int pid0 = pc.getId();
        int savedRow0=query0.getCurrentrow(pid0);
        boolean empty0=query0.getRecordcount()<=0;
        if(!empty0){
          int _start0 = 1;
          int _end0=query0.getRecordcount();
          NumberIterator keyIter0=NumberIterator.load(_start0,_end0);
          int _ct0=_start0-1;
          // Adding the query to the undefined scope lets unqualified column names such as id, hard
          // and g1 resolve to the current row.
          pc.us().addQuery(query0);
          try {
            while(keyIter0.isValid(_ct0+1)) {
              // go moves to the next row and returns false when that row cannot be reached, which
              // ends the loop early.
              if(!query0.go(keyIter0.current(),pid0)) {
                break;
              }
              _ct0=keyIter0.current();
              pc.write("\r\n");
              if (1 != 0) {
                  // Each field is stored under a name built from the row id; id 12 gives
                  // application.s_getvalue_good_12_name.
                  pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_name", pc.us().get(KeyConstants._NAME));
                  pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_detail", pc.us().get(KeyConstants._DETAIL));
                  pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_hard", pc.us().get(keys[8]));
                  pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_dowhat", pc.us().get(keys[9]));
                  pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_offensiveflag", pc.us().get(keys[10]));
                  // Only hard values from 1 to 5 are counted. A third row with hard 3 raises
                  // hard3_total from 2 to 3, and the next line stores its id as
                  // application.s_getvalue_good_hard3_3.
                  if ((Operator.compare(pc.us().get(keys[8]), 1D)>=0) && (Operator.compare(pc.us().get(keys[8]), 5D)<=0)) {
                      pc.setVariable("application.s_getvalue_good_hard" + Caster.toString(pc.us().get(keys[8])) + "_total", Operator.plusRef(Evaluate.call(pc, new Object[] { "application.s_getvalue_good_hard" + Caster.toString(pc.us().get(keys[8])) + "_total" }), ConstantsDouble._1));
                      // The counter is read back after the increment, so the per-hardness indices
                      // start at 1 and follow row order.
                      pc.setVariable("application.s_getvalue_good_hard" + Caster.toString(pc.us().get(keys[8])) + "_" + Caster.toString(Evaluate.call(pc, new Object[] { "application.s_getvalue_good_hard" + Caster.toString(pc.us().get(keys[8])) + "_total" })), pc.us().get(KeyConstants._ID));
                  }
                  // A hard value outside 1 to 5 matches none of these five tests, so no _value
                  // label is written for that id.
                  if (Operator.compare(pc.us().get(keys[8]), 1D)==0) {
                      pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_value", "Common");
                  }
                  if (Operator.compare(pc.us().get(keys[8]), 2D)==0) {
                      pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_value", "UnCommon");
                  }
                  if (Operator.compare(pc.us().get(keys[8]), 3D)==0) {
                      pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_value", "Rare");
                  }
                  if (Operator.compare(pc.us().get(keys[8]), 4D)==0) {
                      pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_value", "Unique");
                  }
                  if (Operator.compare(pc.us().get(keys[8]), 5D)==0) {
                      pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_value", "Special");
                  }
                  // The key joins g1 to g5 with underscores; g values 3, 0, 0, 5 and 0 give
                  // application.s_getvalue_good_make_3_0_0_5_0. When rows share a combination, the
                  // later row's id replaces the earlier one.
                  pc.setVariable("application.s_getvalue_good_make_" + Caster.toString(pc.us().get(keys[11])) + "_" + Caster.toString(pc.us().get(keys[12])) + "_" + Caster.toString(pc.us().get(keys[13])) + "_" + Caster.toString(pc.us().get(keys[14])) + "_" + Caster.toString(pc.us().get(keys[15])), pc.us().get(KeyConstants._ID));
              }
              pc.write("\r\n");
            }
          }
          finally {
            // Restores the saved row and removes the query from the scope lookup even if a row
            // throws, so later column lookups do not see this query.
            query0.go(savedRow0,pid0);
            pc.us().removeQuery();
            NumberIterator.release(keyIter0);
          }
        }
        pc.write("\r\n\r\n");
        lucee.runtime.type.Query query1=pc.getQuery("getgood");
        int pid1=pc.getId();
        int savedRow1=query1.getCurrentrow(pid1);
        boolean empty1=query1.getRecordcount()<=0;
        if(!empty1){
          int _start1=1;
          int _end1=query1.getRecordcount();
          NumberIterator keyIter1=NumberIterator.load(_start1,_end1);
          int _ct1=_start1-1;
          pc.us().addQuery(query1);
          try {
            while(keyIter1.isValid(_ct1+1)) {
              if(!query1.go(keyIter1.current(),pid1)) {
                break;
              }
              _ct1=keyIter1.current();
              pc.write("\r\n\t");
              // Reset to an empty string for each row, so the concatenation below starts fresh and
              // the empty check after the loop can tell whether any g column matched.
              pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_map", "");
              pc.write("\r\n\t");
              // A fixed loop of i from 1 to 5 with step 1; the eq check would skip the loop
              // entirely if the step were 0.
              double from = 1D;
              double end = 5D;
              double step = 1D;
              boolean dir = step>0D;
              boolean eq = (step==0);
              if(!eq) {
                  // i is set through a variable reference so that the lookup of i in the body sees
                  // the current value; ref.set after each step keeps them in step.
                  VariableReference ref = VariableInterpreter.getVariableReference(pc, "i");
                  ref.set(from);
                  double value = from;
                  // loop i from 1 to 5 over the columns g1..g5
                  while((dir?!(value>end):value>=end)) {
                      pc.write("\r\n\t\t");
                      // Evaluating "g" plus i reads column g1 to g5 on the current row, and a zero
                      // value means no linked id, so that slot is skipped.
                      if ((Operator.compare(Evaluate.call(pc, new Object[] { "g" + Caster.toString(pc.us().get(KeyConstants._I)) }),0D)!=0)) {
                          pc.write("\r\n\t\t\t");
                          // TEMP1 holds the linked id, which picks the name entry stored by the
                          // first pass.
                          pc.us().set(keys[16], Evaluate.call(pc, new Object[] { "g" + Caster.toString(pc.us().get(KeyConstants._I)) }));
                          pc.write("\r\n\t\t\t");
                          // Appends i, a colon, the linked name and spacing; g2 holding 7, whose
                          // name is Rope, adds "2:Rope &nbsp; &nbsp; ".
                          pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_map",
                                    Caster.toString(Evaluate.call(pc, new Object[] { "application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_map" }))
                                    + Caster.toString(pc.us().get(KeyConstants._I))
                                    +":"
                                    +Caster.toString(Evaluate.call(pc, new Object[] { "application.s_getvalue_good_" + Caster.toString(pc.us().get(keys[16]))+"_name" }))
                                    +" &nbsp; &nbsp; "
                      );
                          pc.write("\r\n\t\t");
                      }
                      pc.write("\r\n\t");
                      ref.set(value+=step);
                  }
              }
              pc.write("\r\n\t");
              // A map still empty after all five slots means every g column was zero, and it is
              // set to "Unknown".
              if (Operator.compare(Evaluate.call(pc, new Object[] { "application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_map" }),"")==0) {
                  pc.write("\r\n\t\t");
                  pc.setVariable("application.s_getvalue_good_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_map", "Unknown");
                  pc.write("\r\n\t");
              }
              pc.write("\r\n");
            }
          }
          finally {
            query1.go(savedRow1,pid1);
            pc.us().removeQuery();
            NumberIterator.release(keyIter1);
          }
        }
        pc.write("\r\n\r\n");
        pc.outputStart();
        try {
            {
              Query _t29=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_getvalue_good.cfm:61");
              try {
                _t29.hasBody(true);
                _t29.setDatasource(pc.us().get(keys[0]));
                _t29.setName("getgood");
                int _eval29=_t29.doStartTag();
                if(_eval29!=Tag.SKIP_BODY) {
                  pc.initBody(_t29,_eval29);
                  try {
                    do {
                      // The aggregate returns one row, whose total column is the largest id in the
                      // whole table.
                      pc.write("\r\nselect max(id) as total from good\r\n");
                    }
                    while(_t29.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable _t31){
                    _t29.doCatch(_t31);
                  }
                  finally {
                    if(_eval29!=Tag.EVAL_BODY_INCLUDE)
                      pc.popBody();
                    _t29.doFinally();
                  }
                }
                if(_t29.doEndTag()==Tag.SKIP_PAGE)
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pc).reuse(_t29);
              }
            }
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        // Reads the total column of getgood, which now holds the max query result, and stores it
        // in the application scope.
        pc.applicationScope().set(keys[17], pc.get(pc.us().getCollection(keys[2]), keys[18]));
        pc.write("\r\n\r\n");
        {
          Setting _t35=(Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_getvalue_good.cfm:66");
          try {
            _t35.hasBody(false);
            // Turns cfoutput-only mode back off, pairing with the setting turned on at the start
            // of call.
            _t35.setEnablecfoutputonly("no");
            _t35.doStartTag();
            if(_t35.doEndTag()==Tag.SKIP_PAGE)
              throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
          finally {
            ((PageContextImpl)pc).reuse(_t35);
          }
        }
        pc.write("");
        return null;
    }

    /**
     * Returns null, because the udfs array is empty and no function index can refer to a body.
     */
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
    }

    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

    /**
     * Returns the given default as it is, because this page has no function arguments with
     * defaults of their own.
     */
    public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;}
    private final void initKeys(){
      // Keys are interned in a fixed order; inserting or moving one shifts every keys index that
      // call uses.
      this.keys = new Collection.Key[] {
        KeyImpl.intern("DS"),
        KeyImpl.intern("S_GETVALUE_GOOD_LIST"),
        KeyImpl.intern("GETGOOD"),
        KeyImpl.intern("S_GETVALUE_GOOD_HARD1_TOTAL"),
        KeyImpl.intern("S_GETVALUE_GOOD_HARD2_TOTAL"),
        KeyImpl.intern("S_GETVALUE_GOOD_HARD3_TOTAL"),
        KeyImpl.intern("S_GETVALUE_GOOD_HARD4_TOTAL"),
        KeyImpl.intern("S_GETVALUE_GOOD_HARD5_TOTAL"),
        KeyImpl.intern("HARD"),
        KeyImpl.intern("DOWHAT"),
        KeyImpl.intern("OFFENSIVEFLAG"),
        KeyImpl.intern("G1"),
        KeyImpl.intern("G2"),
        KeyImpl.intern("G3"),
        KeyImpl.intern("G4"),
        KeyImpl.intern("G5"),
        KeyImpl.intern("TEMP1"),
        KeyImpl.intern("S_GETVALUE_GOOD_TOTAL"),
        KeyImpl.intern("TOTAL")};
        }
}
