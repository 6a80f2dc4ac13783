/*
 * Renders an HTML page that either changes the type of one col row or lists col entries to choose
 * one from, depending on whether url.CI is present. call is the single entry point: it writes
 * markup through the PageContext and keeps its working state (ERRORMSG, SHOWFORM, PNAME, PLVL,
 * TLVL and others) in the page's unscoped variables, so later blocks read what earlier blocks set.
 * A posted CHANGETO value passes through numeric checks, application and session lookups and two
 * planet_type queries before one multi-statement cfquery rewrites the project_user, user and col
 * tables and a module template runs. The constructor must run initKeys first, because every
 * keys[n] read in call depends on that array. urlAttr escapes values placed into links and form
 * actions.
 */
package text.p;

import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class the Lucee runtime loads and runs through call; it defines no user functions or
 * threads, so the other overrides return fixed or empty results.
 */
public final class _43_cfm$cf extends lucee.runtime.PageImpl {
  private final ImportDefintion[] imports;
  /**
   * Interned scope keys built once by initKeys; call reads them by position, so each index here
   * must match the order in initKeys.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  /**
   * Builds the key table before anything else, because call indexes keys directly and would fail
   * on a null array; then it sets empty import and UDF tables and binds the page source.
   */
  public _43_cfm$cf(PageSource ps) {
    initKeys();
    imports=new ImportDefintion[0];
    // udfs is inherited from PageImpl; leaving it empty matches udfCall, which has no function
    // bodies to dispatch to.
    udfs=new UDFProperties[]{};
    super.setPageSource(ps);
  }

  /**
   * Fixed value the runtime reads from the page; it is returned as a constant and nothing in this
   * class computes it.
   */
  @Override
  public long getVersion() {
    return -3667992527742311643L;
  }

  /**
   * Returns a new empty array on each call, so callers see no import definitions whatever the
   * imports field holds.
   */
  @Override
  public ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  /**
   * The four metadata getters below return constants fixed into the class; none of them is derived
   * from the page source at run time.
   */
  @Override
  public long getSourceLastModified() {
    return 1584230477280L;
  }

  @Override
  public long getSourceLength() {
    return 	 9734;
  }

  @Override
  public long getCompileTime() {
    return 1586739022137L;
  }

  @Override
  public int getHash() {
    return 	 1622234108;
  }

  /**
   * Writes the whole page in document order and returns null. The outer branch on url.CI picks
   * between the change form with its POST handling and the plain list of col entries; within the
   * change branch the POST handling must come first, because it can set ERRORMSG and clear
   * SHOWFORM, and both flags decide what is rendered afterwards.
   */
  @Override
  public Object call(PageContext pageContext) throws Throwable {
    pageContext.write("\r\n");
    pageContext.write("\r\n");
    
    // Fixed list of planet type ids that may be chosen. The POST check tests the submitted type
    // against it, and the form loop renders one radio button per entry, which gives 11 rows.
    pageContext.us().set(keys[0], "0,10,20,30,40,50,60,80,100,200,600");
    
    pageContext.write("\r\n");
    pageContext.write("\r\n");
    
    pageContext.outputStart();
    try{
      pageContext.write("<div align=center><b>");
      // Heading text comes from an application variable whose name is built from url.ID, e.g.
      // url.ID 7 reads application.en_project_7.
      pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(pageContext.urlScope().get(	 KeyConstants._ID )))))));
      pageContext.write("</b><br><br>");
    }
    finally {
      pageContext.outputEnd();
    }
    
    pageContext.write("\r\n");
    pageContext.write("\r\n");
    
    // Checks whether the url scope holds CI; when it does, the page works on that single col
    // entry, and otherwise it falls through to the list view in the else branch.
    if(ParameterExists.call(pageContext, "url.CI")){
      
      pageContext.write("\r\n");
      pageContext.write("	");
      
      // ERRORMSG starts empty and SHOWFORM starts at 1; the POST branch can overwrite both, and
      // the blocks after it read them to decide whether to show a message box and the form.
      pageContext.us().set(keys[1], "");
      
      pageContext.write("\r\n");
      pageContext.write("	");
      
      pageContext.us().set(keys[2], ConstantsDouble._1);
      
      pageContext.write("\r\n");
      pageContext.write("	");
      
      // CHANGETO exists only after the form below has been submitted, so the first visit skips
      // straight to rendering.
      if(ParameterExists.call(pageContext, "form.CHANGETO")){
        
        pageContext.write("\r\n");
        pageContext.write("		");
        
        // Empty submission: nothing is set, so no message appears and SHOWFORM stays 1, which
        // shows the form again.
        if ( ( Operator.compare(	 Len.call(pageContext, pageContext.formScope().get(	 keys[3] ))  ,	 0) <= 0 ) ){
          
          pageContext.write("\r\n");
          pageContext.write("		");
          
        } else if ( (  (Operator.compare(	 IsNumeric.call(pageContext, pageContext.urlScope().get(	 keys[4] ))  ,	 "NO")==0)  || (Operator.compare(	 IsNumeric.call(pageContext, pageContext.formScope().get(	 keys[3] ))  ,	 "NO")==0) ) ){
          
          pageContext.write("\r\n");
          pageContext.write("			");
          
          // Messages are looked up dynamically as application.langc2205_ followed by the XW value,
          // so each XW value selects its own text.
          pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langc2205_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))}));
          
          pageContext.write("\r\n");
          pageContext.write("			");
          
          
          pageContext.write("\r\n");
          pageContext.write("		");
          
        } else if ( (  (Operator.compare(	 IsDefined.call(pageContext, "application.en_pop_planettype_"  + 	 (Caster.toString(pageContext.formScope().get(	 keys[3] ))) + 	 "_name")  ,	 "NO")==0)  || (Operator.compare(	 IsDefined.call(pageContext, "session.col_"  + 	 (Caster.toString(pageContext.urlScope().get(	 keys[4] ))) + 	 "_type")  ,	 "NO")==0) ) ){
          
          pageContext.write("\r\n");
          pageContext.write("			");
          
          pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langc2205_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))}));
          
          pageContext.write("\r\n");
          pageContext.write("			");
          
          
          pageContext.write("\r\n");
          pageContext.write("		");
          
        } else{
          
          pageContext.write("\r\n");
          pageContext.write("			");
          
          // PNAME is the display name of the requested type and is used to match planet_type rows
          // by name, not by id.
          pageContext.us().set(keys[6], Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_".concat(Caster.toString(pageContext.formScope().get(	 keys[3] ))).concat("_name")}));
          
          pageContext.write("\r\n");
          pageContext.write("			");
          
          // Two-step lookup: the session gives this entry's current type id, and that id picks
          // application.planettype_<id>_lvlraw. E.g. type 12 reads planettype_12_lvlraw into PLVL.
          pageContext.us().set(keys[7], Evaluate.call(pageContext, new Object[]{"application.planettype_".concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.urlScope().get(	 keys[4] ))).concat("_type")}))).concat("_lvlraw")}));
          
          pageContext.write("\r\n");
          pageContext.write("			");
          
          // cfquery protocol: use borrows a tag instance, doStartTag decides whether the body
          // runs, the do/while loop writes the SQL text into the pushed body, and doEndTag runs
          // it. SKIP_PAGE aborts the page, and reuse hands the tag back in the finally block, so
          // this happens even when an exception is thrown.
          pageContext.outputStart();
          try{
            Object o;
            Query query;
             // TAG query
            o = ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/text/p/43.cfm:25");
            query = (Query)o;
            try {
              
            query.hasBody(true);
            query.setDatasource(pageContext.us().get(	 keys[8] ));
            query.setName("p");
            int query_doStartTag=query.doStartTag();
            if(query_doStartTag!=Tag.SKIP_BODY) {
            pageContext.initBody(query,query_doStartTag);
            try {
            do {
              // The aggregate returns the lowest id and the lowest and highest level for every
              // planet_type row sharing PNAME. These feed the list and level checks below.
              pageContext.write("select min(id) as id0, min(lvlraw) as lvlraw0, max(lvlraw) as lvlraw1 from planet_type where name='");
              pageContext.writePSQ((Caster.toString(pageContext.us().get(	 keys[6] ))));
              pageContext.write("'");
            }while(query.doAfterBody()== BodyTag.EVAL_BODY_AGAIN);
            }
            catch(Throwable t) {
            	query.doCatch(t);
            }
            finally {
            // A body is pushed only when doStartTag returns something other than
            // EVAL_BODY_INCLUDE, so it is popped only in that case; popping unconditionally would
            // unbalance the output stack.
            if(query_doStartTag!=Tag.EVAL_BODY_INCLUDE)
            pageContext.popBody();
            query.doFinally();
            }
            }
            if(query.doEndTag()==Tag.SKIP_PAGE)
            throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
              ((PageContextImpl)pageContext).reuse(query);
            }
          }
          finally {
            pageContext.outputEnd();
          }
          pageContext.write("\r\n");
          pageContext.write("\r\n");
          pageContext.write("			");
          
          // Zero rows in p stops with the same language message as the earlier checks.
          if ( ( Operator.compare(	 VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(	 KeyConstants._P ))  ,	 0) == 0 ) ){
            
            pageContext.write("\r\n");
            pageContext.write("				");
            
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langc2205_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))}));
            
            pageContext.write("\r\n");
            pageContext.write("				");
            
            pageContext.write("\r\n");
            pageContext.write("			");
            
          } else if ( (  ( Operator.compare(	 ListFind.call(pageContext, Caster.toString(pageContext.us().get(	 keys[0] )) ,(Caster.toString(pageContext.get(pageContext.us().getCollection(	 KeyConstants._P ),	 keys[9] ))))  ,	 0) == 0 ) || ( Operator.compare(	 pageContext.get(pageContext.us().getCollection(	 KeyConstants._P ),	 keys[10] )  ,	 0) == 0 ) ) ){
            
            pageContext.write("\r\n");
            pageContext.write("				");
            
            pageContext.us().set(keys[1], "You cant teraform this planetary system");
            
            pageContext.write("\r\n");
            pageContext.write("			");
            
          } else if ( ( Operator.compare(	 IsDefined.call(pageContext, "session.col_"  + 	 (Caster.toString(pageContext.urlScope().get(	 keys[4] ))) + 	 "_type")  ,	 "NO") == 0 ) ){
            
            pageContext.write("\r\n");
            pageContext.write("				");
            
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1149_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))}));
            
            pageContext.write("\r\n");
            pageContext.write("				");
            
            pageContext.write("\r\n");
            pageContext.write("			");
            
          } else{
            
            pageContext.write("\r\n");
            pageContext.write("				");
            
            // Clamps PLVL into 1..10 before it bounds the next query: 15 becomes 10, 0 or -3
            // becomes 1, and 7 stays.
            if ( ( Operator.compare(	 pageContext.us().get(	 keys[7] )  ,	 10) > 0 ) ){
              
              pageContext.us().set(keys[7], ConstantsDouble._10);
              
            }
            pageContext.write("\r\n");
            pageContext.write("				");
            
            if ( ( Operator.compare(	 pageContext.us().get(	 keys[7] )  ,	 0) <= 0 ) ){
              
              pageContext.us().set(keys[7], ConstantsDouble._1);
              
            }
            pageContext.write("\r\n");
            pageContext.write("\r\n");
            pageContext.write("				");
            
            pageContext.outputStart();
            try{
              Object o;
              Query query;
               // TAG query
              o = ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/text/p/43.cfm:39");
              query = (Query)o;
              try {
                
              query.hasBody(true);
              query.setDatasource(pageContext.us().get(	 keys[8] ));
              query.setName("pt");
              int query_doStartTag=query.doStartTag();
              if(query_doStartTag!=Tag.SKIP_BODY) {
              pageContext.initBody(query,query_doStartTag);
              try {
              do {
                // Picks the single planet_type row with the requested name whose level is the
                // highest one not above PLVL. E.g. levels 1, 4 and 8 with PLVL 5 give the level-4
                // row.
                pageContext.write("select id from planet_type where name='");
                pageContext.writePSQ((Caster.toString(pageContext.us().get(	 keys[6] ))));
                pageContext.write("' and lvlraw<=");
                pageContext.writePSQ((Caster.toString(pageContext.us().get(	 keys[7] ))));
                pageContext.write(" order by lvlraw desc LIMIT 1");
              }while(query.doAfterBody()== BodyTag.EVAL_BODY_AGAIN);
              }
              catch(Throwable t) {
              	query.doCatch(t);
              }
              finally {
              if(query_doStartTag!=Tag.EVAL_BODY_INCLUDE)
              pageContext.popBody();
              query.doFinally();
              }
              }
              if(query.doEndTag()==Tag.SKIP_PAGE)
              throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pageContext).reuse(query);
              }
            }
            finally {
              pageContext.outputEnd();
            }
            pageContext.write("\r\n");
            pageContext.write("\r\n");
            pageContext.write("				");
            
            // If no level of that name is at or below PLVL, the change stops with the langc2205
            // message.
            if ( ( Operator.compare(	 VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(	 keys[11] ))  ,	 0) == 0 ) ){
              
              pageContext.write("\r\n");
              pageContext.write("					");
              
              pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langc2205_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))}));
              
              pageContext.write("\r\n");
              pageContext.write("					");
              pageContext.write("\r\n");
              pageContext.write("				");
              
            } else{
              
              pageContext.write("\r\n");
              pageContext.write("					");
              
              // form.CHANGETO is replaced by the resolved row id so that the UPDATE and the
              // d_block lookup below use the level-matched type rather than the submitted base id.
              // This assignment must come before the query that reads form.CHANGETO.
              if ( ( Operator.compare(	 pageContext.get(pageContext.us().getCollection(	 keys[11] ),	 KeyConstants._ID )  ,	 pageContext.formScope().get(	 keys[3] )) != 0 ) ){
                
                pageContext.formScope().set(	 keys[3] ,pageContext.get(pageContext.us().getCollection(	 keys[11] ),	 KeyConstants._ID ));
                
              }
              pageContext.write("\r\n");
              pageContext.write("\r\n");
              pageContext.write("					");
              
              // Removes url.ID from the session R_PROJECT list at the position ListFind returns,
              // e.g. "5,9,12" with id 9 gives "5,12". It runs before the query because the query
              // writes the updated list back to the user row.
              if ( ListFind.call(pageContext, Caster.toString(pageContext.sessionScope().get(	 keys[12] )) ,(Caster.toString(pageContext.urlScope().get(	 KeyConstants._ID ))) ,",") > 0 ){
                pageContext.sessionScope().set(	 keys[12] ,ListDeleteAt.call(pageContext, Caster.toString(pageContext.sessionScope().get(	 keys[12] )) ,ListFind.call(pageContext, Caster.toString(pageContext.sessionScope().get(	 keys[12] )) ,(Caster.toString(pageContext.urlScope().get(	 KeyConstants._ID ))) ,","),","));
              }
              
              pageContext.write("\r\n");
              pageContext.write("					");
              
              // One cfquery body holds three semicolon-separated statements: delete this user's
              // project_user row for url.ID, store the new R_PROJECT list and add 1 to shipupdate,
              // then set the new type and d_block on the col row url.CI. This query has no name,
              // so it leaves no result variable behind.
              pageContext.outputStart();
              try{
                Object o;
                Query query;
                 // TAG query
                o = ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/text/p/43.cfm:48");
                query = (Query)o;
                try {
                  
                query.hasBody(true);
                query.setDatasource(pageContext.us().get(	 keys[8] ));
                int query_doStartTag=query.doStartTag();
                if(query_doStartTag!=Tag.SKIP_BODY) {
                pageContext.initBody(query,query_doStartTag);
                try {
                do {
                  pageContext.write("delete from project_user where userid=");
                  pageContext.writePSQ((Caster.toString(pageContext.sessionScope().get(	 keys[13] ))));
                  pageContext.write(" and project=");
                  pageContext.writePSQ((Caster.toString(pageContext.urlScope().get(	 KeyConstants._ID ))));
                  pageContext.write(";\r\n");
                  pageContext.write("					update `user` set r_project='");
                  pageContext.writePSQ((Caster.toString(pageContext.sessionScope().get(	 keys[12] ))));
                  pageContext.write("',shipupdate=shipupdate+1 where id=");
                  pageContext.writePSQ((Caster.toString(pageContext.sessionScope().get(	 keys[13] ))));
                  pageContext.write(";\r\n");
                  pageContext.write("						update col");
                  // The table name is "col" followed by the last character of USERID and then the
                  // session SERVER value; e.g. USERID 1234 targets col4 plus that suffix.
                  pageContext.writePSQ((Caster.toString(Right.call(pageContext, Caster.toString(pageContext.sessionScope().get(	 keys[13] )) ,1))));
                  pageContext.writePSQ((Caster.toString(pageContext.sessionScope().get(	 keys[14] ))));
                  pageContext.write(" set type=");
                  pageContext.writePSQ((Caster.toString(pageContext.formScope().get(	 keys[3] ))));
                  pageContext.write(", d_block=");
                  // d_block is read from application.planettype_<CHANGETO>_d_block, and CHANGETO
                  // already holds the resolved id at this point.
                  pageContext.writePSQ((Caster.toString(Evaluate.call(pageContext, new Object[]{"application.planettype_".concat(Caster.toString(pageContext.formScope().get(	 keys[3] ))).concat("_d_block")}))));
                  pageContext.write(" where id=");
                  pageContext.writePSQ((Caster.toString(pageContext.urlScope().get(	 keys[4] ))));
                }while(query.doAfterBody()== BodyTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable t) {
                	query.doCatch(t);
                }
                finally {
                if(query_doStartTag!=Tag.EVAL_BODY_INCLUDE)
                pageContext.popBody();
                query.doFinally();
                }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE)
                throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
                finally {
                  ((PageContextImpl)pageContext).reuse(query);
                }
              }
              finally {
                pageContext.outputEnd();
              }
              pageContext.write("\r\n");
              pageContext.write("					");
              
              Object o;
              Module mod;
               // TAG module
              o = ((PageContextImpl)pageContext).use("lucee.runtime.tag.Module", "cfmodule",1,"/var/www/html/ucc/text/p/43.cfm:51");
              mod = (Module)o;
              try {
                
              mod.hasBody(false);
              mod.setDynamicAttribute(
              	  null,
              	KeyConstants._template,
              	 "../../s_endturn_uc_col.cfm");
              mod.doStartTag();
              if(mod.doEndTag()==Tag.SKIP_PAGE)
              throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pageContext).reuse(mod);
              }
              pageContext.write("\r\n");
              pageContext.write("					");
              
              // On success ERRORMSG carries the langc2210 text, so the message box below appears
              // even though nothing failed.
              pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langc2210_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))}));
              
              pageContext.write("\r\n");
              pageContext.write("					");
              
              pageContext.write("\r\n");
              pageContext.write("					");
              
              // Setting SHOWFORM to 0 hides the selection form after a completed change; every
              // other path leaves it at 1.
              pageContext.us().set(keys[2], ConstantsDouble._0);
              
              pageContext.write("\r\n");
              pageContext.write("				");
              
            }
            pageContext.write("\r\n");
            pageContext.write("			");
            
          }
          pageContext.write("\r\n");
          pageContext.write("		");
          
        }
        pageContext.write("\r\n");
        pageContext.write("	");
        
      }
      pageContext.write("\r\n");
      pageContext.write("\r\n");
      pageContext.write("	");
      
      // Any non-empty ERRORMSG, whether an error or the success text, is shown once in a bordered
      // box above the form.
      if ( ( Operator.compare(	 Len.call(pageContext, pageContext.us().get(	 keys[1] ))  ,	 0) != 0 ) ){
        
        pageContext.outputStart();
        try{
          pageContext.write("<br><table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
          pageContext.write(Caster.toString(pageContext.us().get( 	 keys[1] )));
          pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>");
        }
        finally {
          pageContext.outputEnd();
        }
      }
      pageContext.write("\r\n");
      pageContext.write("	");
      
      if ( ( Operator.compare(	 pageContext.us().get(	 keys[2] )  ,	 1) == 0 ) ){
        
        pageContext.write("\r\n");
        pageContext.write("		");
        
        // Copies url.CI into the unscoped ID, so the col_<ID>_ session lookups and the base-36
        // label below refer to the entry, while the form action still reads url.ID directly.
        pageContext.us().set(KeyConstants._ID, pageContext.urlScope().get(	 keys[4] ));
        
        pageContext.write("\r\n");
        pageContext.write("		");
        
        // TLVL is the entry's current raw level, found through its session type id. It caps which
        // level each offered type can reach.
        pageContext.us().set(keys[15], pageContext.applicationScope().get(KeyImpl.init("planettype_".concat(Caster.toString(pageContext.sessionScope().get(KeyImpl.init("col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_type"))))).concat("_lvlraw"))));
        
        pageContext.write("\r\n");
        pageContext.write("		");
        
        // Same 1..10 clamp as PLVL: 12 becomes 10, 0 becomes 1. The else-if means a value above 10
        // is never tested against 0.
        if ( ( Operator.compare(	 pageContext.us().get(	 keys[15] )  ,	 10) > 0 ) ){
          
          pageContext.us().set(keys[15], ConstantsDouble._10);
          
          pageContext.write("\r\n");
          pageContext.write("		");
          
        } else if ( ( Operator.compare(	 pageContext.us().get(	 keys[15] )  ,	 0) <= 0 ) ){
          
          pageContext.us().set(keys[15], ConstantsDouble._1);
          
        }
        pageContext.urlScope().set(	 KeyConstants._TEST ,pageContext.us().get(	 keys[15] ));
        
        pageContext.write("\r\n");
        pageContext.write("		");
        
        pageContext.outputStart();
        try{
          pageContext.write("\r\n");
          pageContext.write("<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0 align=center><td>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2211_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
          pageContext.write("</td><td>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2212_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
          pageContext.write("</td><td width=1%>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2213_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
          pageContext.write("</td><td width=1%>&nbsp;");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2214_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
          pageContext.write("&nbsp;</td></tr>");
          pageContext.write("\r\n");
          pageContext.write("<tr class=tb1><td nowrap>&nbsp;");
          pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_pop_planettype_".concat(Caster.toString(pageContext.sessionScope().get(KeyImpl.init("col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_type"))))).concat("_name")))));
          pageContext.write(" ");
          // Short label is the last two characters of ID in upper-case base 36. E.g. ID 1000 is
          // 27*36+28, giving "RS"; ID 5 gives just "5".
          pageContext.write((Caster.toString(Right.call(pageContext, Caster.toString(UCase.call(pageContext, Caster.toString(FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(	 KeyConstants._ID )),36)))) ,2))));
          pageContext.write(" <font class=fsg>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2215_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
          pageContext.write(" ");
          pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("planettype_".concat(Caster.toString(pageContext.sessionScope().get(KeyImpl.init("col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_type"))))).concat("_lvl")))));
          pageContext.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
          // The session planet value is formatted with NumberFormat using the mask
          // "_,_,_,_,_,_,_,_,_,_".
          pageContext.write((Caster.toString(NumberFormat.call(pageContext, pageContext.sessionScope().get(KeyImpl.init("col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_planet"))) ,	 "_,_,_,_,_,_,_,_,_,_"))));
          pageContext.write("&nbsp;</td>");
          pageContext.write("<td nowrap class=fs align=center nowrap>&nbsp;");
          pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("s_getvalue_good_".concat(Caster.toString(pageContext.sessionScope().get(KeyImpl.init("col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_goodid"))))).concat("_name")))));
          pageContext.write("&nbsp;</td>");
          pageContext.write("<td align=right nowrap>&nbsp;+ ");
          pageContext.write(Caster.toString(pageContext.sessionScope().get(KeyImpl.init("col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_d_block")))));
          pageContext.write(" %&nbsp;</td></tr>");
          pageContext.write("\r\n");
          pageContext.write("</table></td></tr></table>");
          pageContext.write("\r\n");
          pageContext.write("&nbsp;<br>");
          pageContext.write("\r\n");
          pageContext.write("<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0 align=center><td colspan=2>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2216_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
          pageContext.write("</td>");
          pageContext.write("\r\n");
          pageContext.write("<form action=");
          // The form posts back to FRF followed by RANURL, with f, id and ci carried over from the
          // url scope; each value passes through urlAttr before it enters the attribute.
          pageContext.write(urlAttr(Caster.toString(pageContext.us().get( 	 keys[16] ))));
          pageContext.write("?");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 keys[17] ))));
          pageContext.write("f=");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 KeyConstants._F ))));
          pageContext.write("&id=");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 KeyConstants._ID ))));
          pageContext.write("&ci=");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 keys[4] ))));
          pageContext.write(" method=post>");
          pageContext.write("\r\n");
          pageContext.write("		");
          
        }
        finally {
          pageContext.outputEnd();
        }
        
        pageContext.write("\r\n");
        pageContext.write("		");
        
        lucee.runtime.type.Array arr;
        // Splits COLIDLIST on commas, dropping empty items, and binds each entry to the variable i
        // in turn. The loop is 1-based, so it runs arr_len times.
        arr = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.us().get(	 keys[0] )),",");
        int arr_len=arr.size();
        VariableReference arr_e;
        arr_e= VariableInterpreter.getVariableReference ( pageContext, 	 "i" );
        for(int arr_it=1;arr_it<=arr_len;arr_it++){arr_e.set( pageContext,  arr.getE( arr_it ));
        
        pageContext.write("\r\n");
        pageContext.write("			");
        
        // PNAME is reassigned on every pass, so it only holds the name of the current list entry.
        pageContext.us().set(keys[6], Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._I ))).concat("_name")}));
        
        pageContext.write("\r\n");
        pageContext.write("\r\n");
        pageContext.write("			");
        
        pageContext.outputStart();
        try{
          Object o;
          Query query;
           // TAG query
          o = ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery",0,"/var/www/html/ucc/text/p/43.cfm:77");
          query = (Query)o;
          try {
            
          query.hasBody(true);
          query.setDatasource(pageContext.us().get(	 keys[8] ));
          query.setName("t");
          int query_doStartTag=query.doStartTag();
          if(query_doStartTag!=Tag.SKIP_BODY) {
          pageContext.initBody(query,query_doStartTag);
          try {
          do {
            // Same highest-level-not-above lookup as the pt query, bounded by TLVL instead of
            // PLVL; the result t is reused by the lines that follow and overwritten on the next
            // pass.
            pageContext.write("select id,lvlraw from planet_type where name='");
            pageContext.writePSQ((Caster.toString(pageContext.us().get(	 keys[6] ))));
            pageContext.write("' and lvlraw<=");
            pageContext.writePSQ((Caster.toString(pageContext.us().get(	 keys[15] ))));
            pageContext.write(" order by lvlraw desc LIMIT 1");
          }while(query.doAfterBody()== BodyTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable t) {
          	query.doCatch(t);
          }
          finally {
          if(query_doStartTag!=Tag.EVAL_BODY_INCLUDE)
          pageContext.popBody();
          query.doFinally();
          }
          }
          if(query.doEndTag()==Tag.SKIP_PAGE)
          throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
          finally {
            ((PageContextImpl)pageContext).reuse(query);
          }
        }
        finally {
          pageContext.outputEnd();
        }
        pageContext.write("\r\n");
        pageContext.write("			");
        
        // PLVL takes the level of the row found for this entry.
        pageContext.us().set(keys[7], pageContext.get(pageContext.us().getCollection(	 KeyConstants._T ),	 keys[18] ));
        
        pageContext.write("\r\n");
        pageContext.write("			");
        
        // ALVL is the smaller of TLVL and PLVL: TLVL 7 with a row at level 5 shows 5, and TLVL 3
        // with a row at 5 shows 3.
        pageContext.us().set(keys[19], pageContext.us().get(	 keys[15] ));
        
        pageContext.write("\r\n");
        pageContext.write("			");
        
        if ( ( Operator.compare(	 pageContext.us().get(	 keys[19] )  ,	 pageContext.us().get(	 keys[7] )) > 0 ) ){
          
          pageContext.us().set(keys[19], pageContext.us().get(	 keys[7] ));
          
        }
        pageContext.write("\r\n");
        pageContext.write("			");
        
        pageContext.outputStart();
        try{
          pageContext.write("\r\n");
          // The radio value is the list entry i, not t.id. On submit it comes back as
          // form.CHANGETO and must pass the id0 list check in the POST branch.
          pageContext.write("<tr class=tb1><td><input type=radio name=changeto value=\"");
          pageContext.write(Caster.toString(pageContext.us().get( 	 KeyConstants._I )));
          pageContext.write("\"></td><td>&nbsp;");
          // The label name comes from the id of the row t found, which can differ from i when the
          // best row under TLVL has a different id.
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_".concat(Caster.toString(pageContext.get(pageContext.us().getCollection(	 KeyConstants._T ),	 KeyConstants._ID ))).concat("_name")})));
          pageContext.write(" <font class=fsg>Lvl ");
          pageContext.write(Caster.toString(pageContext.us().get( 	 keys[19] )));
          pageContext.write("&nbsp;</td></tr>");
          pageContext.write("\r\n");
          pageContext.write("			");
          
        }
        finally {
          pageContext.outputEnd();
        }
        pageContext.write("\r\n");
        pageContext.write("		");
        
        }
        pageContext.write("\r\n");
        pageContext.write("		");
        
        pageContext.outputStart();
        try{
          pageContext.write("\r\n");
          pageContext.write("</table></td></tr></table>");
          pageContext.write("\r\n");
          pageContext.write("&nbsp;<br>");
          pageContext.write("\r\n");
          pageContext.write("<input type=submit value=\" ");
          // The submit button caption is the langc2217 message selected by XW, and the form is
          // closed after it.
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2217_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
          pageContext.write(" \">");
          pageContext.write("\r\n");
          pageContext.write("</form><br><br>");
          pageContext.write("\r\n");
          pageContext.write("		");
          
        }
        finally {
          pageContext.outputEnd();
        }
        
        pageContext.write("\r\n");
        pageContext.write("	");
        
      }
      pageContext.write("\r\n");
      pageContext.write("\r\n");
      
    } else{
      
      pageContext.write("\r\n");
      pageContext.write("	");
      
      // Without url.CI the page shows the langd1148 message and then the list of entries.
      pageContext.outputStart();
      try{
        pageContext.write("<table><tr><td>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd1148_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
        pageContext.write("</td></tr></table><br><br>");
      }
      finally {
        pageContext.outputEnd();
      }
      pageContext.write("\r\n");
      pageContext.write("\r\n");
      pageContext.write("\r\n");
      pageContext.write("\r\n");
      pageContext.write("	");
      
      // cfparam SelectSystemType with default "0"
      Object selectSystemType = VariableInterpreter.getVariableEL(pageContext, "SelectSystemType", NullSupportHelper.NULL(pageContext));
      boolean usedDefault = false;
      if (NullSupportHelper.NULL(pageContext) == selectSystemType) {
        selectSystemType = "0";
        usedDefault = true;
      }
      ((PageContextImpl)pageContext).subparam("any", "SelectSystemType", selectSystemType, Double.NaN, Double.NaN, null, -1, usedDefault);
      
      pageContext.write("\r\n");
      pageContext.write("	");
      
      pageContext.outputStart();
      try{
        pageContext.write("\r\n");
        pageContext.write("<table width=90%><tr><td>");
        pageContext.write("\r\n");
        pageContext.write("<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2218_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
        pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>");
        pageContext.write("\r\n");
        pageContext.write("<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>");
        pageContext.write("\r\n");
        pageContext.write("<tr class=tb0 align=center><td>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2211_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
        pageContext.write("</td><td>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2212_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
        pageContext.write("</td><td width=1%>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2213_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
        pageContext.write("</td><td width=1%>&nbsp;");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2214_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
        pageContext.write("&nbsp;</td></tr>");
        pageContext.write("\r\n");
        
        // RC is reset to 0 and grows by 1 on each loop pass, so it counts every COL_L entry,
        // including those the filter skips.
        pageContext.us().set(keys[20], ConstantsDouble._0);
        
        pageContext.write("\r\n");
        
        lucee.runtime.type.Array arr;
        // Iterates the session COL_L comma list, dropping empty items, with each entry bound to
        // the unscoped id.
        arr = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(	 keys[21] )),",");
        int arr_len=arr.size();
        VariableReference arr_e;
        arr_e= VariableInterpreter.getVariableReference ( pageContext, 	 "id" );
        for(int arr_it=1;arr_it<=arr_len;arr_it++){arr_e.set( pageContext,  arr.getE( arr_it ));
        
        pageContext.us().set(keys[20], Operator.plusRef(pageContext.us().get(	 keys[20] ), ConstantsDouble._1));
        
        pageContext.write("\r\n");
        // type 0 lists every colony, type 1 skips the one given in url.CI
        if ( ( Operator.compare(	 pageContext.us().get(	 keys[22] )  ,	 0) == 0 ) || ( ( Operator.compare(	 pageContext.us().get(	 keys[22] )  ,	 1) == 0 ) && ( Operator.compare(	 pageContext.us().get(	 KeyConstants._ID )  ,	 pageContext.urlScope().get(	 keys[4] )) != 0 ) ) ){
          pageContext.write("\r\n");
          pageContext.write("<tr class=tb1 onclick=\"location.href='");
          pageContext.write(urlAttr(Caster.toString(pageContext.us().get( 	 keys[16] ))));
          pageContext.write("?");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 keys[17] ))));
          pageContext.write("f=");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 KeyConstants._F ))));
          pageContext.write("&id=");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 KeyConstants._ID ))));
          pageContext.write("&");
          // In mode 0 the link selects the row's entry as ci; in mode 1 it keeps the current
          // url.CI and passes the row's id as ci2. The row's onclick and its anchor repeat the
          // same URL.
          if ( ( Operator.compare(	 pageContext.us().get(	 keys[22] )  ,	 0) == 0 ) ){
            pageContext.write("ci=");
            pageContext.write(Caster.toString(pageContext.us().get(	 KeyConstants._ID )));
          } else{
            pageContext.write("ci=");
            pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 keys[4] ))));
            pageContext.write("&ci2=");
            pageContext.write(Caster.toString(pageContext.us().get(	 KeyConstants._ID )));
          }
          pageContext.write("';\"><td nowrap>&nbsp;<a href=");
          pageContext.write(urlAttr(Caster.toString(pageContext.us().get( 	 keys[16] ))));
          pageContext.write("?");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 keys[17] ))));
          pageContext.write("f=");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 KeyConstants._F ))));
          pageContext.write("&id=");
          pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 KeyConstants._ID ))));
          pageContext.write("&");
          if ( ( Operator.compare(	 pageContext.us().get(	 keys[22] )  ,	 0) == 0 ) ){
            pageContext.write("ci=");
            pageContext.write(Caster.toString(pageContext.us().get(	 KeyConstants._ID )));
          } else{
            pageContext.write("ci=");
            pageContext.write(urlAttr(Caster.toString(pageContext.urlScope().get(	 keys[4] ))));
            pageContext.write("&ci2=");
            pageContext.write(Caster.toString(pageContext.us().get(	 KeyConstants._ID )));
          }
          pageContext.write(">");
          // The label is built through nested Evaluate calls: the session type of this id selects
          // the en_pop_planettype name, followed by the base-36 suffix, the langc2215 text and the
          // type level.
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_".concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_type")}))).concat("_name")})));
          pageContext.write(" ");
          pageContext.write((Caster.toString(Right.call(pageContext, Caster.toString(UCase.call(pageContext, Caster.toString(FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(	 KeyConstants._ID )),36)))) ,2))));
          pageContext.write(" <font class=fsg>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2215_".concat(Caster.toString(pageContext.us().get(	 keys[5] )))})));
          pageContext.write(" ");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.planettype_".concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_type")}))).concat("_lvl")})));
          pageContext.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
          // The planet value, good name and d_block for the row all come from session variables
          // named col_<id>_..., the same values the single-entry view reads for url.CI.
          pageContext.write((Caster.toString(NumberFormat.call(pageContext, Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_planet")}) ,	 "_,_,_,_,_,_,_,_,_,_"))));
          pageContext.write("&nbsp;</td>");
          pageContext.write("<td nowrap class=fs align=center nowrap>&nbsp;");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.s_getvalue_good_".concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_goodid")}))).concat("_name")})));
          pageContext.write("&nbsp;</td>");
          pageContext.write("<td align=right nowrap>&nbsp;+ ");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(	 KeyConstants._ID ))).concat("_d_block")})));
          pageContext.write(" %&nbsp;</td></tr>");
          pageContext.write("\r\n");
        }
        pageContext.write("\r\n");
        
        }
        pageContext.write("\r\n");
        pageContext.write("</table></td></tr></table>");
        pageContext.write("\r\n");
        pageContext.write("</td></tr></table>");
        pageContext.write("\r\n");
        pageContext.write("	");
      }
      finally {
        pageContext.outputEnd();
      }
      pageContext.write("\r\n");
      pageContext.write("\r\n");
      pageContext.write("\r\n");
      pageContext.write("\r\n");
    }
    pageContext.write("\r\n");
    return null;
  }

  /**
   * The page declares no functions, since udfs is empty, so any call made here returns null.
   */
  @Override
  public Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable {
      return null;
  }
  
  @Override
  public void threadCall(PageContext pageContext,int threadIndex) throws Throwable {};
  
  /**
   * Hands the caller's default straight back, because no argument defaults are defined here.
   */
  @Override
  public Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue) {
    return defaultValue;
  }

  /**
   * Escapes each character on its own: & becomes &amp;, letters, digits and "-._~=%/,:" pass
   * through, and anything else is URL-encoded as UTF-8. E.g. "a b&c?" becomes "a+b&amp;c%3F".
   * Keeping % lets values that are already percent-encoded pass through unchanged. The declared
   * exception comes from URLEncoder.encode; UTF-8 is a charset every Java platform must support.
   */
  private static String urlAttr(String s) throws java.io.UnsupportedEncodingException {
    StringBuilder sb = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (c == '&') sb.append("&amp;");
      else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~=%/,:".indexOf(c) >= 0) sb.append(c);
      else sb.append(java.net.URLEncoder.encode(String.valueOf(c), "UTF-8"));
    }
    return sb.toString();
  }

  /**
   * The order of this array fixes every keys[n] index used in call (0 COLIDLIST through 22
   * SELECTSYSTEMTYPE). Inserting or reordering an entry shifts all later indices, so the
   * references in call must change with it.
   */
  private void initKeys() {
	keys=new Collection.Key[]{
	KeyImpl.intern("COLIDLIST"),
	KeyImpl.intern("ERRORMSG"),
	KeyImpl.intern("SHOWFORM"),
	KeyImpl.intern("CHANGETO"),
	KeyImpl.intern("CI"),
	KeyImpl.intern("XW"),
	KeyImpl.intern("PNAME"),
	KeyImpl.intern("PLVL"),
	KeyImpl.intern("DS"),
	KeyImpl.intern("ID0"),
	KeyImpl.intern("LVLRAW1"),
	KeyImpl.intern("PT"),
	KeyImpl.intern("R_PROJECT"),
	KeyImpl.intern("USERID"),
	KeyImpl.intern("SERVER"),
	KeyImpl.intern("TLVL"),
	KeyImpl.intern("FRF"),
	KeyImpl.intern("RANURL"),
	KeyImpl.intern("LVLRAW"),
	KeyImpl.intern("ALVL"),
	KeyImpl.intern("RC"),
	KeyImpl.intern("COL_L"),
	KeyImpl.intern("SELECTSYSTEMTYPE")};}
}
