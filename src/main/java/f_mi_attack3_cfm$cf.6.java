import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.Abort;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class f_mi_attack3_cfm$cf extends PageImpl {

  private Collection.Key[] keys;

  private final void call_000013(PageContext pageContext) throws Throwable {

pageContext.write("\r\n\r\n\t\r\n\t\r\n\t");
  pageContext.us().set(keys[234], ConstantsDouble._1);
pageContext.write("\r\n\t");
    if(Operator.compare((Object)pageContext.us().get(keys[159]), 1.0D) != 0?false:true) {
pageContext.write("\r\n\t\t");
      //------------ cfquery ------------
      pageContext.outputStart();
      try {
        Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:725");
        try {
          query.hasBody(true);
          /* datasource */
          query.setDatasource(pageContext.us().get(keys[21]));
          /* name */
          query.setName("s");
          // run the tag
          int doStartTag=query.doStartTag();
          if(doStartTag!=0) {
            pageContext.initBody(query,doStartTag);
            try {
              do {
pageContext.write("select id,power,amount,type,userid from ship_user");
pageContext.writePSQ(lucee.runtime.functions.string.Right.call(pageContext,Caster.toString(pageContext.us().get(keys[82])),
1D));
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where col=");
pageContext.writePSQ(Caster.toString(Caster.toDoubleValue(pageContext.urlScope().get(keys[32]))));
pageContext.write(" order by power desc");
              } while(query.doAfterBody()==2);
            }
            catch(Throwable __cftry){
              query.doCatch(__cftry);
            }
            finally{
              if(doStartTag!=1)pageContext.popBody();
              query.doFinally();
            }
          }
          if(query.doEndTag()==5)throw Abort.newInstance(0);
        }
        finally {
          ((PageContextImpl)pageContext).reuse(query);
        }
      }
      finally {
        pageContext.outputEnd();
      }

//------------ END cfquery ------------

pageContext.write("\r\n\t");
    }
    else {
pageContext.write("\r\n\t\t");
// if keys[104] is 4, 5, 8 or 10
      if(Operator.compare((Object)pageContext.us().get(keys[104]), 4.0D) == 0
          || Operator.compare((Object)pageContext.us().get(keys[104]), 5.0D) == 0
          || Operator.compare((Object)pageContext.us().get(keys[104]), 8.0D) == 0
          || Operator.compare((Object)pageContext.us().get(keys[104]), 10.0D) == 0) {
pageContext.write("\r\n\t\t\t");
 pageContext.us().set(keys[235], pageContext.applicationScope().get(keys[161]));
pageContext.write("\r\n\t\t");
      }
pageContext.write("\r\n\t\t");
      if(Operator.compare((Object)pageContext.us().get(keys[12]), 1.0D) != 0?false:true) {
pageContext.write("\r\n\t\t\t");
// if(Len(fedid) eq 0)
        if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[107])), 0.0D) != 0?false:true) {
pageContext.write("\r\n\t\t\t\t");
          // OPLIST = ''
 pageContext.us().set(keys[236], "");
pageContext.write("\r\n\t\t\t");
        }
        else {
pageContext.write("\r\n\t\t\t\t");
          //------------ cfquery ------------
          pageContext.outputStart();
          try {
            Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:734");
            try {
              query.hasBody(true);
              /* datasource */
              query.setDatasource(pageContext.us().get(keys[21]));
              /* name */
              query.setName("FedIDList");
              // run the tag
              int doStartTag=query.doStartTag();
              if(doStartTag!=0) {
                pageContext.initBody(query,doStartTag);
                try {
                  do {
pageContext.write("SELECT id from `user` where fedid=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[107])));
                  } while(query.doAfterBody()==2);
                }
                catch(Throwable __cftry){
                  query.doCatch(__cftry);
                }
                finally{
                  if(doStartTag!=1)pageContext.popBody();
                  query.doFinally();
                }
              }
              if(query.doEndTag()==5)throw Abort.newInstance(0);
            }
            finally {
              ((PageContextImpl)pageContext).reuse(query);
            }
          }
          finally {
            pageContext.outputEnd();
          }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t\t");
          //------------ cfquery ------------
          pageContext.outputStart();
          try {
            Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:735");
            try {
              query.hasBody(true);
              /* datasource */
              query.setDatasource(pageContext.us().get(keys[21]));
              /* name */
              query.setName("lowerRange");
              // run the tag
              int doStartTag=query.doStartTag();
              if(doStartTag!=0) {
                pageContext.initBody(query,doStartTag);
                try {
                  do {
pageContext.write("SELECT id from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where power<");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[226])));
pageContext.write(" and (userid in (0 ");
                    // append every id of FedIDList
                    lucee.runtime.type.Query go_cfoutput_1_query = pageContext.getQuery("FedIDList");
                    int go_cfoutput_1_id = pageContext.getId();
                    int go_cfoutput_1_currentrow = go_cfoutput_1_query.getCurrentrow(go_cfoutput_1_id);
                    if(go_cfoutput_1_query.getRecordcount() > 0) {
                      int go_cfoutput_1_startrow = 1;
                      NumberIterator go_cfoutput_1_iterator = NumberIterator.load(go_cfoutput_1_startrow, go_cfoutput_1_query.getRecordcount());
                      pageContext.us().addQuery(go_cfoutput_1_query);
                      int go_cfoutput_1_row = go_cfoutput_1_startrow - 1;
                      try {
                        while(go_cfoutput_1_iterator.isValid(go_cfoutput_1_row + 1)
                            && go_cfoutput_1_query.go(go_cfoutput_1_iterator.current(), go_cfoutput_1_id)) {
                          go_cfoutput_1_row = go_cfoutput_1_iterator.current();
pageContext.write(",");
pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                        }
                      }
                      finally {
                        go_cfoutput_1_query.go(go_cfoutput_1_currentrow, go_cfoutput_1_id);
                        pageContext.us().removeQuery();
                        NumberIterator.release(go_cfoutput_1_iterator);
                      }
                    } // end: if
pageContext.write(") and userid<>");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[82])));
pageContext.write(") order by power desc LIMIT 0,3");
                  } while(query.doAfterBody()==2);
                }
                catch(Throwable __cftry){
                  query.doCatch(__cftry);
                }
                finally{
                  if(doStartTag!=1)pageContext.popBody();
                  query.doFinally();
                }
              }
              if(query.doEndTag()==5)throw Abort.newInstance(0);
            }
            finally {
              ((PageContextImpl)pageContext).reuse(query);
            }
          }
          finally {
            pageContext.outputEnd();
          }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t\t");
          // OPLIST = ValueList(lowerRange.id)
 pageContext.us().set(keys[236], lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[237]),KeyConstants._ID),pageContext)));
pageContext.write("\r\n\t\t\t\t");
          // add lowerRange.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237]))));
pageContext.write("\r\n\t\t\t");
        }
pageContext.write("\r\n\t\t");
      }
      // if(Len(fedid) eq 0)
      else if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[107])), 0.0D) != 0?false:true) {
pageContext.write("\r\n\t\t\t");
        //------------ cfquery ------------
        pageContext.outputStart();
        try {
          Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:740");
          try {
            query.hasBody(true);
            /* datasource */
            query.setDatasource(pageContext.us().get(keys[21]));
            /* name */
            query.setName("lowerRange");
            // run the tag
            int doStartTag=query.doStartTag();
            if(doStartTag!=0) {
              pageContext.initBody(query,doStartTag);
              try {
                do {
pageContext.write("\r\n                select id from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where power<");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[226])));
pageContext.write(" and (annex=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[82])));
// if(Len(userid) gt 0)
                  if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[110])), 0.0D) <= 0?false:true) {
pageContext.write(" or userid=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[110])));
                  }
pageContext.write(") order by id desc LIMIT 0,1");
                } while(query.doAfterBody()==2);
              }
              catch(Throwable __cftry){
                query.doCatch(__cftry);
              }
              finally{
                if(doStartTag!=1)pageContext.popBody();
                query.doFinally();
              }
            }
            if(query.doEndTag()==5)throw Abort.newInstance(0);
          }
          finally {
            ((PageContextImpl)pageContext).reuse(query);
          }
        }
        finally {
          pageContext.outputEnd();
        }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t");
        // OPLIST = ValueList(lowerRange.id)
 pageContext.us().set(keys[236], lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[237]),KeyConstants._ID),pageContext)));
pageContext.write("\r\n\t\t\t");
        // add lowerRange.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237]))));
pageContext.write("\r\n\t\t");
      }
      else {
pageContext.write("\r\n\t\t\t");
        //------------ cfquery ------------
        pageContext.outputStart();
        try {
          Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:745");
          try {
            query.hasBody(true);
            /* datasource */
            query.setDatasource(pageContext.us().get(keys[21]));
            /* name */
            query.setName("lowerRange");
            // run the tag
            int doStartTag=query.doStartTag();
            if(doStartTag!=0) {
              pageContext.initBody(query,doStartTag);
              try {
                do {
pageContext.write(" SELECT id from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where power<");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[226])));
pageContext.write(" and (annex=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[82])));
// if(Len(userid) gt 0)
                  if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[110])), 0.0D) <= 0?false:true) {
pageContext.write(" or userid=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[110])));
                  }
pageContext.write(") order by id desc LIMIT 0,1");
                } while(query.doAfterBody()==2);
              }
              catch(Throwable __cftry){
                query.doCatch(__cftry);
              }
              finally{
                if(doStartTag!=1)pageContext.popBody();
                query.doFinally();
              }
            }
            if(query.doEndTag()==5)throw Abort.newInstance(0);
          }
          finally {
            ((PageContextImpl)pageContext).reuse(query);
          }
        }
        finally {
          pageContext.outputEnd();
        }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t");
          // if(Len(fedid) gt 0)
          if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[107])), 0.0D) <= 0?false:true) {
pageContext.write("\r\n\t\t\t\t");
            //------------ cfquery ------------
            pageContext.outputStart();
            try {
              Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:747");
              try {
                query.hasBody(true);
                /* datasource */
                query.setDatasource(pageContext.us().get(keys[21]));
                /* name */
                query.setName("FedIDList");
                // run the tag
                int doStartTag=query.doStartTag();
                if(doStartTag!=0) {
                  pageContext.initBody(query,doStartTag);
                  try {
                    do {
pageContext.write("SELECT id from `user` where fedid=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[107])));
                    } while(query.doAfterBody()==2);
                  }
                  catch(Throwable __cftry){
                    query.doCatch(__cftry);
                  }
                  finally{
                    if(doStartTag!=1)pageContext.popBody();
                    query.doFinally();
                  }
                }
                if(query.doEndTag()==5)throw Abort.newInstance(0);
              }
              finally {
                ((PageContextImpl)pageContext).reuse(query);
              }
            }
            finally {
              pageContext.outputEnd();
            }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t\t");
            //------------ cfquery ------------
            pageContext.outputStart();
            try {
              Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:748");
              try {
                query.hasBody(true);
                /* datasource */
                query.setDatasource(pageContext.us().get(keys[21]));
                /* name */
                query.setName("s3");
                // run the tag
                int doStartTag=query.doStartTag();
                if(doStartTag!=0) {
                  pageContext.initBody(query,doStartTag);
                  try {
                    do {
pageContext.write("select id from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where power<");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[226])));
pageContext.write(" and (userid in (0 ");
                      // append every id of FedIDList
                      lucee.runtime.type.Query go_cfoutput_2_query = pageContext.getQuery("FedIDList");
                      int go_cfoutput_2_id = pageContext.getId();
                      int go_cfoutput_2_currentrow = go_cfoutput_2_query.getCurrentrow(go_cfoutput_2_id);
                      if(go_cfoutput_2_query.getRecordcount() > 0) {
                        int go_cfoutput_2_startrow = 1;
                        NumberIterator go_cfoutput_2_iterator = NumberIterator.load(go_cfoutput_2_startrow, go_cfoutput_2_query.getRecordcount());
                        pageContext.us().addQuery(go_cfoutput_2_query);
                        int go_cfoutput_2_row = go_cfoutput_2_startrow - 1;
                        try {
                          while(go_cfoutput_2_iterator.isValid(go_cfoutput_2_row + 1)
                              && go_cfoutput_2_query.go(go_cfoutput_2_iterator.current(), go_cfoutput_2_id)) {
                            go_cfoutput_2_row = go_cfoutput_2_iterator.current();
pageContext.write(",");
pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                          }
                        }
                        finally {
                          go_cfoutput_2_query.go(go_cfoutput_2_currentrow, go_cfoutput_2_id);
                          pageContext.us().removeQuery();
                          NumberIterator.release(go_cfoutput_2_iterator);
                        }
                      } // end: if
pageContext.write(") and userid<>");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[82])));
pageContext.write(") order by power desc LIMIT 0, ");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[0])));
                    } while(query.doAfterBody()==2);
                  }
                  catch(Throwable __cftry){
                    query.doCatch(__cftry);
                  }
                  finally{
                    if(doStartTag!=1)pageContext.popBody();
                    query.doFinally();
                  }
                }
                if(query.doEndTag()==5)throw Abort.newInstance(0);
              }
              finally {
                ((PageContextImpl)pageContext).reuse(query);
              }
            }
            finally {
              pageContext.outputEnd();
            }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t\t");
// if(lowerRange.RecordCount gt 0)
            if(Operator.compare((Object)lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237])), 0.0D) <= 0?false:true) {
pageContext.write("\r\n\t\t\t\t\t");
              // OPLIST = ListAppend(ValueList(s3.id), lowerRange.id, ',')
 pageContext.us().set(keys[236], lucee.runtime.functions.list.ListAppend.call(pageContext,lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[238]),KeyConstants._ID),pageContext)),lucee.runtime.op.Caster.toString(pageContext.get(pageContext.us().getCollection(keys[237]), KeyConstants._ID)),","));
pageContext.write("\r\n\t\t\t\t\t");
              // add lowerRange.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237]))));
pageContext.write("\r\n\t\t\t\t");
            }
            else {
pageContext.write("\r\n\t\t\t\t\t");
              // OPLIST = ValueList(s3.id)
 pageContext.us().set(keys[236], lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[238]),KeyConstants._ID),pageContext)));
pageContext.write("\r\n\t\t\t\t\t");
              // add s3.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[238]))));
pageContext.write("\r\n\t\t\t\t");
            }
pageContext.write("\r\n\t\t\t");
          }
          else {
pageContext.write("\r\n\t\t\t\t");
            // OPLIST = ValueList(lowerRange.id)
 pageContext.us().set(keys[236], lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[237]),KeyConstants._ID),pageContext)));
pageContext.write("\r\n\t\t\t\t");
            // add lowerRange.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237]))));
pageContext.write("\r\n\t\t\t");
          }
pageContext.write("\r\n\t\t\t\r\n\t\t");
      }
pageContext.write("\r\n\r\n\r\n\t\t");
// if(IsDefined('OPLIST') and Len(OPLIST) gt 0)
      if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"OPLIST") && Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[236])), 0.0D) > 0) {
        // row limit = 6 + ListLen(OPLIST)
 pageContext.us().set(keys[234], Operator.plusRef(ConstantsDouble._6,Caster.toRef(lucee.runtime.functions.list.ListLen.call(pageContext,Caster.toString(pageContext.us().get(keys[236]))))));
      }
pageContext.write("\r\n\r\n\r\n\t\t");
      //------------ cfquery ------------
      pageContext.outputStart();
      try {
        Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:776");
        try {
          query.hasBody(true);
          /* datasource */
          query.setDatasource(pageContext.us().get(keys[21]));
          /* name */
          query.setName("s");
          // run the tag
          int doStartTag=query.doStartTag();
          if(doStartTag!=0) {
            pageContext.initBody(query,doStartTag);
            try {
              do {
pageContext.write("select id,power,amount,type,userid from ship_user");
pageContext.writePSQ(lucee.runtime.functions.string.Right.call(pageContext,Caster.toString(pageContext.us().get(keys[82])),
1D));
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where col=");
pageContext.writePSQ(Caster.toString(Caster.toDoubleValue(pageContext.urlScope().get(keys[32]))));
pageContext.write(" ");
// if(IsDefined('OPLIST') and Len(OPLIST) gt 0)
                if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"OPLIST") && Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[236])), 0.0D) > 0) {
pageContext.write("union all ");
pageContext.write(" SELECT id,power,amount,type,userid from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where id in (");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[236])));
pageContext.write(") order by power desc LIMIT 0,");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[234])));
                }
                else {
pageContext.write("order by power desc LIMIT 0,6");
                }
pageContext.write(" ");
              } while(query.doAfterBody()==2);
            }
            catch(Throwable __cftry){
              query.doCatch(__cftry);
            }
            finally{
              if(doStartTag!=1)pageContext.popBody();
              query.doFinally();
            }
          }
          if(query.doEndTag()==5)throw Abort.newInstance(0);
        }
        finally {
          ((PageContextImpl)pageContext).reuse(query);
        }
      }
      finally {
        pageContext.outputEnd();
      }

//------------ END cfquery ------------

pageContext.write("\r\n\r\n\t");
    }
pageContext.write("\r\n\r\n\t");
 pageContext.us().set(keys[239], "");
pageContext.write("\r\n\t");
  }

  private final void call_000014(PageContext pageContext) throws Throwable {

pageContext.write("\r\n\t\t");
 pageContext.us().set(keys[9], lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pageContext,new Object[]{"application.langd795_"
.concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[10])))
}))
.concat("<br><img src=").concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[29])))
.concat("sp_.gif height=5><br><a href=").concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[17])))
.concat("?").concat(lucee.runtime.op.Caster.toString(pageContext.urlScope().get(keys[18])))
.concat("f=mi_ship><img src=").concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[29])))
.concat("b_ar.gif> ").concat(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pageContext,new Object[]{"application.langc1623_"
.concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[10])))
})))
.concat("</a>"));
pageContext.write("\r\n\r\n\t\t");
 pageContext.us().set(keys[220], ConstantsDouble._0);
pageContext.write("\r\n\t\t");
 pageContext.us().set(keys[219], ConstantsDouble._0);
pageContext.write("\r\n\t\t");
 pageContext.us().set(keys[240], "");
pageContext.write("\r\n\t");
  }
}
