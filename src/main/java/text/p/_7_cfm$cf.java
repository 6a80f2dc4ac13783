/*
 * Renders one Lucee page that writes a project heading and text, may draw a random project into
 * the session, and then either handles the colony named by url.CI or lists every colony in session
 * COL_L as a table row. call does all of this in one pass. It reads url, session, application and
 * unscoped variables and writes HTML through the PageContext. Most visible text comes from
 * application variables whose names are built by appending the XW value and are resolved with
 * Evaluate. The keys array filled by initKeys in the constructor is indexed by position throughout
 * call, so its order must stay fixed.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.util.KeyConstants;

/**
 * Page class whose call method produces the whole output; the runtime supplies the PageSource
 * through the constructor.
 */
public final class _7_cfm$cf extends lucee.runtime.PageImpl {
  private final lucee.runtime.component.ImportDefintion[] imports;
  /**
   * Interned variable keys read by position in call, for example keys[0] is XW, keys[9] is COL_L
   * and keys[10] is CI; filled by initKeys.
   */
  private Collection.Key[] keys;
  private lucee.runtime.CIPage[] subs;

  /**
   * initKeys runs first so keys is ready before call can use it; udfs is empty because udfCall
   * defines no functions.
   */
  public _7_cfm$cf(lucee.runtime.PageSource source) {
    initKeys();
    imports= new lucee.runtime.component.ImportDefintion[0];
    udfs=new lucee.runtime.type.UDFProperties[0];
    this.setPageSource(source);
  }

  /**
   * getVersion and the other metadata getters return fixed constants, so their values never change
   * while the page runs.
   */
  public final long getVersion(){
    return -3667992527742311643L;
  }

  public final lucee.runtime.component.ImportDefintion[] getImportDefintions(){
    return new lucee.runtime.component.ImportDefintion[0];
  }

  public final long getSourceLastModified(){
    return 1584230447484L;
  }

  public final long getSourceLength(){
    return 6610L;
  }

  public final long getCompileTime(){
    return 1586477426838L;
  }

  public final int getHash(){
    return -1991131729;
  }

  /**
   * Runs the page top to bottom: heading, optional project draw, optional stored update query,
   * then either the single colony branch (url.CI present) or the colony list branch; always
   * returns null.
   */
  public final java.lang.Object call(PageContext context) throws java.lang.Throwable{

    // outputStart is paired with outputEnd in finally so the output state is restored even if a
    // lookup or Evaluate throws.
    context.outputStart();
    try{

      context.write("<b>");

      // project name for the requested id
      context.write(Caster.toString(context.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(context.urlScope().get(KeyConstants._ID)))))));

      context.write("</b><br><br>\r\n");

      // Evaluate resolves a name built at run time; with XW set to "en" this reads
      // application.langd396_en, so every XW value in use needs a matching application variable.
      context.write(Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langd396_".concat(Caster.toString(context.us().get(keys[0])))})));

      context.write("<Br><Br>\r\n");
    }
    finally{
      context.outputEnd();
    }
    // Written after outputEnd, outside the output block.
    context.write("\r\n\r\n");

    // The constant test 1.0D!=0.0D is always true, so the block runs only when all three session
    // flags exist; scope keys are case-insensitive, so the uppercase names checked here match the
    // mixed-case names deleted below.
    if(1.0D!=0.0D
      && lucee.runtime.functions.other.ParameterExists.call(context,"session.FINDSPECIALPROJECTFLAG1")
      && lucee.runtime.functions.other.ParameterExists.call(context,"session.FINDSPECIALPROJECTFLAG2")
      && lucee.runtime.functions.other.ParameterExists.call(context,"session.FINDSPECIALPROJECTFLAG3")) {

      // Deleting the three flags first means the block will not run again until they are set
      // again. Then RandRange picks an index between 1 and PROJECT_FINDLEN and ListGetAt takes
      // that item of the comma list PROJECT_FINDLIST into NEWPROJECTID. With "4,9,12", a length of
      // 3 and a roll of 2, it stores 9.
      lucee.runtime.functions.struct.StructDelete.call(context,lucee.runtime.op.Caster.toStruct(context.sessionScope()),"FindSpecialProjectFlag1");

      lucee.runtime.functions.struct.StructDelete.call(context,lucee.runtime.op.Caster.toStruct(context.sessionScope()),"FindSpecialProjectFlag2");

      lucee.runtime.functions.struct.StructDelete.call(context,lucee.runtime.op.Caster.toStruct(context.sessionScope()),"FindSpecialProjectFlag3");

      // pick a random project from the application's list
      context.us().set(keys[1],lucee.runtime.functions.list.ListGetAt.call(context,lucee.runtime.op.Caster.toString(context.applicationScope().get(keys[2])),lucee.runtime.functions.math.RandRange.call(context,1.0D,lucee.runtime.op.Caster.toDoubleValue(context.applicationScope().get(keys[3]))),","));

      // When session R_PROJECT exists, a notice table is appended to the current ERRORMSG text,
      // built from langd100_<XW> and the project name in application.en_project_<NEWPROJECTID>.
      if((
        lucee.runtime.functions.other.ParameterExists.call(context,"session.R_PROJECT")
        ?true:false)) {
        context.us().set(keys[4],lucee.runtime.op.Caster.toString(context.us().get(keys[4])).concat("<br><table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>").concat(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langd100_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))}))).concat(":<br> <u>").concat(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.en_project_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[1])))}))).concat("</td></tr></table></td></tr></table><img src=i/w/sp_.gif height=5><br>"));

      }

      // ListFind returns 0 when the value is absent, so NEWPROJECTID is appended only once. With
      // R_PROJECT "3,7", a drawn 7 is skipped and a drawn 5 gives "3,7,5".
      if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.list.ListFind.call(context,lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[5])),lucee.runtime.op.Caster.toString(context.us().get(keys[1])),","),0.0D)==0) {
        context.sessionScope().set(keys[5],lucee.runtime.functions.list.ListAppend.call(context,lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[5])),lucee.runtime.op.Caster.toString(context.us().get(keys[1])),","));

        // Stores the full update statement as text, with the new list and session USERID, for the
        // query block below to run.
        context.us().set(keys[6],"update `user` set r_project = '".concat(lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[5]))).concat("' where id=").concat(lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[7]))));

      }

    }

    context.write("\r\n");

    // Runs the stored statement only when TEMPFOUNDNEWPROJECTQUERY exists, for example after it
    // was set just above.
    if((
      lucee.runtime.functions.other.ParameterExists.call(context,"TEMPFOUNDNEWPROJECTQUERY")
      ?true:false)) {
      context.write("\r\n\t");

      context.outputStart();
      try{

        // The query tag instance is obtained with use and handed back with reuse in the finally
        // block, whether or not the query succeeds.
        lucee.runtime.tag.Query query=(lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)context).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/7.cfm:26");
        try{
          query.hasBody(true);

          query.setDatasource(
            context.us().get(keys[8]));

          // Standard tag cycle: doStartTag, then initBody to capture the body unless SKIP_BODY,
          // loop on doAfterBody, doCatch on error, popBody and doFinally, then doEndTag.
          int startTag=query.doStartTag();
          if(startTag!=Tag.SKIP_BODY){
            context.initBody(query,startTag);
            try{
              do{
                // Written with plain write instead of writePSQ, so the single quotes inside the
                // stored statement stay as they are rather than being escaped.
                context.write(lucee.runtime.op.Caster.toString(context.us().get(keys[6])));

              }while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }
            catch(java.lang.Throwable ccx){
               query.doCatch(ccx);;
            }finally{
              if(startTag!=Tag.EVAL_BODY_INCLUDE)
                context.popBody();
              query.doFinally();;
            }
          }
          // SKIP_PAGE from doEndTag is turned into a page-scope Abort, ending the rest of the
          // page.
          if(query.doEndTag() == Tag.SKIP_PAGE)
            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
        finally{
          ((lucee.runtime.PageContextImpl)context).reuse(query);
        }
      }
      finally{
        context.outputEnd();
      }
      context.write("\r\n");

    }

    context.write("\r\n\r\n");

    // With url.CI present only the single colony branch runs; otherwise the list of all colonies
    // is drawn.
    if((
      lucee.runtime.functions.other.ParameterExists.call(context,"url.CI")
      ?true:false)) {
      context.write("\r\n\r\n\t");

      // only colonies from the session's own list are handled
      if((
      lucee.runtime.op.Operator.compare(lucee.runtime.functions.list.ListFind.call(context,lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[9])),lucee.runtime.op.Caster.toString(context.urlScope().get(keys[10]))),0.0D)==0
      ?false:true)) {
        // Reached only when ListFind finds url.CI in session COL_L, so a CI outside that list
        // writes nothing here.
        context.write("\r\n\t\t");

        // Stores the colony's type in the unscoped TYPE variable. With CI 42 it evaluates
        // session.col_42_type, which the detail table below then uses to look up names and levels.
        context.us().set(KeyConstants._TYPE,lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"session.col_".concat(lucee.runtime.op.Caster.toString(context.urlScope().get(keys[10]))).concat("_type")}));
        context.write("\r\n\r\n\t\t");

        // url.CO selects the abandon path; without it the detail table with an abandon button is
        // shown.
        if((
      lucee.runtime.functions.other.ParameterExists.call(context,"url.CO")
      ?true:false)) {
          // Operator.ct tests whether COL_L contains a comma, meaning it holds at least two
          // entries. "42" alone gets the langd398 message, while "42,57" goes on to the deletes.
          context.write("\r\n\t\t\t");

          // the last colony cannot be abandoned
          if((

            lucee.runtime.op.Operator.ct(context.sessionScope().get(keys[9]),",")
            ?true:false)) {
            context.write("\r\n\t\t\t\t");

            context.outputStart();
            try{

              // A single query body holds three statements: delete the colony row, delete the
              // ships at that colony, and raise the user's shipupdate by one.
              lucee.runtime.tag.Query deleteQuery=(lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)context).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/7.cfm:36");
              try{
                deleteQuery.hasBody(true);

                deleteQuery.setDatasource(
                  context.us().get(keys[8]));

                int deleteStartTag=deleteQuery.doStartTag();
                if(deleteStartTag!=Tag.SKIP_BODY){
                  context.initBody(deleteQuery,deleteStartTag);
                  try{
                    do{
                      context.write("\r\n\t\t\t\tdelete from col");

                      // Table names get a suffix made of the last character of USERID followed by
                      // SERVER. With USERID 1234 and SERVER "a" the tables are col4a and
                      // ship_user4a.
                      context.writePSQ(lucee.runtime.functions.string.Right.call(context,lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[7])),1.0D));

                      // writePSQ is used for interpolated values, so single quotes inside them are
                      // escaped in the SQL text.
                      context.writePSQ(lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[11])));

                      context.write("\r\n\t\t\t\t\twhere id=");

                      context.writePSQ(lucee.runtime.op.Caster.toString(context.urlScope().get(keys[10])));

                      context.write(";\r\n\t\t\t\t\tdelete from ship_user");

                      context.writePSQ(lucee.runtime.functions.string.Right.call(context,lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[7])),1.0D));

                      context.writePSQ(lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[11])));

                      context.write("\r\n\t\t\t\t\t\twhere col=");

                      context.writePSQ(lucee.runtime.op.Caster.toString(context.urlScope().get(keys[10])));

                      context.write(";\r\n\t\t\t\t\t\tupdate `user`\r\n\t\t\t\t\t\t\tset shipupdate=shipupdate+1\r\n\t\t\t\t\t\t\twhere id=");

                      // The full USERID, not only its last character, selects the user row.
                      context.writePSQ(lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[7])));

                      context.write(";\r\n\t\t\t\t\t\t\t");

                    }while(deleteQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(java.lang.Throwable ccx){
                     deleteQuery.doCatch(ccx);;
                  }finally{
                    if(deleteStartTag!=Tag.EVAL_BODY_INCLUDE)
                      context.popBody();
                    deleteQuery.doFinally();;
                  }
                }
                if(deleteQuery.doEndTag() == Tag.SKIP_PAGE)
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              }
              finally{
                ((lucee.runtime.PageContextImpl)context).reuse(deleteQuery);
              }
            }
            finally{
              context.outputEnd();
            }
            context.write("\r\n\t\t\t\t\t\t\t");

            // After the deletes, three modules with no body run in this order: s_cal_power,
            // s_endturn_uc_col, then s_getvalue_shipupkeep, each given by a path relative to this
            // page.
            lucee.runtime.tag.Module calPowerModule = (lucee.runtime.tag.Module)((lucee.runtime.PageContextImpl)context).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/7.cfm:45");
            try{
              calPowerModule.hasBody(false);

              calPowerModule.setDynamicAttribute(null,KeyConstants._template,"../../s_cal_power.cfm");

              calPowerModule.doStartTag();
              if(calPowerModule.doEndTag() == Tag.SKIP_PAGE)
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally{
              ((lucee.runtime.PageContextImpl)context).reuse((lucee.runtime.tag.Module)calPowerModule);
            }
            context.write("\r\n\t\t\t\t\t\t\t");

            lucee.runtime.tag.Module endTurnModule = (lucee.runtime.tag.Module)((lucee.runtime.PageContextImpl)context).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/7.cfm:46");
            try{
              endTurnModule.hasBody(false);

              endTurnModule.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col.cfm");

              endTurnModule.doStartTag();
              if(endTurnModule.doEndTag() == Tag.SKIP_PAGE)
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally{
              ((lucee.runtime.PageContextImpl)context).reuse((lucee.runtime.tag.Module)endTurnModule);
            }
            context.write("\r\n\t\t\t\t\t\t\t");

            lucee.runtime.tag.Module upkeepModule = (lucee.runtime.tag.Module)((lucee.runtime.PageContextImpl)context).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/text/p/7.cfm:47");
            try{
              upkeepModule.hasBody(false);

              upkeepModule.setDynamicAttribute(null,KeyConstants._template,"../../s_getvalue_shipupkeep.cfm");

              upkeepModule.doStartTag();
              if(upkeepModule.doEndTag() == Tag.SKIP_PAGE)
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally{
              ((lucee.runtime.PageContextImpl)context).reuse((lucee.runtime.tag.Module)upkeepModule);
            }
            context.write("\r\n\t\t\t\t");

            context.outputStart();
            try{
              // Success text langd397_<XW> is written only after the queries and all three modules
              // finish without an abort.
              context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langd397_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

            }
            finally{
              context.outputEnd();
            }
            context.write("\r\n\t\t\t");

          }else{
            context.write("\r\n\t\t\t\t");

            context.outputStart();
            try{
              // Message langd398_<XW> is shown instead of deleting when COL_L has no comma.
              context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langd398_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

            }
            finally{
              context.outputEnd();
            }
            context.write("\r\n\t\t\t");

          }

          context.write("\r\n\t\t");

        }else{
          // Detail view for the chosen colony: column titles, planet type name with short code,
          // level, planet value, then an abandon button.
          context.write("\r\n\t\t\t");

          context.outputStart();
          try{
            context.write("\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n\r\n<tr class=tb1 align=center><td>&nbsp;");

            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc961_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

            context.write("&nbsp;</td><td>&nbsp;");

            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc962_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

            context.write("&nbsp;</td><td>&nbsp;");

            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc963_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

            context.write("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;");

            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.en_pop_planettype_".concat(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._TYPE))).concat("_name")})));

            context.write(" ");

            // Short code: the CI number in base 36, upper-cased, last two characters. CI 1300
            // gives "104", so "04" is shown; CI 5 gives just "5".
            context.write(lucee.runtime.functions.string.Right.call(context,lucee.runtime.functions.string.UCase.call(context,lucee.runtime.functions.displayFormatting.FormatBaseN.call(context,lucee.runtime.op.Caster.toDoubleValue(context.urlScope().get(keys[10])),36.0D)),2.0D));

            context.write("&nbsp;</td><td align=center>&nbsp;");

            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.planettype_".concat(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._TYPE))).concat("_lvl")})));

            context.write("&nbsp;</td><td align=right>&nbsp;");

            // The mask of underscores and commas formats the session planet value with comma
            // grouping.
            context.write(lucee.runtime.functions.displayFormatting.NumberFormat.call(context,lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"session.col_".concat(lucee.runtime.op.Caster.toString(context.urlScope().get(keys[10]))).concat("_planet")}),"_,_,_,_,_,_,_,_,_,_"));

            // The button reloads FRF with the same f, id and ci plus co=1, which brings the
            // request back into the abandon path above.
            context.write("&nbsp;</td></tr>\r\n\r\n</table></td></tr></table>\r\n&nbsp;<br>\r\n<input type=button value=\" ");

            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langd399_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

            context.write(" \" onclick=\"document.location='");

            context.write(lucee.runtime.op.Caster.toString(context.us().get(keys[12])));

            context.write("?");

            // The RANURL value is inserted as a query prefix that keeps its own & and =
            // separators, followed directly by f=.
            context.write(queryPrefix(context,context.urlScope().get(keys[13])));

            context.write("f=");

            context.write(urlParam(context,context.urlScope().get(KeyConstants._F)));

            context.write("&id=");

            context.write(urlParam(context,context.urlScope().get(KeyConstants._ID)));

            context.write("&ci=");

            context.write(urlParam(context,context.urlScope().get(keys[10])));

            context.write("&co=1';\">\r\n\t\t\t");

          }
          finally{
            context.outputEnd();
          }
          context.write("\r\n\t\t");

        }

        context.write("\r\n\t");

      }

      context.write("\r\n");

    }else{
      // List branch, used when url.CI is absent.
      context.write("\r\n\r\n\r\n\r\n\r\n\t");

      context.outputStart();
      try{

        // cfparam SelectSystemType, default "0"
        java.lang.Object selectSystemType=lucee.runtime.interpreter.VariableInterpreter.getVariableEL(context,"SelectSystemType",NullSupportHelper.NULL(context));
        // getVariableEL returns the NULL marker for a missing variable. In that case the default
        // "0" is used, defaulted is set to true, and subparam applies it with type any, so
        // SelectSystemType exists for the row filter below.
        boolean defaulted=false;
        if(NullSupportHelper.NULL(context)==selectSystemType){
          java.lang.Object defaultValue="0";
          if(defaultValue==null)
            throw new lucee.runtime.exp.ExpressionException("The required parameter ["+"SelectSystemType"+"] was not provided.");
          selectSystemType=defaultValue;
          defaulted=true;
        }
        ((lucee.runtime.PageContextImpl)context).subparam("any","SelectSystemType",selectSystemType,java.lang.Double.NaN,java.lang.Double.NaN,null,-1,defaulted);

        // Header row and column titles, drawn from langc184 and langc961 to langc966 for the
        // current XW.
        context.write("\r\n<table width=95%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");

        context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc184_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

        context.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");

        context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc961_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

        context.write("</td><td>");

        context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc963_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

        context.write("</td><td>");

        context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc964_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

        context.write("</td><td width=1%>");

        context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc965_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

        context.write("</td><td width=1%>&nbsp;");

        context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc966_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

        context.write("&nbsp;</td></tr>");

        context.write("\r\n");

        // RC counts colonies for the row ids; it is reset here and raised once per list item.
        context.us().set(keys[14],ConstantsDouble._0);

        context.write("\r\n");

        // one row per colony in the session's list
        lucee.runtime.type.Array array=lucee.runtime.type.util.ListUtil.listToArrayRemoveEmpty(lucee.runtime.op.Caster.toString(context.sessionScope().get(keys[9])),",");
        // listToArrayRemoveEmpty drops empty items, so "42,,57" gives two entries and an empty
        // COL_L draws no rows; the array is indexed from 1.
        int len=array.size();
        // The reference to id is resolved once and set on each pass; the loop body reads the value
        // back through the unscoped ID lookup.
        lucee.runtime.type.ref.VariableReference idReference=lucee.runtime.interpreter.VariableInterpreter.getVariableReference(context,"id");

        for(int i=1;i <= len;i++){
          idReference.set(context,array.getE(i));

          // RC is raised before the filter, so skipped colonies still use up a number. Ids can
          // have gaps, such as n_201 and n_203.
          context.us().set(keys[14],lucee.runtime.op.Operator.plusRef(context.us().get(keys[14]),ConstantsDouble._1));

          context.write("\r\n");

          // SELECTSYSTEMTYPE 0 shows every colony, while 1 shows all but the one equal to url.CI
          // (read with default ""). With type 1, CI 42 and list "42,57", only 57 is drawn; any
          // other type draws no rows.
          if(lucee.runtime.op.Operator.compare(context.us().get(keys[15]),0.0D)==0
            || (lucee.runtime.op.Operator.compare(context.us().get(keys[15]),1.0D)==0
            && lucee.runtime.op.Operator.compare(context.us().get(KeyConstants._ID),context.urlScope().get(keys[10],""))!=0)) {
            // The row id "n_20" plus RC is passed to the NLcso handlers for mouse over, out and
            // click.
            context.write("\r\n<tr class=tb1 id=\"n_20");

            context.write(lucee.runtime.op.Caster.toString(context.us().get(keys[14])));

            context.write("\" onmouseover=\"NLcso('n_20");

            context.write(lucee.runtime.op.Caster.toString(context.us().get(keys[14])));

            context.write("');\" onmouseout=\"NLcso2('n_20");

            context.write(lucee.runtime.op.Caster.toString(context.us().get(keys[14])));

            context.write("');\" onclick=\"NLcso3('n_20");

            context.write(lucee.runtime.op.Caster.toString(context.us().get(keys[14])));

            context.write("'); location.href='");

            context.write(lucee.runtime.op.Caster.toString(context.us().get(keys[12])));

            context.write("?");

            context.write(queryPrefix(context,context.urlScope().get(keys[13])));

            context.write("f=");

            context.write(urlParam(context,context.urlScope().get(KeyConstants._F)));

            context.write("&id=");

            context.write(urlParam(context,context.urlScope().get(KeyConstants._ID)));

            context.write("&");

            // The link target depends on the mode: type 0 gives ci=<id>, while type 1 keeps the
            // current CI and adds ci2=<id>. The anchor below repeats the same choice.
            if(lucee.runtime.op.Operator.compare(context.us().get(keys[15]),0.0D)==0) {
              context.write("ci=");

              // Each id here comes from the session list and is written without URL encoding.
              context.write(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID)));

            }else{
              context.write("ci=");

              context.write(urlParam(context,context.urlScope().get(keys[10],"")));

              context.write("&ci2=");

              context.write(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID)));

            }

            context.write("';\"><td nowrap>&nbsp;<a href=");

            context.write(lucee.runtime.op.Caster.toString(context.us().get(keys[12])));

            context.write("?");

            context.write(queryPrefix(context,context.urlScope().get(keys[13])));

            context.write("f=");

            context.write(urlParam(context,context.urlScope().get(KeyConstants._F)));

            context.write("&id=");

            context.write(urlParam(context,context.urlScope().get(KeyConstants._ID)));

            context.write("&");

            if(lucee.runtime.op.Operator.compare(context.us().get(keys[15]),0.0D)==0) {
              context.write("ci=");

              context.write(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID)));

            }else{
              context.write("ci=");

              context.write(urlParam(context,context.urlScope().get(keys[10],"")));

              context.write("&ci2=");

              context.write(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID)));

            }

            context.write(">");

            // A nested Evaluate first reads session.col_<id>_type, then the name
            // application.en_pop_planettype_<type>_name. Id 42 with type 3 gives
            // application.en_pop_planettype_3_name.
            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.en_pop_planettype_".concat(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"session.col_".concat(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID))).concat("_type")}))).concat("_name")})));

            context.write(" ");

            context.write(lucee.runtime.functions.string.Right.call(context,lucee.runtime.functions.string.UCase.call(context,lucee.runtime.functions.displayFormatting.FormatBaseN.call(context,lucee.runtime.op.Caster.toDoubleValue(context.us().get(KeyConstants._ID)),36.0D)),2.0D));

            context.write("</a> <font class=fsg>");

            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.langc967_".concat(lucee.runtime.op.Caster.toString(context.us().get(keys[0])))})));

            context.write(" ");

            // The level is found the same way, through application.planettype_<type>_lvl.
            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.planettype_".concat(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"session.col_".concat(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID))).concat("_type")}))).concat("_lvl")})));

            context.write("</font>&nbsp;</td><td align=right nowrap>&nbsp;");

            context.write(lucee.runtime.functions.displayFormatting.NumberFormat.call(context,lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"session.col_".concat(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID))).concat("_planet")}),"_,_,_,_,_,_,_,_,_,_"));

            context.write("&nbsp;</td><td align=right nowrap>&nbsp;");

            // The session population value is formatted with the same grouping mask as the planet
            // value.
            context.write(lucee.runtime.functions.displayFormatting.NumberFormat.call(context,lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"session.col_".concat(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID))).concat("_pop")}),"_,_,_,_,_,_,_,_,_,_"));

            context.write("&nbsp;</td><td nowrap class=fs align=center>&nbsp;");

            // The good's name comes from application.s_getvalue_good_<goodid>_name, where goodid
            // is read from session.col_<id>_goodid.
            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"application.s_getvalue_good_".concat(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"session.col_".concat(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID))).concat("_goodid")}))).concat("_name")})));

            context.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");

            // The session d_block value is written as it stands, then a percent sign.
            context.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(context,new java.lang.Object[]{"session.col_".concat(lucee.runtime.op.Caster.toString(context.us().get(KeyConstants._ID))).concat("_d_block")})));

            context.write(" %&nbsp;</td></tr>\r\n");

          }

          context.write("\r\n");

        }

        context.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");

      }
      finally{
        context.outputEnd();
      }
      context.write("\r\n\r\n\r\n\r\n");

    }

    context.write("\r\n");

    return null;
  }

  /**
   * Returns null because the page defines no functions to dispatch to.
   */
  @Override
  public final java.lang.Object udfCall(PageContext pc,lucee.runtime.type.UDF udf,int udfIndex) throws java.lang.Throwable{
    return null;
  }

  /**
   * Does nothing, since the page starts no threads.
   */
  @Override
  public final void threadCall(PageContext pc,int threadIndex) throws java.lang.Throwable{
  }

  /**
   * Hands back the given default unchanged, as no function has argument defaults.
   */
  @Override
  public final java.lang.Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,java.lang.Object defaultValue){
    return defaultValue;
  }

  /**
   * Converts the value to a string and URL-encodes it. It is used for the f, id and ci values
   * copied from the URL into links.
   */
  private static String urlParam(PageContext pc,java.lang.Object value) throws lucee.runtime.exp.PageException{
    return lucee.runtime.functions.other.URLEncodedFormat.call(pc,Caster.toString(value));
  }

  /**
   * Encodes the value, then turns %26 and %3D (either case) back into & and =, so separators
   * survive while other characters stay encoded. "a=1&b=2" comes back unchanged.
   */
  private static String queryPrefix(PageContext pc,java.lang.Object value) throws lucee.runtime.exp.PageException{
    return urlParam(pc,value).replace("%26","&").replace("%3D","=").replace("%3d","=");
  }

  /**
   * The array order defines the indexes call uses, XW at 0 through SELECTSYSTEMTYPE at 15;
   * inserting or reordering entries shifts every keys[n] reference.
   */
  private final void initKeys(){
    keys= new Collection.Key[]{
      KeyImpl.intern("XW"),

      KeyImpl.intern("NEWPROJECTID"),

      KeyImpl.intern("PROJECT_FINDLIST"),

      KeyImpl.intern("PROJECT_FINDLEN"),

      KeyImpl.intern("ERRORMSG"),

      KeyImpl.intern("R_PROJECT"),

      KeyImpl.intern("TEMPFOUNDNEWPROJECTQUERY"),

      KeyImpl.intern("USERID"),

      KeyImpl.intern("DS"),

      KeyImpl.intern("COL_L"),

      KeyImpl.intern("CI"),

      KeyImpl.intern("SERVER"),

      KeyImpl.intern("FRF"),

      KeyImpl.intern("RANURL"),

      KeyImpl.intern("RC"),

      KeyImpl.intern("SELECTSYSTEMTYPE")
    };
  }


}
