/*
 * Recomputes one colony's end-of-turn figures for the current session and keeps the session's
 * running totals in step with them. When ATTRIBUTES.CI is present but session.col_<CI>_pop does
 * not exist, the page copies CALLER.DS and hands the work to the s_endturn_uc_col.cfm module.
 * Otherwise it loads the colony row with cfquery and subtracts the colony's previous values from
 * six session totals. It then rebuilds the colony's session fields from the row, trims buildings
 * that exceed the planet size, and derives population, commercial, industry and food income.
 * Finally it adds the new per-colony amounts back to the totals. Values pass between steps through
 * the session scope, through application-scope rates looked up by name with Evaluate, and through
 * unscoped page variables.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * A page with a single entry point, call, and no user-defined functions or threads, so the udf and
 * thread hooks below are empty.
 */
public final class s_endturn_uc_col2_cfm$cf extends PageImpl {
  private final ImportDefintion[] imports = new ImportDefintion[0];

  /**
   * Interned keys built by initKeys. call reads them by fixed index, so each position in the array
   * must keep its meaning.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  {
    // The instance initializer runs before the constructor body, so keys is filled before call can
    // run.
    initKeys();
  }

  /**
   * Registers no UDF properties and binds the page to its source. call never reads udfs.
   */
  public s_endturn_uc_col2_cfm$cf(PageSource source) {
    udfs=new UDFProperties[0];
    setPageSource(source);
  }

  /**
   * This accessor and the four after it each return a fixed constant that no code in this class
   * reads.
   */
  public final long getVersion() {
    return -3667992527742311643L;
  }

  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  public final long getSourceLastModified() {
    return 1584230410028L;
  }

  public final long getSourceLength() {
    return 8250L;
  }

  public final long getCompileTime() {
    return 1586424767660L;
  }

  public final int getHash() {
    return -764707633;
  }

  /**
   * Runs the page body once per request and always returns null. Any tag whose end returns
   * SKIP_PAGE turns into a page-scoped Abort.
   */
  public final Object call(PageContext pc) throws Throwable {
    {
    lucee.runtime.tag.Setting cfsetting110=null;
    // Each tag instance is borrowed from the page context and handed back with reuse in the
    // finally block, so the pool regains it even when the tag throws.
    cfsetting110 = (Setting) ((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_endturn_uc_col2.cfm:1");
    try {
    cfsetting110.hasBody(false);
    // Output-only mode is switched on here and back off at the end of the page. Both settings must stay
    // paired.
    cfsetting110.setEnablecfoutputonly("yes");
    cfsetting110.doStartTag();
    if(cfsetting110.doEndTag()==Tag.SKIP_PAGE) {
      throw Abort.newInstance(Abort.SCOPE_PAGE);
    }
    }
    finally {
    ((PageContextImpl)pc).reuse(cfsetting110);
    }
    }
    {
      pc.write("\r\n\r\n\r\n");
      // Without ATTRIBUTES.CI nothing between the two cfsetting tags runs, and the page only emits
      // whitespace.
      if(ParameterExists.call(pc , "ATTRIBUTES.CI")) {
        pc.write("\r\n\r\n");
        // IsDefined returns a boolean, and compare treats "NO" as false. This branch is taken only
        // when session.col_<CI>_pop is missing, so the update path below always has a pop field to
        // subtract.
        if((Operator.compare(IsDefined.call(pc, "session.col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + 
            "_pop"),"NO")!=0?false:true)) {
          pc.write("\r\n\t");
          // Copies CALLER.DS into the page's own variables before the module call, only on this
          // branch.
          pc.us().set(keys[1],pc.get(pc.us().getCollection(KeyConstants._CALLER),keys[1]));
          Module cfmodule=null;
          cfmodule = (Module) ((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_endturn_uc_col2.cfm:7");
          try {
          cfmodule.hasBody(false);
          // The module runs with no attributes other than its template, so it depends on whatever
          // state the session and the copied DS already hold.
          cfmodule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
          cfmodule.doStartTag();
          if(cfmodule.doEndTag()==Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
          }
          finally {
          ((PageContextImpl)pc).reuse(cfmodule);
          }
          pc.write("\r\n");
        }
        else {
          pc.write("\r\n\r\n");
          // outputStart is paired with outputEnd in the finally block, so the output state is
          // restored even if the query throws.
          pc.outputStart();
          try {
            lucee.runtime.tag.Query cfquery138=null;
            cfquery138 = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, 
	"/var/www/html/ucc/s_endturn_uc_col2.cfm:10");
            try {
            cfquery138.hasBody(true);
            // The datasource is read straight from CALLER.DS here. The copy made at the module
            // branch never happens on this path.
            cfquery138.setDatasource(pc.get(pc.us().getCollection(KeyConstants._CALLER),keys[1]));
            cfquery138.setName("getcollist");
            // The body loop builds the SQL text. The tag repeats it while doAfterBody asks for
            // another pass, and a SKIP_BODY start skips the body entirely.
            int startResult = cfquery138.doStartTag();
            if(startResult!=Tag.SKIP_BODY) {
              pc.initBody(cfquery138,startResult);
              try {
                do {
                  pc.write("\r\nselect id ");
                  // The column list depends on application SERVER_TYPE. "gc" selects land, ore and
                  // class, and any other value selects d_block and d_rating. Every case adds the
                  // common economy columns.
                  if((Operator.compare(pc.applicationScope().get(keys[2]), "gc")!=0?false:true)) {
                    pc.write(",land, ore, class");
                  }
                  else {
                    pc.write(", d_block, d_rating");
                  }
                  pc.write(" ,housing, commercial, industry, agriculture,mining , pop, loyalty, type, planet, goodid from col");
                  // The table name is "col" followed by the last character of session.USERID and
                  // then session.SERVER. For example, USERID 1234 and SERVER "a" give table col4a.
                  pc.writePSQ(
                    Right.call(pc, Caster.toString(pc.sessionScope().get(keys[3])), 1D)
                                 );
                  pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[4])));
                  pc.write(" where id=");
                  // Only the row whose id equals ATTRIBUTES.CI is requested, although the loop
                  // below would handle any number of rows.
                  pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
                  pc.write("\r\n");
                }
                while(cfquery138.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
              }

              catch(final Throwable e) {
                // Errors thrown while the body builds are passed to the tag's doCatch rather than
                // propagating directly.
                cfquery138.doCatch(e);
              }
              finally {
                // popBody is needed only when the body was buffered. EVAL_BODY_INCLUDE writes
                // straight to the output and pushes nothing.
                if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                cfquery138.doFinally();
              }
            }
            if(cfquery138.doEndTag()==Tag.SKIP_PAGE) {
              throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            }
            finally {
            ((PageContextImpl)pc).reuse(cfquery138);
            }
            }

          finally {
            pc.outputEnd();
          }
          pc.write("\r\n\r\n");
          // Each session total pairs with one colony field and one local total: COL_POP with _pop
          // and TOTAL_POP, COL_POP_I with _pop_i and TOTAL_POP_I, COL_COMMERCIAL with _commercial
          // and TOTAL_COMMERCIAL, COL_COMMERCIAL_I with _commercial_i and TOTAL_COMMERCIAL_I,
          // COL_INDUSTRY_I with _industry_i and TOTAL_INDUSTRY_I, and COL_FOOD_I with _food_i and
          // TOTAL_FOOD_I.
          if(true) {
            // This colony's old values are taken out of the six session totals first, and the end
            // of the page adds the new values back in. Without this step, every run would count the
            // colony twice. The order matters: the old col_<CI>_* values must be read before the
            // loop overwrites them.
            pc.sessionScope().set(keys[5],Operator.minusRef(pc.sessionScope().get(keys[5]),sessionValue(pc,
              "col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + 
              "_pop"
            )));
            pc.sessionScope().set(keys[6],Operator.minusRef(pc.sessionScope().get(keys[6]),sessionValue(pc,
              "col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + 
              "_pop_i"
            )));
            pc.sessionScope().set(keys[7],Operator.minusRef(pc.sessionScope().get(keys[7]),sessionValue(pc,
              "col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + 
              "_commercial"
            )));
            pc.sessionScope().set(keys[8],Operator.minusRef(pc.sessionScope().get(keys[8]),sessionValue(pc,
              "col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + 
              "_commercial_i"
            )));
            pc.sessionScope().set(keys[9],Operator.minusRef(pc.sessionScope().get(keys[9]),sessionValue(pc,
              "col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + 
              "_industry_i"
            )));
            pc.sessionScope().set(keys[10],Operator.minusRef(pc.sessionScope().get(keys[10]),sessionValue(pc,
              "col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + 
              "_food_i"
            )));
            // This applies only when SERVER_TYPE is "gc". The colony's old mineral output,
            // Fix(PLANET + PLANET * R_5 * 0.1 * race mineral), is taken off session.col_g<goodid>.
            // For example, PLANET 100, R_5 2 and mineral 1.5 give 100 + 30 = 130. The row loop below adds
            // the recomputed amount back.
            if((Operator.compare(pc.applicationScope().get(keys[2]), "gc")!=0?false:true)) {
              // TEMP1 holds the colony's previous good id, read from the session by the built name
              // session.col_<CI>_goodid.
              pc.us().set(keys[11],Evaluate.call(pc,
              new Object[] { 
                "session.col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + 
                "_goodid"
            }));
              // The old planet value comes from session.col_<CI>_planet, while R_5 and RACE come
              // from the session at the time of the current run. The subtraction therefore exactly
              // cancels the earlier addition only if those two session values have not changed.
              pc.setVariable("session.col_g" + 
              Caster.toString(pc.us().get(keys[11])),Operator.minusRef(Evaluate.call(pc,
              new Object[] { 
                "session.col_g" + Caster.toString(pc.us().get(keys[11]))
            }),Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.plusRef(sessionValue(pc, "col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + "_planet"),Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(sessionValue(pc, "col_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])) + "_planet"),pc.sessionScope().get(keys[13])),ConstantsDouble._0_1),Evaluate.call(pc,
              new Object[] { 
                "application.s_getvalue_race_" + 
                Caster.toString(pc.sessionScope().get(keys[14])) + 
                "_mineral"
            })))))))));
              // A goods total that falls below zero after the subtraction is floored at 0. For
              // example, 100 - 130 gives 0.
              if((Operator.compare(Evaluate.call(pc,
              new Object[] { 
                "session.col_g" + Caster.toString(pc.us().get(keys[11]))
            }),0D)>=0?false:true)) {
                pc.setVariable("session.col_g" + 
                Caster.toString(pc.us().get(keys[11])),ConstantsDouble._0);
              }
            }
            // The six TOTAL_* locals start at zero and collect this run's amounts across the rows.
            // If the query returns no row, they stay at zero and the session totals keep only the
            // subtraction.
            pc.us().set(keys[15],ConstantsDouble._0);
            pc.us().set(keys[16],ConstantsDouble._0);
            pc.us().set(keys[17],ConstantsDouble._0);
            pc.us().set(keys[18],ConstantsDouble._0);
            pc.us().set(keys[19],ConstantsDouble._0);
            pc.us().set(keys[20],ConstantsDouble._0);
          }
          pc.write("\r\n\r\n");
          {
            // getcollist is the query named in the cfquery above. The current row for this page's
            // id is saved so the finally block can put the cursor back.
            lucee.runtime.type.Query getcollist=pc.getQuery("getcollist");
            int rows_getcollist=pc.getId();
            int r_getcollist=getcollist.getCurrentrow(rows_getcollist);
            boolean hasRows_getcollist=getcollist.getRecordcount()>0;
            if(hasRows_getcollist) {
              int _count = 1;
              // The iterator walks rows 1 through the record count. go moves the cursor, and the
              // loop ends if go fails.
              NumberIterator getcollistIt = NumberIterator.load(_count,getcollist.getRecordcount());
              int closeLoop_getcollist=_count-1;
              // Adding the query to the unscoped lookup lets ID, PLANET, GOODID and the other
              // column names resolve to the current row's values. removeQuery in the finally block
              // undoes this.
              pc.us().addQuery(getcollist);
              try {
                while(getcollistIt.isValid(closeLoop_getcollist+1) && !((getcollist.go(getcollistIt.current(),rows_getcollist)?false:true))) {
                  closeLoop_getcollist=getcollistIt.current();
                  pc.write("\r\n");
                  if(true) {
                    // The land, ore, class and goods updates apply only for SERVER_TYPE "gc", the
                    // only case in which those columns were selected.
                    if((Operator.compare(pc.applicationScope().get(keys[2]), "gc")!=0?false:true)) {
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_land"),pc.us().get(keys[21]));
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_ore"),pc.us().get(keys[22]));
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_class"),pc.us().get(KeyConstants._CLASS));
                      // The class codes map to letters: 0 to "e", 1 to "h", 2 to "s" and 4 to "x".
                      // Any other class, 3 included, leaves session.col_<ID>_classn as it was.
                      if((Operator.compare(pc.us().get(KeyConstants._CLASS),0D)!=0?false:true)) {
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_classn"),"e");
                      }
                      else if((Operator.compare(pc.us().get(KeyConstants._CLASS),1D)!=0?false:true)) {
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_classn"),"h");
                      }
                      else if((Operator.compare(pc.us().get(KeyConstants._CLASS),2D)!=0?false:true)) {
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_classn"),"s");
                      }
                      else if((Operator.compare(pc.us().get(KeyConstants._CLASS),4D)!=0?false:true)) {
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_classn"),"x");
                      }
                      // Adds this run's mineral output to session.col_g<GOODID>. It uses the same
                      // formula as the earlier subtraction, but with the row's PLANET and GOODID,
                      // so the good can move to a new id.
                      pc.setVariable("session.col_g" + 
                      Caster.toString(pc.us().get(keys[23])),Operator.plusRef(Evaluate.call(pc,
                      new Object[] { 
                        "session.col_g" + Caster.toString(pc.us().get(keys[23]))
                    }),Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[12]),Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[12]),pc.sessionScope().get(keys[13])),ConstantsDouble._0_1),Evaluate.call(pc,
                      new Object[] { 
                        "application.s_getvalue_race_" + 
                        Caster.toString(pc.sessionScope().get(keys[14])) + 
                        "_mineral"
                    })))))))));
                    }
                    // Each building count and the population are copied into an X* local that is
                    // floored at zero. For example, MINING -5 gives XMINING 0, and MINING 12 gives
                    // 12.
                    if((Operator.compare(pc.us().get(keys[24]),0D)>=0?false:true)) {
                      pc.us().set(keys[25],ConstantsDouble._0);
                    }
                    else {
                      pc.us().set(keys[25],pc.us().get(keys[24]));
                    }
                    if((Operator.compare(pc.us().get(keys[26]),0D)>=0?false:true)) {
                      pc.us().set(keys[27],ConstantsDouble._0);
                    }
                    else {
                      pc.us().set(keys[27],pc.us().get(keys[26]));
                    }
                    if((Operator.compare(pc.us().get(keys[28]),0D)>=0?false:true)) {
                      pc.us().set(keys[29],ConstantsDouble._0);
                    }
                    else {
                      pc.us().set(keys[29],pc.us().get(keys[28]));
                    }
                    if((Operator.compare(pc.us().get(keys[30]),0D)>=0?false:true)) {
                      pc.us().set(keys[31],ConstantsDouble._0);
                    }
                    else {
                      pc.us().set(keys[31],pc.us().get(keys[30]));
                    }
                    if((Operator.compare(pc.us().get(keys[32]),0D)>=0?false:true)) {
                      pc.us().set(keys[33],ConstantsDouble._0);
                    }
                    else {
                      pc.us().set(keys[33],pc.us().get(keys[32]));
                    }
                    if((Operator.compare(pc.us().get(keys[34]),0D)>=0?false:true)) {
                      pc.us().set(keys[35],ConstantsDouble._0);
                    }
                    else {
                      pc.us().set(keys[35],pc.us().get(keys[34]));
                    }
                    // XPLANET, the planet size floored at zero, is the capacity that the sum of
                    // the five building types is checked against.
                    if((Operator.compare(pc.us().get(keys[12]),0D)>=0?false:true)) {
                      pc.us().set(keys[36],ConstantsDouble._0);
                    }
                    else {
                      pc.us().set(keys[36],pc.us().get(keys[12]));
                    }
                    // The session fields are first written with the floored values. The excess
                    // handling below overwrites only the fields it actually reduces.
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_housing"),pc.us().get(keys[33]));
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_commercial"),pc.us().get(keys[31]));
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_industry"),pc.us().get(keys[29]));
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_agriculture"),pc.us().get(keys[27]));
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_mining"),pc.us().get(keys[25]));
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_pop"),pc.us().get(keys[35]));
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_planet"),pc.us().get(keys[36]));
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_type"),pc.us().get(KeyConstants._TYPE));
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_goodid"),pc.us().get(keys[23]));
                    // TLOYALTY is loyalty capped at 29999. Only the stored session value is also
                    // floored at 0, so a negative TLOYALTY still reaches the population income
                    // formula.
                    if((Operator.compare(pc.us().get(keys[37]),29999D)<=0?false:true)) {
                      pc.us().set(keys[38],Caster.toDouble(29999D));
                    }
                    else {
                      pc.us().set(keys[38],pc.us().get(keys[37]));
                    }
                    if((Operator.compare(pc.us().get(keys[38]),0D)>=0?false:true)) {
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_loyalty"),ConstantsDouble._0);
                    }
                    else {
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_loyalty"),pc.us().get(keys[38]));
                    }
                    // TINFRA is the sum of the floored housing, commercial, industry, agriculture
                    // and mining counts.
                    pc.us().set(keys[39],Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(pc.us().get(keys[33]),pc.us().get(keys[31])),pc.us().get(keys[29])),pc.us().get(keys[27])),pc.us().get(keys[25])));
                    // When the buildings exceed the planet size, TINFRA becomes the excess, and
                    // the excess is removed in a fixed order: mining, agriculture, industry,
                    // commercial, then housing.
                    if((Operator.compare(pc.us().get(keys[39]),pc.us().get(keys[36]))<=0?false:true)) {
                      // For example, with XPLANET 100, mining 30, agriculture 40, industry 20,
                      // commercial 10 and housing 20, the sum 120 leaves an excess of 20. Mining
                      // drops to 10, TINFRA reaches 0, and the other types keep their counts.
                      pc.us().set(keys[39],Operator.minusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(pc.us().get(keys[33]),pc.us().get(keys[31])),pc.us().get(keys[29])),pc.us().get(keys[27])),pc.us().get(keys[25])),pc.us().get(keys[36])));
                      // Mining needs no TINFRA test, because the excess is positive on entry. A
                      // type smaller than the remaining excess drops to 0 and passes the rest
                      // along.
                      if((Operator.compare(pc.us().get(keys[25]),0D)<=0?false:true)) {
                        if((Operator.compare(pc.us().get(keys[25]),pc.us().get(keys[39]))<=0?false:true)) {
                          pc.us().set(keys[40],Operator.minusRef(pc.us().get(keys[25]),pc.us().get(keys[39])));
                          pc.us().set(keys[39],ConstantsDouble._0);
                        }
                        else {
                          pc.us().set(keys[40],ConstantsDouble._0);
                          pc.us().set(keys[39],Operator.minusRef(pc.us().get(keys[39]),pc.us().get(keys[25])));
                        }
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_mining"),pc.us().get(keys[40]));
                      }
                      else {
                        pc.us().set(keys[40],pc.us().get(keys[25]));
                      }
                      // From agriculture onward, a type is cut only while some excess remains.
                      // Otherwise its T value is just the floored count and its session field is
                      // left alone.
                      if(((Operator.compare(pc.us().get(keys[27]),0D)<=0?false:true)&&(Operator.compare(pc.us().get(keys[39]),0D)<=0?false:true))) {
                        if((Operator.compare(pc.us().get(keys[27]),pc.us().get(keys[39]))<=0?false:true)) {
                          pc.us().set(keys[41],Operator.minusRef(pc.us().get(keys[27]),pc.us().get(keys[39])));
                          pc.us().set(keys[39],ConstantsDouble._0);
                        }
                        else {
                          pc.us().set(keys[41],ConstantsDouble._0);
                          pc.us().set(keys[39],Operator.minusRef(pc.us().get(keys[39]),pc.us().get(keys[27])));
                        }
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_agriculture"),pc.us().get(keys[41]));
                      }
                      else {
                        pc.us().set(keys[41],pc.us().get(keys[27]));
                      }
                      if(((Operator.compare(pc.us().get(keys[29]),0D)<=0?false:true)&&(Operator.compare(pc.us().get(keys[39]),0D)<=0?false:true))) {
                        if((Operator.compare(pc.us().get(keys[29]),pc.us().get(keys[39]))<=0?false:true)) {
                          pc.us().set(keys[42],Operator.minusRef(pc.us().get(keys[29]),pc.us().get(keys[39])));
                          pc.us().set(keys[39],ConstantsDouble._0);
                        }
                        else {
                          pc.us().set(keys[42],ConstantsDouble._0);
                          pc.us().set(keys[39],Operator.minusRef(pc.us().get(keys[39]),pc.us().get(keys[29])));
                        }
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_industry"),pc.us().get(keys[42]));
                      }
                      else {
                        pc.us().set(keys[42],pc.us().get(keys[29]));
                      }
                      if(((Operator.compare(pc.us().get(keys[31]),0D)<=0?false:true)&&(Operator.compare(pc.us().get(keys[39]),0D)<=0?false:true))) {
                        if((Operator.compare(pc.us().get(keys[31]),pc.us().get(keys[39]))<=0?false:true)) {
                          pc.us().set(keys[43],Operator.minusRef(pc.us().get(keys[31]),pc.us().get(keys[39])));
                          pc.us().set(keys[39],ConstantsDouble._0);
                        }
                        else {
                          pc.us().set(keys[43],ConstantsDouble._0);
                          pc.us().set(keys[39],Operator.minusRef(pc.us().get(keys[39]),pc.us().get(keys[31])));
                        }
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_commercial"),pc.us().get(keys[43]));
                      }
                      else {
                        pc.us().set(keys[43],pc.us().get(keys[31]));
                      }
                      // Housing is the last type cut. The population cap below is computed only
                      // when excess is still left to remove from housing.
                      if(((Operator.compare(pc.us().get(keys[33]),0D)<=0?false:true)&&(Operator.compare(pc.us().get(keys[39]),0D)<=0?false:true))) {
                        if((Operator.compare(pc.us().get(keys[33]),pc.us().get(keys[39]))<=0?false:true)) {
                          pc.us().set(keys[44],Operator.minusRef(pc.us().get(keys[33]),pc.us().get(keys[39])));
                          pc.us().set(keys[39],ConstantsDouble._0);
                        }
                        else {
                          pc.us().set(keys[44],ConstantsDouble._0);
                          pc.us().set(keys[39],Operator.minusRef(pc.us().get(keys[39]),pc.us().get(keys[33])));
                        }
                        // POPB is 20 population per housing unit when session RACE equals 4, and
                        // 10 otherwise.
                        if((Operator.compare(pc.sessionScope().get(keys[14]),4D)!=0?false:true)) {
                          pc.us().set(keys[45],ConstantsDouble._20);
                        }
                        else {
                          pc.us().set(keys[45],ConstantsDouble._10);
                        }
                        // POP_R is Fix((R_1 * 0.1 + 1) * THOUSING * POPB). For example, R_1 2,
                        // THOUSING 15 and POPB 10 give 1.2 * 150 = 180.
                        pc.us().set(keys[46],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.multiplyRef(pc.sessionScope().get(keys[47]),ConstantsDouble._0_1),ConstantsDouble._1),pc.us().get(keys[44])),pc.us().get(keys[45])))))));
                        pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_housing"),pc.us().get(keys[44]));
                        // The population is capped at POP_R. With POP_R 180, a population of 200
                        // becomes 180 in both TPOP and the session pop field, while 150 stays at
                        // 150.
                        if((Operator.compare(pc.us().get(keys[35]),pc.us().get(keys[46]))<=0?false:true)) {
                          pc.us().set(keys[48],pc.us().get(keys[46]));
                          pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                          "_pop"),pc.us().get(keys[46]));
                        }
                        else {
                          pc.us().set(keys[48],pc.us().get(keys[35]));
                        }
                      }
                      else {
                        // When housing is not cut, the population is not capped, and TPOP keeps
                        // the floored population.
                        pc.us().set(keys[44],pc.us().get(keys[33]));
                        pc.us().set(keys[48],pc.us().get(keys[35]));
                      }
                    }
                    else {
                      // With no excess, every T value equals its clamped X value, so the session
                      // fields written with the clamped values above stay as they are.
                      pc.us().set(keys[40],pc.us().get(keys[25]));
                      pc.us().set(keys[41],pc.us().get(keys[27]));
                      pc.us().set(keys[42],pc.us().get(keys[29]));
                      pc.us().set(keys[43],pc.us().get(keys[31]));
                      pc.us().set(keys[44],pc.us().get(keys[33]));
                      pc.us().set(keys[48],pc.us().get(keys[35]));
                    }
                    if(IsDefined.call(pc, "session.staffc" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_12"))) {
                      // TEMPEXT is reused. Here it is the population multiplier, 1 + staffc<ID>_12
                      // / 20 (10 gives 1.5), or 1 when the staff entry is absent. The commercial, industry
                      // and food branches overwrite it before each later use, so this order must be kept.
                      pc.us().set(keys[49],Operator.plusRef(ConstantsDouble._1,Operator.divRef(Evaluate.call(pc,
                      new Object[] { 
                        "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + 
                        "_12"
                    }),ConstantsDouble._20)));
                    }
                    else {
                      pc.us().set(keys[49],ConstantsDouble._1);
                    }
                    // Population income is Fix(TPOP / 4 * race tax * (TEMPEXT + TLOYALTY / 200))
                    // when the planet type's commercial rate is positive. For example, TPOP 400,
                    // tax 1, TEMPEXT 1 and TLOYALTY 100 give 100 * 1.5 = 150.
                    if((Operator.compare(Evaluate.call(pc,
                    new Object[] { 
                      "application.planettype_" + 
                      Caster.toString(pc.us().get(KeyConstants._TYPE)) + 
                      "_commercial"
                  }),0D)<=0?false:true)) {
                      pc.us().set(keys[50],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[48]),ConstantsDouble._4),Evaluate.call(pc,
                      new Object[] { 
                        "application.s_getvalue_race_" + 
                        Caster.toString(pc.sessionScope().get(keys[14])) + 
                        "_tax"
                    })),Operator.plusRef(pc.us().get(keys[49]),Operator.divRef(pc.us().get(keys[38]),Caster.toDouble(200D)))))))));
                    }
                    else {
                      // For a commercial rate of zero or less, the rate is added to the loyalty
                      // term instead. For example, rate -50 and TLOYALTY 100 give (50 / 200) + 1 =
                      // 1.25, and TPOP 400 with tax 1 then gives 125.
                      pc.us().set(keys[50],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[48]),ConstantsDouble._4),Evaluate.call(pc,
                      new Object[] { 
                        "application.s_getvalue_race_" + 
                        Caster.toString(pc.sessionScope().get(keys[14])) + 
                        "_tax"
                    })),Operator.plusRef(pc.us().get(keys[49]),Operator.divRef(Operator.plusRef(Evaluate.call(pc,
                      new Object[] { 
                        "application.planettype_" + 
                        Caster.toString(pc.us().get(KeyConstants._TYPE)) + 
                        "_commercial"
                    }),pc.us().get(keys[38])),Caster.toDouble(200D)))))))));
                    }
                    // A negative commercial rate then scales the income by the rate's magnitude
                    // over 100, after truncation. For example, 125 with rate -50 becomes 62.5,
                    // which is not truncated again.
                    if((Operator.compare(Evaluate.call(pc,
                    new Object[] { 
                      "application.planettype_" + 
                      Caster.toString(pc.us().get(KeyConstants._TYPE)) + 
                      "_commercial"
                  }),0D)>=0?false:true)) {
                      pc.us().set(keys[50],Operator.multiplyRef(pc.us().get(keys[50]),Caster.toDouble(-Caster.toDoubleValue(Operator.divRef(Evaluate.call(pc,
                      new Object[] { 
                        "application.planettype_" + 
                        Caster.toString(pc.us().get(KeyConstants._TYPE)) + 
                        "_commercial"
                    }),ConstantsDouble._100)))));
                    }
                    // With staffc<ID>_100 present, population income is multiplied by 0.8 and
                    // truncated, for example 150 to 120. The same entry scales commercial income
                    // below.
                    if(IsDefined.call(pc, "session.staffc" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_100"))) {
                      pc.us().set(keys[50],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[50]),ConstantsDouble._0_8))))));
                    }
                    // The stored pop_i is the value after every scaling step, including the 0.8
                    // staff factor.
                    pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                    "_pop_i"),pc.us().get(keys[50]));
                    // TOTAL_POP_I gathers each row's final POP_I for the session update at the
                    // end.
                    pc.us().set(keys[16],Operator.plusRef(pc.us().get(keys[16]),pc.us().get(keys[50])));
                    // TOTAL_POP adds the capped TPOP, the same value stored in the session pop field.
                    pc.us().set(keys[15],Operator.plusRef(pc.us().get(keys[15]),pc.us().get(keys[48])));
                    // Commercial income is computed only for a positive TCOMMERCIAL. Otherwise the
                    // session commercial_i field is set to 0 and neither total changes.
                    if((Operator.compare(pc.us().get(keys[43]),0D)<=0?false:true)) {
                      if(IsDefined.call(pc, "session.staffc" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_10"))) {
                        // TEMPEXT now holds the commercial staff bonus, staffc<ID>_10 / 10, or 0
                        // when that entry is absent.
                        pc.us().set(keys[49],Operator.divRef(Evaluate.call(pc,
                        new Object[] { 
                          "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + 
                          "_10"
                      }),ConstantsDouble._10));
                      }
                      else {
                        pc.us().set(keys[49],ConstantsDouble._0);
                      }
                      // COMMERCIAL_I is Fix(TCOMMERCIAL * race commercial * (planet commercial /
                      // 100 + R_2 / 10 + TEMPEXT) * 5). For example, 10 buildings, race 1, planet
                      // 20, R_2 3 and no staff give 10 * 0.5 * 5 = 25.
                      pc.us().set(keys[51],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[43]),Evaluate.call(pc,
                      new Object[] { 
                        "application.s_getvalue_race_" + 
                        Caster.toString(pc.sessionScope().get(keys[14])) + 
                        "_commercial"
                    })),Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc,
                      new Object[] { 
                        "application.planettype_" + 
                        Caster.toString(pc.us().get(KeyConstants._TYPE)) + 
                        "_commercial"
                    }),ConstantsDouble._100),Operator.divRef(pc.sessionScope().get(keys[52]),ConstantsDouble._10)),pc.us().get(keys[49]))),ConstantsDouble._5))))));
                      if(IsDefined.call(pc, "session.staffc" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_100"))) {
                        // The same staffc<ID>_100 entry that reduced population income reduces
                        // commercial income to 80 percent, truncated.
                        pc.us().set(keys[51],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[51]),ConstantsDouble._0_8))))));
                      }
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_commercial_i"),pc.us().get(keys[51]));
                      // Both commercial totals grow: the income, and also the building count that
                      // is left after any cut.
                      pc.us().set(keys[19],Operator.plusRef(pc.us().get(keys[19]),pc.us().get(keys[51])));
                      pc.us().set(keys[18],Operator.plusRef(pc.us().get(keys[18]),pc.us().get(keys[43])));
                    }
                    else {
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_commercial_i"),ConstantsDouble._0);
                    }
                    // Industry follows the commercial pattern with staffc<ID>_13, R_3 and the
                    // industry rates, but without the factor of 5. For example, 20 buildings, race
                    // 1, planet 10, R_3 2 and staff 5 give 20 * (0.1 + 0.2 + 0.5) = 16.
                    if((Operator.compare(pc.us().get(keys[42]),0D)<=0?false:true)) {
                      if(IsDefined.call(pc, "session.staffc" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_13"))) {
                        pc.us().set(keys[49],Operator.divRef(Evaluate.call(pc,
                        new Object[] { 
                          "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + 
                          "_13"
                      }),ConstantsDouble._10));
                      }
                      else {
                        pc.us().set(keys[49],ConstantsDouble._0);
                      }
                      pc.us().set(keys[53],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[42]),Evaluate.call(pc,
                      new Object[] { 
                        "application.s_getvalue_race_" + 
                        Caster.toString(pc.sessionScope().get(keys[14])) + 
                        "_industry"
                    })),Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc,
                      new Object[] { 
                        "application.planettype_" + 
                        Caster.toString(pc.us().get(KeyConstants._TYPE)) + 
                        "_industry"
                    }),ConstantsDouble._100),Operator.divRef(pc.sessionScope().get(keys[54]),ConstantsDouble._10)),pc.us().get(keys[49]))))))));
                      // Industry income is reduced by the staffc<ID>_104 entry rather than _100.
                      if(IsDefined.call(pc, "session.staffc" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_104"))) {
                        pc.us().set(keys[53],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[53]),ConstantsDouble._0_8))))));
                      }
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_industry_i"),pc.us().get(keys[53]));
                      pc.us().set(keys[17],Operator.plusRef(pc.us().get(keys[17]),pc.us().get(keys[53])));
                    }
                    else {
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_industry_i"),ConstantsDouble._0);
                    }
                    // Food income uses the agriculture count with staffc<ID>_11, R_4 and the
                    // agriculture rates, and is built the same way as industry income.
                    if((Operator.compare(pc.us().get(keys[41]),0D)<=0?false:true)) {
                      if(IsDefined.call(pc, "session.staffc" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_11"))) {
                        pc.us().set(keys[49],Operator.divRef(Evaluate.call(pc,
                        new Object[] { 
                          "session.staffc" + Caster.toString(pc.us().get(KeyConstants._ID)) + 
                          "_11"
                      }),ConstantsDouble._10));
                      }
                      else {
                        pc.us().set(keys[49],ConstantsDouble._0);
                      }
                      pc.us().set(keys[55],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[41]),Evaluate.call(pc,
                      new Object[] { 
                        "application.s_getvalue_race_" + 
                        Caster.toString(pc.sessionScope().get(keys[14])) + 
                        "_agriculture"
                    })),Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pc,
                      new Object[] { 
                        "application.planettype_" + 
                        Caster.toString(pc.us().get(KeyConstants._TYPE)) + 
                        "_agriculture"
                    }),ConstantsDouble._100),Operator.divRef(pc.sessionScope().get(keys[56]),ConstantsDouble._10)),pc.us().get(keys[49]))))))));
                      // The same staffc<ID>_104 entry that cut industry also cuts food income to
                      // 80 percent, truncated.
                      if(IsDefined.call(pc, "session.staffc" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_104"))) {
                        pc.us().set(keys[55],Caster.toRef(Fix.call(pc, (Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[55]),ConstantsDouble._0_8))))));
                      }
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_food_i"),pc.us().get(keys[55]));
                      pc.us().set(keys[20],Operator.plusRef(pc.us().get(keys[20]),pc.us().get(keys[55])));
                    }
                    else {
                      pc.setVariable("session.col_" + (Caster.toString(pc.us().get(KeyConstants._ID)) + 
                      "_food_i"),ConstantsDouble._0);
                    }
                  }
                  pc.write("\r\n");
                }
              }
              finally {
                // The cursor is restored and the query is removed from the unscoped lookup even if
                // a row throws, so later lookups of ID or PLANET do not resolve to this query.
                getcollist.go(r_getcollist,rows_getcollist);
                pc.us().removeQuery();
                NumberIterator.release(getcollistIt);
              }
            }
          }
          pc.write("\r\n\r\n");
          if(true) {
            // Each session total gets its paired local added back, completing the
            // subtract-then-add update for this colony.
            pc.sessionScope().set(keys[5],Operator.plusRef(pc.sessionScope().get(keys[5]),pc.us().get(keys[15])));
            pc.sessionScope().set(keys[6],Operator.plusRef(pc.sessionScope().get(keys[6]),pc.us().get(keys[16])));
            pc.sessionScope().set(keys[7],Operator.plusRef(pc.sessionScope().get(keys[7]),pc.us().get(keys[18])));
            pc.sessionScope().set(keys[8],Operator.plusRef(pc.sessionScope().get(keys[8]),pc.us().get(keys[19])));
            pc.sessionScope().set(keys[9],Operator.plusRef(pc.sessionScope().get(keys[9]),pc.us().get(keys[17])));
            pc.sessionScope().set(keys[10],Operator.plusRef(pc.sessionScope().get(keys[10]),pc.us().get(keys[20])));
          }
          pc.write("\r\n\r\n");
        }
        pc.write("\r\n");
      }
      pc.write("\r\n\r\n");
      lucee.runtime.tag.Setting cfsetting327=null;
      // This cfsetting runs whether or not ATTRIBUTES.CI was present.
      cfsetting327 = (Setting) ((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_endturn_uc_col2.cfm:208");
      try {
      cfsetting327.hasBody(false);
      cfsetting327.setEnablecfoutputonly("no");
      cfsetting327.doStartTag();
      if(cfsetting327.doEndTag()==Tag.SKIP_PAGE) {
        throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
      }
      finally {
      ((PageContextImpl)pc).reuse(cfsetting327);
      }
      pc.write("");
    }
    return null;
  } 

    /**
     * There are no UDFs, so udfCall always returns null and threadCall does nothing.
     */
    public final Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable {
      return null;
    }

    public final void threadCall(PageContext pc,int threadIndex) throws Throwable {
    }
  /**
   * Returns the caller's default unchanged, because no UDF argument has a default of its own.
   */
  public final Object udfDefaultValue(PageContext pc,int udfIndex, int argumentIndex,Object defaultValue) {
    return defaultValue;
  }

  /**
   * Reads a session variable by a name built at run time. call uses it for the col_<CI>_* fields,
   * whose names depend on the colony id.
   */
  private static Object sessionValue(PageContext pc, String name) throws PageException {
    return pc.sessionScope().get(KeyImpl.init(name));
  }

  /**
   * The array position of each key is the index that call uses. For example, keys[0] is CI,
   * keys[12] is PLANET and keys[49] is TEMPEXT, so any new key must go at the end.
   */
  private final void initKeys() {
    this.keys=new Collection.Key[] {
      KeyImpl.intern("CI"),
      KeyImpl.intern("DS"),
      KeyImpl.intern("SERVER_TYPE"),
      KeyImpl.intern("USERID"),
      KeyImpl.intern("SERVER"),
      KeyImpl.intern("COL_POP"),
      KeyImpl.intern("COL_POP_I"),
      KeyImpl.intern("COL_COMMERCIAL"),
      KeyImpl.intern("COL_COMMERCIAL_I"),
      KeyImpl.intern("COL_INDUSTRY_I"),
      KeyImpl.intern("COL_FOOD_I"),
      KeyImpl.intern("TEMP1"),
      KeyImpl.intern("PLANET"),
      KeyImpl.intern("R_5"),
      KeyImpl.intern("RACE"),
      KeyImpl.intern("TOTAL_POP"),
      KeyImpl.intern("TOTAL_POP_I"),
      KeyImpl.intern("TOTAL_INDUSTRY_I"),
      KeyImpl.intern("TOTAL_COMMERCIAL"),
      KeyImpl.intern("TOTAL_COMMERCIAL_I"),
      KeyImpl.intern("TOTAL_FOOD_I"),
      KeyImpl.intern("LAND"),
      KeyImpl.intern("ORE"),
      KeyImpl.intern("GOODID"),
      KeyImpl.intern("MINING"),
      KeyImpl.intern("XMINING"),
      KeyImpl.intern("AGRICULTURE"),
      KeyImpl.intern("XAGRICULTURE"),
      KeyImpl.intern("INDUSTRY"),
      KeyImpl.intern("XINDUSTRY"),
      KeyImpl.intern("COMMERCIAL"),
      KeyImpl.intern("XCOMMERCIAL"),
      KeyImpl.intern("HOUSING"),
      KeyImpl.intern("XHOUSING"),
      KeyImpl.intern("POP"),
      KeyImpl.intern("XPOP"),
      KeyImpl.intern("XPLANET"),
      KeyImpl.intern("LOYALTY"),
      KeyImpl.intern("TLOYALTY"),
      KeyImpl.intern("TINFRA"),
      KeyImpl.intern("TMINING"),
      KeyImpl.intern("TAGRICULTURE"),
      KeyImpl.intern("TINDUSTRY"),
      KeyImpl.intern("TCOMMERCIAL"),
      KeyImpl.intern("THOUSING"),
      KeyImpl.intern("POPB"),
      KeyImpl.intern("POP_R"),
      KeyImpl.intern("R_1"),
      KeyImpl.intern("TPOP"),
      KeyImpl.intern("TEMPEXT"),
      KeyImpl.intern("POP_I"),
      KeyImpl.intern("COMMERCIAL_I"),
      KeyImpl.intern("R_2"),
      KeyImpl.intern("INDUSTRY_I"),
      KeyImpl.intern("R_3"),
      KeyImpl.intern("FOOD_I"),
      KeyImpl.intern("R_4")
    };
  }
}
