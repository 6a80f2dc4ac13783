/**
 * Renders the frame page for a logged-in session. It writes a head with title, stylesheet and
 * script, an optional ad redirect, a server or cluster notice inside a custom tag, and the content
 * page picked by url.F. It ends with a script that rewrites the parent window's resource bar and
 * turn counter. Everything runs in call, which writes nothing when session.USERID is undefined.
 * The session keeps X-prefixed snapshots of CREDIT, POWER, FOOD and TICK, so the bar is rebuilt
 * only when one differs or a refresh flag is set. Every scope lookup indexes keys, so initKeys
 * must run before call.
 */
public final class i_fr_cfm$cf extends lucee.runtime.PageImpl {

  /**
   * Set to an empty array in the constructor. getImportDefintions builds its own empty array and
   * does not return this field.
   */
  private final lucee.runtime.component.ImportDefintion[] imports;
  /**
   * Interned scope keys filled by initKeys. call reads them by position, so an entry's index is
   * part of the contract.
   */
  private lucee.runtime.type.Collection.Key[] keys;
  private lucee.runtime.CIPage[] subs;

  /**
   * initKeys runs first so keys is ready before any request reaches call. The page declares no
   * imports or functions, which is why both arrays are empty.
   */
  public i_fr_cfm$cf(lucee.runtime.PageSource ps){
    initKeys();
    this.imports=new lucee.runtime.component.ImportDefintion[0];
    this.udfs=new lucee.runtime.type.UDFProperties[0];
    this.setPageSource(ps);
  }

  /**
   * The metadata getters return fixed values, and nothing in call depends on them.
   */
  public final long getVersion(){
    return -3667992527742311643l;
  }

  public final lucee.runtime.component.ImportDefintion[] getImportDefintions(){
    return new lucee.runtime.component.ImportDefintion[0];
  }

  public final long getSourceLastModified(){
    return 1584229937480l;
  }

  public final long getSourceLength(){
    return 5971l;
  }

  public final long getCompileTime(){
    return 1588123950473l;
  }

  public final int getHash(){
    return -658075626;
  }

  /**
   * Writes the whole response straight to the page context and returns null. The outer test means
   * a request without session.USERID gets an empty body.
   */
  public final java.lang.Object call(lucee.runtime.PageContext pageContext) throws java.lang.Throwable{
    if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"session.USERID")){
      pageContext.write("\r\n\t\t\r\n");
      // Each outputStart is matched by an outputEnd in a finally block, so output mode is closed
      // even when a write throws.
      pageContext.outputStart();

      try{

        pageContext.write("<head><title>");
        pageContext.write(lucee.runtime.op.Caster.toString(pageContext.applicationScope().get(keys[0])));
        pageContext.write("</title><meta http-equiv=\"Cache-Control\" content=\"no-cache\"><META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><META HTTP-EQUIV=\"Expires\" CONTENT=\"-1\"><link rel=\"stylesheet\" href=\"");
        // The stylesheet and script URLs are built from the IDIR variable as a prefix. The
        // stylesheet name also takes client.DOWNLOADFLAG: IDIR "/img/" with flag 1 gives
        // "/img/i_stylef1.css".
        pageContext.write(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[1])));
        pageContext.write("i_stylef");
        pageContext.write(lucee.runtime.op.Caster.toString(pageContext.clientScope().get(keys[2])));
        pageContext.write(".css\"><script src=\"");
        pageContext.write(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[1])));
        pageContext.write("i_js.js\"></script></head>");
      }
      finally{

        pageContext.outputEnd();
      }

      pageContext.write("\r\n\r\n");
      // The ternaries turn each comparison into a boolean. The ad frame is redirected only when
      // session.PREMIUMFLAG equals 0 and url.CISE is absent; the absent check relies on "NO"
      // comparing equal to false.
      if(((lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[3]),0D)!=0?0==1:0==0)&&(lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pageContext,"url.CISE"),"NO")!=0?0==1:0==0))){
        pageContext.outputStart();

        try{

          pageContext.write("<script>top.ad.document.location='i_ad.htm?");
          pageContext.write(escapeScriptString(lucee.runtime.op.Caster.toString(pageContext.urlScope().get(keys[4]))));
          pageContext.write("';</script>");
        }
        finally{

          pageContext.outputEnd();
        }

      }
      pageContext.write("\r\n\r\n");
      pageContext.outputStart();

      try{

        // Opens the body that is closed by the "</body></html>" output near the end of call.
        pageContext.write("<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 style=\"visibility: inherit;\">");
      }
      finally{

        pageContext.outputEnd();
      }

      pageContext.write("\r\n\r\n");

      // The tag instance is borrowed from the page context's pool. The finally block hands it back
      // with reuse, whatever happens in between.
      lucee.runtime.tag.CFTag cacheTag=(lucee.runtime.tag.CFTag)((lucee.runtime.PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/i_fr.cfm:9");

      try{

        cacheTag.setAppendix("nicecache");
        cacheTag.hasBody(true);
        // The tag gets two attributes, var "servermsg2" and time "300". What it does with the body
        // depends on the tag itself.
        cacheTag.setDynamicAttribute(null,lucee.runtime.type.util.KeyConstants._var,"servermsg2");
        cacheTag.setDynamicAttribute(null,lucee.runtime.type.util.KeyConstants._time,"300");
        // SKIP_BODY skips the body entirely. For any other start result, initBody opens a body,
        // and the finally block pops it unless the start result was EVAL_BODY_INCLUDE.
        int cacheStart=cacheTag.doStartTag();

        if(cacheStart!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){

          pageContext.initBody(cacheTag,cacheStart);

          try{

            do{
              // The notice block runs only when url.NICECACHE_DISPLAY compares equal to 1. Other
              // values leave the tag body empty.
              if(lucee.runtime.op.Operator.compare(pageContext.urlScope().get(keys[5]),1D)==0?0==0:0==1){
                pageContext.write("\r\n\t");

                lucee.runtime.tag.Lock msgLock=(lucee.runtime.tag.Lock)((lucee.runtime.PageContextImpl)pageContext).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/i_fr.cfm:10");

                try{

                  // A read-only lock named "servermsg" with a 20 second timeout. Many readers can
                  // hold it at once, while an exclusive lock of the same name elsewhere blocks
                  // them.
                  msgLock.setName("servermsg");
                  msgLock.setType("ReadOnly");
                  msgLock.setTimeout("20");
                  msgLock.setId("3829");
                  int msgLockStart=msgLock.doStartTag();

                  if(msgLockStart!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){

                    pageContext.initBody(msgLock,msgLockStart);

                    try{

                      do{
                        pageContext.write("\r\n\t\t");
                        if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"server.SERVERMSG")){
                          pageContext.write("\r\n\t\t\t");
                          // The banner is shown only when server.SERVERMSG is non-empty. An empty
                          // string counts the same as no message.
                          if(lucee.runtime.op.Operator.compare(pageContext.serverScope().get(keys[6]),"")==0?0==1:0==0){
                            pageContext.write("\r\n\t\t\t\t");
                            // Copying the message into the local SERVER_SERVERMSG is what the test
                            // after the lock reads. A shown server message therefore suppresses
                            // the cluster notice query.
                            pageContext.us().set(keys[7],pageContext.serverScope().get(keys[6]));
                            pageContext.write("\r\n\t\t\t\t");
                            pageContext.outputStart();

                            try{

                              pageContext.write("<br><table align=center width=100% cellspacing=0 cellpadding=1><tr><Td bgcolor=yellow align=center><b><font color=\"#6c6c00\">");
                              pageContext.write(lucee.runtime.op.Caster.toString(pageContext.serverScope().get(keys[6])));
                              pageContext.write("</font></b></td></tr></table>");
                            }
                            finally{

                              pageContext.outputEnd();
                            }

                            pageContext.write("\r\n\t\t\t");
                          }

                          pageContext.write("\r\n\t\t");
                        }

                        pageContext.write("\r\n\t");
                      }while(msgLock.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    }catch(Throwable t){
                      // Errors thrown inside the body go to the tag's doCatch, and doFinally runs
                      // after it either way.
                      msgLock.doCatch(t);
                    }
                    finally{
                      if(msgLockStart!=javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE){
                        pageContext.popBody();
                      }
                      msgLock.doFinally();
                    }
                  }
                  // If doEndTag asks to skip the rest of the page, the page is aborted by throwing
                  // Abort.
                  if(msgLock.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
                }
                finally{

                  ((lucee.runtime.PageContextImpl)pageContext).reuse(msgLock);
                }

                pageContext.write("\r\n\t");
                // True only when SERVER_SERVERMSG is not defined, which happens when no non-empty
                // server message was copied above.
                if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pageContext,"SERVER_SERVERMSG"),"NO")!=0?0==1:0==0){
                  pageContext.write("\r\n\t\t");
                  pageContext.outputStart();

                  try{

                    lucee.runtime.tag.Query query=(lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/i_fr.cfm:19");

                    try{

                      query.hasBody(true);
                      // The datasource name comes from the DS variable, and the result is stored
                      // as the query "ca". The SQL is the body text written inside the loop, which
                      // is why the body is opened with initBody.
                      query.setDatasource(pageContext.us().get(keys[8]));
                      query.setName("ca");
                      int queryStart=query.doStartTag();

                      if(queryStart!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){

                        pageContext.initBody(query,queryStart);

                        try{

                          do{
                            pageContext.write("select datetime,list1 from cluster_cache where id=6");
                          }while(query.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable t){
                          query.doCatch(t);
                        }
                        finally{
                          if(queryStart!=javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE){
                            pageContext.popBody();
                          }
                          query.doFinally();
                        }
                      }
                      if(query.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                      }
                    }
                    finally{

                      ((lucee.runtime.PageContextImpl)pageContext).reuse(query);
                    }
                  }
                  finally{

                    pageContext.outputEnd();
                  }

                  pageContext.write("\r\n\t\t");
                  // Both conditions must hold: ca.DATETIME is non-empty and ca.LIST1 is non-blank
                  // after trimming. A row with only whitespace in LIST1 shows nothing.
                  if((lucee.runtime.op.Operator.compare(pageContext.get(pageContext.us().getCollection(keys[9]),keys[10]),"")==0?0==1:0==0)&&(lucee.runtime.op.Operator.compare(lucee.runtime.functions.string.Trim.call(pageContext,lucee.runtime.op.Caster.toString(pageContext.get(pageContext.us().getCollection(keys[9]),keys[11]))),"")==0?0==1:0==0)){
                    pageContext.write("\r\n\t\t\t");
                    // True when ca.DATETIME is not earlier than now. A notice dated in the past is
                    // hidden, and one dated now or later is shown with LIST1 trimmed.
                    if(lucee.runtime.op.Operator.compare(pageContext.get(pageContext.us().getCollection(keys[9]),keys[10]),(java.util.Date) lucee.runtime.functions.dateTime.Now.call(pageContext))<0?0==1:0==0){
                      pageContext.write("\r\n\t\t\t\t");
                      pageContext.outputStart();

                      try{

                        pageContext.write("<br><table align=center cellspacing=0 cellpadding=2 width=100% style=\"border : solid 1px yellow;\" bgcolor=#383838><tr><td align=center> &nbsp; ");
                        pageContext.write(lucee.runtime.functions.string.Trim.call(pageContext,lucee.runtime.op.Caster.toString(pageContext.get(pageContext.us().getCollection(keys[9]),keys[11]))));
                        pageContext.write(" &nbsp; </td></tr></table>");
                      }
                      finally{

                        pageContext.outputEnd();
                      }

                      pageContext.write("\r\n\t\t\t");
                    }

                    pageContext.write("\r\n\t\t");
                  }

                  pageContext.write("\r\n\t");
                }

                pageContext.write("\r\n");
              }
            }while(cacheTag.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          }catch(Throwable t){
            cacheTag.doCatch(t);
          }
          finally{
            if(cacheStart!=javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE){
              pageContext.popBody();
            }
            cacheTag.doFinally();
          }
        }
        // Same end-of-tag handling as for the lock. A SKIP_PAGE result stops the page by throwing
        // Abort.
        if(cacheTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      }
      finally{

        ((lucee.runtime.PageContextImpl)pageContext).reuse(cacheTag);
      }

      pageContext.write("\r\n\r\n");
      pageContext.outputStart();

      try{

        pageContext.write("<div align=center>");
      }
      finally{

        pageContext.outputEnd();
      }

      // The current caught exception is saved here and restored in finally. That way, the
      // missing-include handling below does not leave its exception as the page's caught error.
      lucee.runtime.exp.PageException previousCatch=pageContext.getCatch();

      try{

        // url.F picks the content page. For example, f=ec_income includes f_ec_income.cfm from the
        // same folder.
        java.lang.String requestedPage=lucee.runtime.op.Caster.toString(pageContext.urlScope().get(lucee.runtime.type.util.KeyConstants._F));
        if(requestedPage.indexOf('/')!=-1||requestedPage.indexOf('\\')!=-1||requestedPage.indexOf(':')!=-1||requestedPage.indexOf('\0')!=-1){
          // page names are plain file names in this folder; anything else gets the default page
          pageContext.doInclude("f_quest.cfm",false);
        }
        else{
          pageContext.doInclude("f_".concat(requestedPage).concat(".cfm"),false);
        }
      }
      catch(Throwable thrown){
        // An Abort from the included page is rethrown untouched, so aborts inside it still end the
        // request.
        if(lucee.runtime.exp.Abort.isAbort(thrown)){

          throw thrown;
        }
        lucee.runtime.exp.PageException pe=lucee.runtime.op.Caster.toPageException(thrown);

        // Any failure other than a missing include is recorded as the caught exception and
        // rethrown. Only a missing page falls back to the default.
        if(!pe.typeEqual("missingInclude")){

          pageContext.setCatch(pe,false,true);
          throw pe;
        }
        pageContext.setCatch(pe,true,true);

        // fall back to the default page when the requested one does not exist
        pageContext.doInclude("f_quest.cfm",false);
      }
      finally{

        pageContext.setCatch(previousCatch);
      }

      pageContext.write("\r\n\r\n\r\n");

      lucee.runtime.tag.Lock urgentLock=(lucee.runtime.tag.Lock)((lucee.runtime.PageContextImpl)pageContext).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/i_fr.cfm:31");

      try{

        // The lock name combines the application name, "_urgentmsg" and session.USERID, for
        // example "app_urgentmsg42". Each user gets their own lock, held read-only with a 5 second
        // timeout.
        urgentLock.setName(lucee.runtime.op.Caster.toString(pageContext.applicationScope().get(keys[12])).concat("_urgentmsg").concat(lucee.runtime.op.Caster.toString(pageContext.sessionScope().get(keys[13]))));
        urgentLock.setType("ReadOnly");
        urgentLock.setTimeout("5");
        urgentLock.setId("35866");
        int urgentLockStart=urgentLock.doStartTag();

        if(urgentLockStart!=javax.servlet.jsp.tagext.Tag.SKIP_BODY){

          pageContext.initBody(urgentLock,urgentLockStart);

          try{

            do{
              pageContext.write("\r\n");
              // The message and its date live in application variables whose names end with the
              // user id. Both are read through Evaluate on the built name.
              if(lucee.runtime.functions.decision.IsDefined.call(pageContext,"application.urgentmsg_".concat(lucee.runtime.op.Caster.toString(pageContext.sessionScope().get(keys[13]))))){
                pageContext.us().set(keys[14],lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pageContext,new java.lang.Object[]{"application.urgentmsg_".concat(lucee.runtime.op.Caster.toString(pageContext.sessionScope().get(keys[13])))}));
                pageContext.us().set(keys[15],lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pageContext,new java.lang.Object[]{"application.urgentmsgdate_".concat(lucee.runtime.op.Caster.toString(pageContext.sessionScope().get(keys[13])))}));
                // flag messages younger than 60 minutes
                if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.dateTime.DateDiff.call(pageContext,"n",lucee.runtime.op.Caster.toDate(pageContext.us().get(keys[15]),(java.util.TimeZone)pageContext.getTimeZone()),lucee.runtime.functions.dateTime.Now.call(pageContext)),60D)>=0?0==1:0==0){
                  // Setting REFRESHRESBARFLAG here makes the resource bar tests below rebuild the
                  // bar on this request. ATTACKMSG is stored as 1 in the session.
                  pageContext.sessionScope().set(keys[16],lucee.commons.color.ConstantsDouble._1);
                  pageContext.us().set(keys[17],lucee.commons.color.ConstantsDouble._1);
                }
              }

              pageContext.write("\r\n");
            }while(urgentLock.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          }catch(Throwable t){
            urgentLock.doCatch(t);
          }
          finally{
            if(urgentLockStart!=javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE){
              pageContext.popBody();
            }
            urgentLock.doFinally();
          }
        }
        if(urgentLock.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      }
      finally{

        ((lucee.runtime.PageContextImpl)pageContext).reuse(urgentLock);
      }

      pageContext.write("\r\n\r\n");
      if(1!=0){
        // The bar logic runs when url.CISE is absent or the refresh flag was set by a recent
        // urgent message.
        if((lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pageContext,"url.CISE"),"NO")!=0?0==1:0==0)||(lucee.runtime.functions.other.ParameterExists.call(pageContext,"REFRESHRESBARFLAG")?0==0:0==1)){
          // A rebuild happens when the refresh flag exists, or when any snapshot differs from its
          // current value. The snapshots are XPOWER for POWER, XCREDIT for CREDIT, XFOOD for FOOD
          // and XTICK for TICK. When all four match and there is no flag, only the load time is
          // written.
          if(((lucee.runtime.functions.other.ParameterExists.call(pageContext,"REFRESHRESBARFLAG")?0==0:lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[18]),pageContext.sessionScope().get(keys[19]))==0?0==1:0==0)?0==0:0==1)||((lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[20]),pageContext.sessionScope().get(keys[21]))==0?0==1:0==0)?0==0:0==1)||((lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[22]),pageContext.sessionScope().get(keys[23]))==0?0==1:0==0)?0==0:0==1)||((lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[24]),pageContext.sessionScope().get(keys[25]))==0?0==1:0==0)?0==0:0==1)){
            if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"url.TURN82736")){
              // A turn count passed in the URL takes precedence over the computed one.
              // escapeMarkup limits it to letters, digits, '.', '-' and numeric character
              // references before it goes into the markup.
              pageContext.us().set(keys[26],escapeMarkup(lucee.runtime.op.Caster.toString(pageContext.urlScope().get(keys[27]))));
            }
            else{
              // TURN is the whole number of GETTURNMIN-second periods since session.TICK. For
              // example, 250 seconds with GETTURNMIN 60 gives 4.17, which Fix truncates to 4.
              pageContext.us().set(keys[28],pageContext.sessionScope().get(keys[24]));
              // turns gained since the last tick, kept between 0 and GETTURNMAX
              pageContext.us().set(keys[26],lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.Fix.call(pageContext,lucee.runtime.op.Caster.toDoubleValue(lucee.runtime.op.Operator.divRef(lucee.runtime.op.Caster.toRef(lucee.runtime.functions.dateTime.DateDiff.call(pageContext,"s",lucee.runtime.op.Caster.toDate(pageContext.sessionScope().get(keys[24]),(java.util.TimeZone)pageContext.getTimeZone()),lucee.runtime.functions.dateTime.Now.call(pageContext))),pageContext.sessionScope().get(keys[29]))))));
              // A TICK in the future gives a negative count. For example, -90 seconds over 60 is
              // -1.5, which truncates to -1 and is then set to 0.
              if(lucee.runtime.op.Operator.compare(pageContext.us().get(keys[26]),0D)>=0?0==1:0==0){
                pageContext.us().set(keys[26],lucee.commons.color.ConstantsDouble._0);
              }

              // A count above session.GETTURNMAX is replaced by the maximum. With a maximum of 3,
              // the 4 from the earlier example becomes 3.
              if(lucee.runtime.op.Operator.compare(pageContext.us().get(keys[26]),pageContext.sessionScope().get(keys[30]))<=0?0==1:0==0){
                pageContext.us().set(keys[26],pageContext.sessionScope().get(keys[30]));
              }

              // The computed count is written back into url.TURN82736. Later reads of that
              // variable in this request then see the same value as the bar.
              pageContext.urlScope().set(keys[27],pageContext.us().get(keys[26]));
            }

            // Each snapshot is brought up to date after the rebuild, so the next request rebuilds
            // only if a value has changed since.
            pageContext.sessionScope().set(keys[20],pageContext.sessionScope().get(keys[21]));
            pageContext.sessionScope().set(keys[18],pageContext.sessionScope().get(keys[19]));
            pageContext.sessionScope().set(keys[22],pageContext.sessionScope().get(keys[23]));
            pageContext.sessionScope().set(keys[25],pageContext.sessionScope().get(keys[24]));
            // The load time is the tick-count difference from I_PAGELOAD, divided by 1000 through
            // Evaluate. A difference of 2345 formats as 2.345 seconds.
            lucee.runtime.functions.other.WriteOutput.call(pageContext,"<script>top.document.getElementById('pageload').innerHTML=' &nbsp; &nbsp; ".concat(lucee.runtime.functions.displayFormatting.NumberFormat.call(pageContext,lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pageContext,new java.lang.Object[]{"(".concat(lucee.runtime.op.Caster.toString(lucee.runtime.op.Caster.toRef(lucee.runtime.functions.other.GetTickCount.call(pageContext)))).concat(" - ").concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[31]))).concat(")/1000")}),"___.000")).concat(" Load (sec)';</script>"));
            // When the urgent message variable was set above, PR1 gets a blinking background.
            // Lucee keys ignore case, so TempAttackMsg is the same variable as TEMPATTACKMSG.
            if(lucee.runtime.functions.decision.IsDefined.call(pageContext,lucee.runtime.type.scope.Scope.SCOPE_UNDEFINED,(lucee.runtime.type.Collection.Key)keys[32])){
              // The "' + ... + '" part closes and reopens the JavaScript string that this markup
              // is later placed in. The browser therefore appends a random number to the link when
              // the bar is drawn.
              pageContext.sessionScope().set(keys[33]," background=".concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[1]))).concat("blink.gif class=res><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event target=b1><font color=#4f4f00>"));
            }
            else if((lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pageContext,"session.PR1"),"NO")!=0?0==1:0==0)){
              // The plain PR1 value is set only when PR1 is missing from the session. A blinking
              // value set on an earlier request stays until the session loses PR1.
              pageContext.sessionScope().set(keys[33],new java.lang.String(" class=res><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event target=b1>"));
            }

            // amounts above 999999999 are shown in billions
            lucee.runtime.functions.other.WriteOutput.call(pageContext,"<script> top.document.getElementById('resbar').innerHTML='<table cellspacing=0 cellpadding=0 height=19 align=center><tr><td class=res> &nbsp;&nbsp; <a href=f.cfm?f=ec_income target=b1>$ "
                .concat(lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[21]),999999999D)>0?lucee.runtime.functions.displayFormatting.NumberFormat.call(pageContext,lucee.runtime.op.Operator.divRef(pageContext.sessionScope().get(keys[21]),lucee.runtime.op.Caster.toDouble(1E09)),"_,_,_,_,_,_,_,_,_,_.__").concat(" <font class=cy><i>bil</i></font>")
                :lucee.runtime.functions.displayFormatting.NumberFormat.call(pageContext,pageContext.sessionScope().get(keys[21]),"_,_,_,_,_,_,_,_,_,_")).concat("</a> &nbsp;&nbsp; </td><td><img src=")
                .concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[1])))
                .concat("sp_.gif width=2></td>").concat(lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(lucee.runtime.type.KeyImpl.intern("MENULVL")),5D)>=0?"<td class=res> &nbsp;&nbsp; "
                .concat(lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[23]),999999999D)>0?lucee.runtime.functions.displayFormatting.NumberFormat.call(pageContext,lucee.runtime.op.Operator.divRef(pageContext.sessionScope().get(keys[23]),lucee.runtime.op.Caster.toDouble(1E09)),"_,_,_,_,_,_,_,_,_,_.__").concat(" <font class=cy><i>bil</i></font>")
                :lucee.runtime.functions.displayFormatting.NumberFormat.call(pageContext,pageContext.sessionScope().get(keys[23]),"_,_,_,_,_,_,_,_,_,_")).concat(" Food &nbsp;&nbsp; </td><td><img src=")
                .concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[1])))
                .concat("sp_.gif width=2></td>"):"").concat("<td")
                .concat(lucee.runtime.op.Caster.toString(pageContext.sessionScope().get(keys[33])))
                .concat(" &nbsp;&nbsp; ")
                .concat(lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[19]),999999999D)>0?lucee.runtime.functions.displayFormatting.NumberFormat.call(pageContext,lucee.runtime.op.Operator.divRef(pageContext.sessionScope().get(keys[19]),lucee.runtime.op.Caster.toDouble(1E09)),"_,_,_,_,_,_,_,_,_,_.__").concat(" <font class=cy><i>bil</i></font>")
                :lucee.runtime.functions.displayFormatting.NumberFormat.call(pageContext,pageContext.sessionScope().get(keys[19]),"_,_,_,_,_,_,_,_,_,_")).concat(" Pr &nbsp;&nbsp; </td><td><img src=")
                .concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[1])))
                .concat("sp_.gif width=2></td><td class=res><div id=resturn name=resturn></div></td><td><img src=")
                .concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[1]))).concat("sp_.gif width=2></td><td ")
                .concat(lucee.runtime.op.Caster.toString(pageContext.sessionScope().get(keys[34])))
                .concat(" nowrap align=right> <a href=f.cfm?f=pm target=b1>")
                .concat(lucee.runtime.op.Caster.toString(pageContext.sessionScope().get(keys[35]))).concat("&nbsp;&nbsp;")
                .concat(lucee.runtime.op.Caster.toString(pageContext.sessionScope().get(keys[36]))).concat("</a>"));
            // This output and the writes just before and after form one script. The image markup
            // here lands inside the resbar string literal, so no other output may come between
            // them. The image is added when session.PLANETLOST is at least application.DPTOKEN.
            if(lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[37]),pageContext.applicationScope().get(keys[38]))>=0?0==0:0==1){
              lucee.runtime.functions.other.WriteOutput.call(pageContext," <img src=".concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[1]))).concat("letter_d.gif>"));
            }

            // This output closes the string begun in the resbar assignment. The resturn div only
            // exists after that assignment, which is why it is filled after it in the same script.
            // turn3 is 1 while session.TICK is still in the future and 0 otherwise.
            lucee.runtime.functions.other.WriteOutput.call(pageContext," &nbsp;&nbsp; </td></tr></table> <form name=sft><input type=hidden name=turn value="
                .concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[26])))
                .concat("><input type=hidden name=turn2 value=0><input type=hidden name=turn3 value=")
                .concat(lucee.runtime.op.Operator.compare(pageContext.sessionScope().get(keys[24]),(java.util.Date) lucee.runtime.functions.dateTime.Now.call(pageContext))>0?"1":"0")
                .concat("></form>'; top.document.getElementById('resturn').innerHTML=' &nbsp;&nbsp; ")
                .concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[26])))
                .concat(" Turn(s) &nbsp;&nbsp; '; </script>"));
          }
          else{
            // With no change and no flag, the bar is left as it is and only the page load time is
            // updated.
            lucee.runtime.functions.other.WriteOutput.call(pageContext,"<script>top.document.getElementById('pageload').innerHTML=' &nbsp; &nbsp; ".concat(lucee.runtime.functions.displayFormatting.NumberFormat.call(pageContext,lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pageContext,new java.lang.Object[]{"(".concat(lucee.runtime.op.Caster.toString(lucee.runtime.op.Caster.toRef(lucee.runtime.functions.other.GetTickCount.call(pageContext)))).concat(" - ").concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[31]))).concat(")/1000")}),"___.000")).concat(" Load (sec)';</script>"));
          }
        }
        lucee.runtime.functions.other.WriteOutput.call(pageContext,"</body></html>");
      }

      pageContext.write("\r\n\r\n");
    }
    return null;
  }

  /**
   * The page defines no functions, so there is nothing to dispatch and the result is null.
   */
  public final java.lang.Object udfCall(lucee.runtime.PageContext pageContext,lucee.runtime.type.UDF udf,int functionIndex) throws java.lang.Throwable{
    return null;
  }

  /**
   * The page declares no threads, so this does nothing.
   */
  public final void threadCall(lucee.runtime.PageContext pageContext,int threadIndex) throws java.lang.Throwable{

  }

  /**
   * No function arguments exist here, so the caller's default is returned unchanged.
   */
  public final java.lang.Object udfDefaultValue(lucee.runtime.PageContext pageContext,int functionIndex,int argumentIndex,java.lang.Object defaultValue){
    return defaultValue;
  }

  private static String escapeScriptString(String s){
    StringBuilder sb=new StringBuilder(s.length());
    for(int i=0;i<s.length();i++){
      char c=s.charAt(i);
      if(c<128&&Character.isLetterOrDigit(c)) sb.append(c);
      else sb.append(String.format("\\u%04x",(int)c));
    }
    return sb.toString();
  }

  private static String escapeMarkup(String s){
    StringBuilder sb=new StringBuilder(s.length());
    for(int i=0;i<s.length();){
      int cp=s.codePointAt(i);
      // The loop walks code points, so a character outside the BMP becomes one decimal reference
      // rather than two. i advances by charCount to match. For example, "3 x" becomes "3&#32;x".
      if(cp<128&&(Character.isLetterOrDigit(cp)||cp=='.'||cp=='-')) sb.appendCodePoint(cp);
      else sb.append("&#").append(cp).append(';');
      i+=Character.charCount(cp);
    }
    return sb.toString();
  }

  /**
   * Entries are interned in the order that call indexes them. Inserting or reordering an entry
   * shifts every later index used in call.
   */
  private final void initKeys(){
    this.keys = new lucee.runtime.type.Collection.Key[] {
    		lucee.runtime.type.KeyImpl.intern("S_GC_SITE_TITLE2"), 
    		lucee.runtime.type.KeyImpl.intern("IDIR"), 
    		lucee.runtime.type.KeyImpl.intern("DOWNLOADFLAG"), 
    		lucee.runtime.type.KeyImpl.intern("PREMIUMFLAG"), 
    		lucee.runtime.type.KeyImpl.intern("RANURL"), 
    		lucee.runtime.type.KeyImpl.intern("NICECACHE_DISPLAY"), 
    		lucee.runtime.type.KeyImpl.intern("SERVERMSG"), 
    		lucee.runtime.type.KeyImpl.intern("SERVER_SERVERMSG"), 
    		lucee.runtime.type.KeyImpl.intern("DS"), 
    		lucee.runtime.type.KeyImpl.intern("CA"), 
    		lucee.runtime.type.KeyImpl.intern("DATETIME"), 
    		lucee.runtime.type.KeyImpl.intern("LIST1"), 
    		lucee.runtime.type.KeyImpl.intern("APPLICATIONNAME"), 
    		lucee.runtime.type.KeyImpl.intern("USERID"), 
    		lucee.runtime.type.KeyImpl.intern("TEMPATTACKMSG"), 
    		lucee.runtime.type.KeyImpl.intern("TEMPATTACKDATE"), 
    		lucee.runtime.type.KeyImpl.intern("ATTACKMSG"), 
    		lucee.runtime.type.KeyImpl.intern("REFRESHRESBARFLAG"), 
    		lucee.runtime.type.KeyImpl.intern("XPOWER"), 
    		lucee.runtime.type.KeyImpl.intern("POWER"), 
    		lucee.runtime.type.KeyImpl.intern("XCREDIT"), 
    		lucee.runtime.type.KeyImpl.intern("CREDIT"), 
    		lucee.runtime.type.KeyImpl.intern("XFOOD"), 
    		lucee.runtime.type.KeyImpl.intern("FOOD"), 
    		lucee.runtime.type.KeyImpl.intern("TICK"), 
    		lucee.runtime.type.KeyImpl.intern("XTICK"), 
    		lucee.runtime.type.KeyImpl.intern("TURN"), 
    		lucee.runtime.type.KeyImpl.intern("TURN82736"), 
    		lucee.runtime.type.KeyImpl.intern("TEMPTICK"), 
    		lucee.runtime.type.KeyImpl.intern("GETTURNMIN"), 
    		lucee.runtime.type.KeyImpl.intern("GETTURNMAX"), 
    		lucee.runtime.type.KeyImpl.intern("I_PAGELOAD"), 
    		lucee.runtime.type.KeyImpl.intern("TempAttackMsg"), 
    		lucee.runtime.type.KeyImpl.intern("PR1"), 
    		lucee.runtime.type.KeyImpl.intern("PM1"), 
    		lucee.runtime.type.KeyImpl.intern("PM2"), 
    		lucee.runtime.type.KeyImpl.intern("USERNAME"), 
    		lucee.runtime.type.KeyImpl.intern("PLANETLOST"),
    		lucee.runtime.type.KeyImpl.intern("DPTOKEN")
    		
    };
  }
}
