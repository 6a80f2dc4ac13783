/*
 * Renders the poll page of a Lucee application and records votes, choosing one of two paths per
 * request from the URL. With a result parameter it loads that poll, including the session user's
 * own vote, plus up to 30 of its latest commented votes, and shows the options, counts and
 * comments. Otherwise it may first store a posted vote, guarded by the session's planet count, the
 * poll's end date, a valid option and a prior-vote check, then lists active polls with vote forms
 * and finished polls with archive links. Every database step goes through a pooled query tag whose
 * body text becomes the SQL. Results pass between steps under the query names p and p2, so each
 * later query named p replaces the earlier one.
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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class: the constructor binds it to a PageSource and call renders one request. The page
 * declares no functions or threads, so the other overrides return fixed answers.
 */
public final class f_com_poll_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports=new ImportDefintion[]{
      
    };
  
    /**
     * Interned column and variable names, filled by initKeys. Each use site picks its key by
     * position, so keys[7] is VOTE and keys[26] is ERRORMSG, and the order in initKeys must stay
     * as is for those indexes to hold.
     */
    private Collection.Key[] keys;
    
    private CIPage[] subs;

    /**
     * initKeys runs first so keys is filled before any request reaches call. udfs is an empty
     * array because the page defines no functions.
     */
    public f_com_poll_cfm$cf(PageSource source) { 
        initKeys();
        this.udfs=new UDFProperties[]{
        };
        setPageSource(source);
    }

    /**
     * These five getters return constants stored in the class; none of them reads the source file
     * when called.
     */
    @Override
	public long getVersion(){
        return -3667992527742311643L;
    }

    @Override
	public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    @Override
	public long getSourceLastModified() {
        return 1584228847379L;
    }
    
    @Override
	public long getSourceLength(){
        return 6227L;
    }

    @Override
	public long getCompileTime(){
        return 1586484274327L;
    }
    
    @Override
	public int getHash(){
        return -593696250;
    }

    @Override
	public Object call(PageContext pageContext) throws Throwable {
      
      // The cast is needed because use and reuse, which pool the query tags, live on
      // PageContextImpl. Any other PageContext type would fail here with a ClassCastException.
      PageContextImpl pci=(PageContextImpl) pageContext;
  
      pageContext.write("\r\n");
      // Each outputStart is paired with outputEnd in a finally block, so the output nesting stays
      // balanced even when a write or a query throws.
      pageContext.outputStart();
      try {
          pageContext.write("<font class=ft>Polls</font><br><br>");
      }
      finally {
        pageContext.outputEnd();
      }

      pageContext.write("\r\n\r\n");
      
      // result view of a single poll
      if(ParameterExists.call(pageContext ,"url.RESULT")) {
        
        pageContext.write("\r\n\r\n");
        
        // a non-numeric id or one containing a space is reset to 0
        if((Operator.compare(IsNumeric.call(pageContext ,pageContext.urlScope().get(KeyConstants._RESULT)),"NO")==0 || Operator.ct(pageContext.urlScope().get(KeyConstants._RESULT)," ")) ) {
          // The value spliced into the SQL below is therefore a plain number. For example,
          // result=7 stays 7, while 7x or "7 1" become 0; 0 matches no poll, so p is empty and
          // only the Back button and the Results box are drawn.
          pageContext.urlScope().set(KeyConstants._RESULT,ConstantsDouble._0);
        }
        
        pageContext.write("\r\n");
        
        pageContext.outputStart();
        try {
            // Borrows a Query tag from the page's tag pool; the finally block hands it back with
            // reuse. Naming it p lets later code read its rows through getQuery("p") and
            // p.<column>.
            Query queryTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_com_poll.cfm:7");
            try {
                queryTag.hasBody(true);
                // The datasource comes from ds, found through the unscoped lookup. This page reads
                // ds but never sets it, so ds must already be defined when the page runs.
                queryTag.setDatasource(pageContext.us().get(keys[0]));queryTag.setName("p");
                // tag results: 0 = skip body, 2 = evaluate body again, 5 = skip page
                int startTag=queryTag.doStartTag();
                if (startTag!=Tag.SKIP_BODY) {
                    // initBody pushes a buffer for the tag. The writes in the do-loop therefore go
                    // into the tag's body, which the tag runs as SQL text, and not into the page
                    // response.
                    pageContext.initBody(queryTag,startTag);
                  try {
                    do {
                        // The subquery fetches the session user's own vote for the poll, so p.vote
                        // is empty while that user has not voted. The other columns read from p
                        // later, such as name, dateend, detail, q1..q5 and a1..a5, come from
                        // poll1.*.
                        pageContext.write("select (select vote from poll2 where pollid=poll1.id and userid=");
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
                        pageContext.write(") as vote,poll1.* from poll1 where id=");
                        pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._RESULT)));
                    }
                    while (queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable t) {
                    // Any failure while building the body goes to the tag's doCatch, which decides
                    // whether to rethrow; doFinally then runs in every case.
                    queryTag.doCatch(t);
                  }
                  finally {
                    // initBody pushes a buffer only for a buffered body, so the buffer is popped
                    // only when the start result was not an unbuffered include.
                    if (startTag!=Tag.EVAL_BODY_INCLUDE)
                      pageContext.popBody();
                    queryTag.doFinally();
                  }
                }
                // When the end tag returns SKIP_PAGE, the rest of the page stops through a
                // page-scope Abort.
                if (queryTag.doEndTag()==Tag.SKIP_PAGE)
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
                // reuse sits in finally, so the pooled tag is released on every path, including
                // when the query fails.
                pci.reuse(queryTag);
            }
        }
        finally {
          pageContext.outputEnd();
        }

        pageContext.write("\r\n");
        
        pageContext.outputStart();
        try {
            // The second query, p2, reads the same poll id. It returns at most 30 votes whose
            // notes are neither null nor empty, newest id first, with the commenter's nic, the
            // chosen option number and the note.
            Query queryTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_com_poll.cfm:8");
            try {
                queryTag.hasBody(true);
                queryTag.setDatasource(pageContext.us().get(keys[0]));queryTag.setName("p2");
                int startTag=queryTag.doStartTag();
                if (startTag!=Tag.SKIP_BODY) {
                    pageContext.initBody(queryTag,startTag);
                  try {
                    do {
                        pageContext.write("select nic, vote, notes from poll2 where pollid=");
                        pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._RESULT)));
                        pageContext.write(" and notes is not null and notes <>'' order by id desc limit 30");
                    }
                    while (queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable t) {
                    queryTag.doCatch(t);
                  }
                  finally {
                    if (startTag!=Tag.EVAL_BODY_INCLUDE)
                      pageContext.popBody();
                    queryTag.doFinally();
                  }
                }
                if (queryTag.doEndTag()==Tag.SKIP_PAGE)
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
                pci.reuse(queryTag);
            }
        }
        finally {
          pageContext.outputEnd();
        }

        pageContext.write("\r\n\r\n");
        
        // The counters v1..v5 start at 0 so the Evaluate in the loop below finds a number for each
        // option. For example, if the first commented row has vote 3, v3 becomes 1.
        if((true==true)) {
          pageContext.us().set(keys[2],ConstantsDouble._0);
          pageContext.us().set(keys[3],ConstantsDouble._0);
          pageContext.us().set(keys[4],ConstantsDouble._0);
          pageContext.us().set(keys[5],ConstantsDouble._0);
          pageContext.us().set(keys[6],ConstantsDouble._0);
        }
        
        pageContext.write("\r\n");
        
        // count the listed votes per option into v1..v5
        {
        // This query-loop pattern is used throughout. The current row of p2 is saved, and addQuery
        // pushes p2 so unscoped names such as vote resolve to its current row. The finally block
        // restores the row, pops the query and releases the pooled iterator, even when the body
        // throws; otherwise later unscoped lookups would still hit p2.
        lucee.runtime.type.Query p2Query=pageContext.getQuery("p2");
        int p2Id=pageContext.getId();
        int p2Currentrow = p2Query.getCurrentrow(p2Id);
        // An empty query skips the loop entirely, so no iterator is borrowed and nothing is
        // pushed.
        if((p2Query.getRecordcount()>0)) {
          NumberIterator it=NumberIterator.load(1,p2Query.getRecordcount());
          pageContext.us().addQuery(p2Query);
          int i=0;
          try {
            // isValid(i+1) checks the next row number against 1..recordcount, and go moves p2 to
            // that row; either one failing ends the loop.
            while(it.isValid(i+1)&&p2Query.go((it.current()),p2Id)) {
              i=it.current();
              pageContext.write("\r\n\t");
              // Builds the name v plus this row's vote and adds 1 to it through Evaluate. For
              // example, vote 2 turns v2 from 1 into 2.
              pageContext.setVariable("v".concat(Caster.toString(pageContext.us().get(keys[7]))),Operator.plusRef(Evaluate.call(pageContext ,new Object[]{"v".concat(Caster.toString(pageContext.us().get(keys[7])))}),ConstantsDouble._1));
              pageContext.write("\r\n");
            }
          }
          finally {
            p2Query.go(p2Currentrow,p2Id);
            pageContext.us().removeQuery();
            NumberIterator.release(it);
          }
        }
        }

        pageContext.write("\r\n\r\n");
        
        pageContext.outputStart();
        try {
          pageContext.write("\r\n");
          
          {
          // Loops over p, the poll or polls with the requested id. While p is pushed, the unscoped
          // names name, dateend, detail, q1..q5, a1..a5 and vote below read the current row.
          lucee.runtime.type.Query pQuery=pageContext.getQuery("p");
          int pId=pageContext.getId();
          int pCurrentrow = pQuery.getCurrentrow(pId);
          if((pQuery.getRecordcount()>0)) {
            NumberIterator it=NumberIterator.load(1,pQuery.getRecordcount());
            pageContext.us().addQuery(pQuery);
            int i=0;
            try {
              while(it.isValid(i+1)&&pQuery.go((it.current()),pId)) {
                i=it.current();
                // The form posts to frf, with ranurl and f copied from the URL and poll set to
                // this row's id. The action carries no result parameter, so if frf names this page
                // the post takes the vote branch, which stores the vote and then shows the list.
                pageContext.write("\r\n<table class=bodybox width=400 cellpadding=8><form action=");
                
                pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
                pageContext.write("?");
                // ranurl and f come from the request, so they pass through encodeForAttribute,
                // which turns every character except ASCII letters and digits into a numeric
                // character reference.
                pageContext.write(encodeForAttribute(pageContext.urlScope().get(keys[9])));
                pageContext.write("&f=");
                pageContext.write(encodeForAttribute(pageContext.urlScope().get(KeyConstants._F)));
                pageContext.write("&poll=");
                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                pageContext.write(" method=post>");
                
                pageContext.write("\r\n<tr><td><font class=co>");
                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
                pageContext.write("</font> <font class=fs><font class=cg>");
                // A dateend before now prints expired; otherwise DateDiff shows the days from now
                // to dateend. For example, a dateend three days ahead prints "expires in 3 days",
                // and a dateend equal to now falls to the else branch and prints "expires in 0
                // days".
                if((Operator.compare(pageContext.us().get(keys[10]),(java.util.Date) Now.call(pageContext ))<0)) {
                  pageContext.write("expired");
                }
                else {
                  pageContext.write("expires in ");
                  pageContext.write(Caster.toString(Caster.toRef(DateDiff.call(pageContext ,"d" ,Now.call(pageContext ),Caster.toDate(pageContext.us().get(keys[10]),pageContext.getTimeZone())))));
                  pageContext.write(" days");
                }
                pageContext.write("</font><br>");
                
                pageContext.write("\r\n<font color=silver>");
                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._DETAIL)));
                pageContext.write("</font><br>\r\n");
                
                // options with their counts are shown while the poll runs, or to admins
                if((Operator.compare(pageContext.us().get(keys[10]),(java.util.Date) Now.call(pageContext ))>0 || Operator.compare(pageContext.sessionScope().get(keys[11]),1.0)>=0) ) {
                  
                  // Options 1 and 2 always print with their counts a1 and a2, and options 3 to 5
                  // print only when their text is non-empty. A session with adminflag 1 passes the
                  // admin clause and sees the counts after the end date; adminflag 0 does not.
                  pageContext.write("\r\n<input type=radio name=vote value=1> ");
                  pageContext.write(Caster.toString(pageContext.us().get(keys[12])));
                  pageContext.write("</a> <font color=#b35900>... ");
                  pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
                  pageContext.write(" votes</font><br>");
                  
                  pageContext.write("\r\n<input type=radio name=vote value=2> ");
                  pageContext.write(Caster.toString(pageContext.us().get(keys[14])));
                  pageContext.write("</a> <font color=#b35900>... ");
                  pageContext.write(Caster.toString(pageContext.us().get(keys[15])));
                  pageContext.write(" votes</font><br>\r\n");
                  
                  // An empty q3 hides option 3 and its count. The radio values stay fixed at 1 to
                  // 5, so each value matches the column number used when a vote is stored.
                  if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[16])),0.0)>0)) {
                    pageContext.write("<input type=radio name=vote value=3> ");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[16])));
                    pageContext.write("</a> <font color=#b35900>... ");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[17])));
                    pageContext.write(" votes</font><br>");
                  }
                  
                  pageContext.write("\r\n");
                  
                  if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[18])),0.0)>0)) {
                    pageContext.write("<input type=radio name=vote value=4> ");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[18])));
                    pageContext.write("</a> <font color=#b35900>... ");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
                    pageContext.write(" votes</font><br>");
                  }
                  
                  pageContext.write("\r\n");
                  
                  if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[20])),0.0)>0)) {
                    pageContext.write("<input type=radio name=vote value=5> ");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[20])));
                    pageContext.write("</a> <font color=#b35900>... ");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[21])));
                    pageContext.write(" votes</font><br>");
                  }
                  
                  pageContext.write("\r\n");
                }
                
                pageContext.write("\r\n");
                // Here vote is p's column from the subquery, empty until this session's user has
                // voted. A stored vote of 2 prints the text of q2, which Evaluate reads from the
                // pushed row.
                if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[7])),0.0)>0)) {
                  pageContext.write("<img src=");
                  pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
                  pageContext.write("sp_.gif height=5><br>You voted for : ");
                  pageContext.write(Caster.toString(Evaluate.call(pageContext ,new Object[]{"q".concat(Caster.toString(pageContext.us().get(keys[7])))})));
                  pageContext.write("<br>");
                }
                
                // The comment field and Vote button are drawn for every poll row. Whether a vote
                // counts is decided when the post is handled, and that requires dateend to be
                // after now.
                pageContext.write("\r\n<img src=");
                pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
                pageContext.write("sp_.gif height=5><br>\r\nComments : <input type=text name=notes size=40 maxlength=50 class=pic><br>\r\n<input type=submit value=\" Vote \" class=pic>\r\n</td></tr></form></table>\r\n");
              }
            }
            finally {
              pQuery.go(pCurrentrow,pId);
              pageContext.us().removeQuery();
              NumberIterator.release(it);
            }
          }
          }

          pageContext.write("\r\n<br><img src=");
          pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
          pageContext.write("sp_.gif height=5><br>\r\n<table><tr><td><input type=button value=\" Back \" onclick=\"document.location='");
          
          pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
          pageContext.write("?");
          // Inside the onclick string, the request values go through encodeForJavaScript. Quotes
          // and every other non-alphanumeric character then appear only as backslash-u escapes.
          pageContext.write(encodeForJavaScript(pageContext.urlScope().get(keys[9])));
          pageContext.write("f=");
          pageContext.write(encodeForJavaScript(pageContext.urlScope().get(KeyConstants._F)));
          pageContext.write("';\" class=pic><br><img src=");
          pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
          pageContext.write("sp_.gif height=2><br>\r\n<table class=bodybox width=400 cellpadding=8><tr><td>\r\n<font class=co>Results</font><br><img src=");
          
          pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
          pageContext.write("sp_.gif height=5><br><font class=fs>");
          
          pageContext.write("\r\n");
          
          // latest comments with the option each voter chose
          {
          // Reuses the p2 rows for the Results box. For each comment, the option text comes from
          // Evaluate of p.q plus the row's vote; for example, vote 1 prints p.q1 from p's current
          // row. p2 is pushed at this point, so the unscoped vote, nic and notes read the comment
          // row.
          lucee.runtime.type.Query p2ResultQuery=pageContext.getQuery("p2");
          int p2ResultId=pageContext.getId();
          int p2ResultCurrentrow = p2ResultQuery.getCurrentrow(p2ResultId);
          if((p2ResultQuery.getRecordcount()>0)) {
            NumberIterator it=NumberIterator.load(1,p2ResultQuery.getRecordcount());
            pageContext.us().addQuery(p2ResultQuery);
            int i=0;
            try {
              while(it.isValid(i+1)&&p2ResultQuery.go((it.current()),p2ResultId)) {
                i=it.current();
                pageContext.write("\r\n<font class=cg>");
                pageContext.write(Caster.toString(pageContext.us().get(keys[23])));
                pageContext.write(" : `");
                pageContext.write(Caster.toString(Evaluate.call(pageContext ,new Object[]{"p.q".concat(Caster.toString(pageContext.us().get(keys[7])))})));
                pageContext.write("`</font><br>\r\n");
                if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[24])),0.0)>0)) {
                  pageContext.write("<font class=cs>");
                  pageContext.write(Caster.toString(pageContext.us().get(keys[24])));
                  pageContext.write("</font><br>");
                }
                pageContext.write("<img src=");
                pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
                pageContext.write("sp_.gif height=5><br>\r\n");
              }
            }
            finally {
              p2ResultQuery.go(p2ResultCurrentrow,p2ResultId);
              pageContext.us().removeQuery();
              NumberIterator.release(it);
            }
          }
          }

          pageContext.write("\r\n</td></tr></table>\r\n");
          
          // P2 is the variable that holds the p2 query. With more than 5 comments, for example 6,
          // a second Back button is drawn under the list; with 5 or fewer there is only the one
          // above.
          if((Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[25])),5.0D)>0)) {
            
            pageContext.write("<img src=");
            pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
            pageContext.write("sp_.gif height=2><br>");
            
            pageContext.write("\r\n<input type=button value=\" Back \" onclick=\"document.location='");
            pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
            pageContext.write("?");
            pageContext.write(encodeForJavaScript(pageContext.urlScope().get(keys[9])));
            pageContext.write("f=");
            pageContext.write(encodeForJavaScript(pageContext.urlScope().get(KeyConstants._F)));
            pageContext.write("';\" class=pic>");
          }
          
          pageContext.write("\r\n</td></tr></table>\r\n\r\n");
        }
        finally {
          pageContext.outputEnd();
        }

        pageContext.write("\r\n\r\n\r\n\r\n");
      }
      
      // list of active polls, with vote handling
      else {
        
        pageContext.write("\r\n\r\n");
        
        // errormsg starts empty on every request, so the message box below appears only when a
        // check in the vote branch sets it.
        pageContext.us().set(keys[26],"");
        
        pageContext.write("\r\n");
        // A submission without a chosen option sends no vote field, so this branch is skipped and
        // no message appears.
        if(ParameterExists.call(pageContext ,"form.VOTE")) {
          
          pageContext.write("\r\n\t");
          // A session with planetcount below 200000 gets only the message: 150000 is refused,
          // 200000 passes. This test comes before the poll id is read.
          if((Operator.compare(pageContext.sessionScope().get(keys[27]),200000.0)<0)) {
            
            pageContext.write("\r\n\t\t");
            pageContext.us().set(keys[26],"You need 200,000 planets to vote on this questions");
            
            pageContext.write("\r\n\t\r\n\t");
          }
          
          else if(ParameterExists.call(pageContext ,"url.POLL")) {
            
            pageContext.write("\r\n\t\t");
            
            // a non-numeric id or one containing a space is reset to 0
            if((Operator.compare(IsNumeric.call(pageContext ,pageContext.urlScope().get(keys[28])),"NO")==0 || Operator.ct(pageContext.urlScope().get(keys[28])," ")) ) {
              // The id 0 matches no poll, so p is empty and the post stores nothing and sets no
              // message.
              pageContext.urlScope().set(keys[28],ConstantsDouble._0);
            }
            
            pageContext.write("\r\n\t\t");
            
            pageContext.outputStart();
            try {
                // Loads the target poll as p with the user's vote, using the same SQL as the
                // result view, so the checks below can read p.vote, p.dateend and p.q<n>.
                Query queryTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_com_poll.cfm:62");
                try {
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pageContext.us().get(keys[0]));queryTag.setName("p");
                    int startTag=queryTag.doStartTag();
                    if (startTag!=Tag.SKIP_BODY) {
                        pageContext.initBody(queryTag,startTag);
                      try {
                        do {
                            pageContext.write("select (select vote from poll2 where pollid=poll1.id and userid=");
                            pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
                            pageContext.write(") as vote,poll1.* from poll1 where id=");
                            pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[28])));
                        }
                        while (queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                      }
                      catch(Throwable t) {
                        queryTag.doCatch(t);
                      }
                      finally {
                        if (startTag!=Tag.EVAL_BODY_INCLUDE)
                          pageContext.popBody();
                        queryTag.doFinally();
                      }
                    }
                    if (queryTag.doEndTag()==Tag.SKIP_PAGE)
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
                finally {
                    pci.reuse(queryTag);
                }
            }
            finally {
              pageContext.outputEnd();
            }

            pageContext.write("\r\n\t\t");
            
            // If no poll matches the id, no vote is stored and no message is set.
            if((Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._P)),0.0D)>0)) {
              
              // the chosen option must exist, the poll must still run and the vote must be a plain number
              pageContext.write("\r\n\t\t\t");
              // The tests run left to right and stop at the first failure, so Evaluate of p.q plus
              // the vote runs only after the vote has proved to be a number without spaces. For
              // example, vote 3 on a poll with q3 set and dateend tomorrow passes; vote 3 with an
              // empty q3, or any vote on a poll past its end, stores nothing and sets no message.
              if((((IsNumeric.call(pageContext ,pageContext.formScope().get(keys[7])) && Operator.nct(pageContext.formScope().get(keys[7])," ")) && Operator.compare(Len.call(pageContext ,Evaluate.call(pageContext ,new Object[]{"p.q".concat(Caster.toString(pageContext.formScope().get(keys[7])))})),0.0)>0) && Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[10]),(java.util.Date) Now.call(pageContext ))>0) ) {
                
                pageContext.write("\r\n\t\t\t\t");
                // A non-empty p.vote means poll2 already holds a row for this user and poll, so
                // the post only sets the message.
                if((Operator.compare(Len.call(pageContext ,pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[7])),0.0)>0)) {
                  
                  pageContext.write("\r\n\t\t\t\t\t");
                  pageContext.us().set(keys[26],"You have already voted in this poll");
                  
                  pageContext.write("\r\n\t\t\t\t");
                }
                else {
                  
                  pageContext.write("\r\n\t\t\t\t\t");
                  
                  // the comment is filtered by the included text check
                  pageContext.us().set(keys[29],pageContext.formScope().get(keys[24]));
                  
                  pageContext.write("\r\n\t\t\t\t\t");
                  pageContext.doInclude("s_forum_checktext.cfm",false);
                  
                  pageContext.write("\r\n\t\t\t\t\t");
                  pageContext.formScope().set(keys[24],pageContext.us().get(keys[29]));
                  
                  pageContext.write("\r\n\t\t\t\t\t");
                  pageContext.outputStart();
                  try {
                      Query queryTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_com_poll.cfm:71");
                      try {
                          queryTag.hasBody(true);
                          queryTag.setDatasource(pageContext.us().get(keys[0]));
                          int startTag=queryTag.doStartTag();
                          if (startTag!=Tag.SKIP_BODY) {
                              pageContext.initBody(queryTag,startTag);
                            try {
                              do {
                                  // One statement inserts the poll2 row, and a second adds 1 to
                                  // the count column of the chosen option. For example, vote 4 on
                                  // poll 12 produces "update poll1 set a4=a4+1 where id=12".
                                  pageContext.write("insert into poll2 (pollid,userid,nic,vote,notes) values (");
                                  pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[28])));
                                  pageContext.write(",");
                                  pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
                                  pageContext.write(",'");
                                  // The user name is cut to 20 characters and the note to 50. The
                                  // field's maxlength does not bind what a client posts, so Left
                                  // trims, for example, a 60-character note to its first 50.
                                  pageContext.writePSQ(Left.call(pageContext ,Caster.toString(pageContext.sessionScope().get(keys[30])),20.0D));
                                  pageContext.write("',");
                                  pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[7])));
                                  pageContext.write(",'");
                                  pageContext.writePSQ(Left.call(pageContext ,Caster.toString(pageContext.formScope().get(keys[24])),50.0D));
                                  // The column name is built from the vote number, which the
                                  // checks above limited to numbers that have a non-empty option
                                  // text.
                                  pageContext.write("'); update poll1 set a");
                                  pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[7])));
                                  pageContext.write("=a");
                                  pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[7])));
                                  pageContext.write("+1 where id=");
                                  pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[28])));
                              }
                              while (queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable t) {
                              queryTag.doCatch(t);
                            }
                            finally {
                              if (startTag!=Tag.EVAL_BODY_INCLUDE)
                                pageContext.popBody();
                              queryTag.doFinally();
                            }
                          }
                          if (queryTag.doEndTag()==Tag.SKIP_PAGE)
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                      }
                      finally {
                          pci.reuse(queryTag);
                      }
                  }
                  finally {
                    pageContext.outputEnd();
                  }

                  pageContext.write("\r\n\t\t\t\t");
                }
                
                pageContext.write("\r\n\t\t\t");
              }
              
              pageContext.write("\r\n\t\t");
            }
            
            pageContext.write("\r\n\t");
          }
          
          pageContext.write("\r\n");
        }
        
        pageContext.write("\r\n\r\n");
        
        pageContext.outputStart();
        try {
            // Lists the active polls as p, replacing the single poll loaded for voting. It runs
            // after the vote is stored, so a vote cast in this request already shows as "You voted
            // for".
            Query queryTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_com_poll.cfm:78");
            try {
                queryTag.hasBody(true);
                queryTag.setDatasource(pageContext.us().get(keys[0]));queryTag.setName("p");
                int startTag=queryTag.doStartTag();
                if (startTag!=Tag.SKIP_BODY) {
                    pageContext.initBody(queryTag,startTag);
                  try {
                    do {
                        pageContext.write("select (select vote from poll2 where pollid=poll1.id and userid=");
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
                        // Only polls whose dateend is strictly after now count as active, oldest
                        // id first. The finished list also uses a strict earlier-than test, so a
                        // poll ending exactly now appears in neither list.
                        pageContext.write(") as vote,poll1.* from poll1 where dateend>");
                        pageContext.writePSQ(Caster.toString(Now.call(pageContext )));
                        pageContext.write(" order by id asc");
                    }
                    while (queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable t) {
                    queryTag.doCatch(t);
                  }
                  finally {
                    if (startTag!=Tag.EVAL_BODY_INCLUDE)
                      pageContext.popBody();
                    queryTag.doFinally();
                  }
                }
                if (queryTag.doEndTag()==Tag.SKIP_PAGE)
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
                pci.reuse(queryTag);
            }
        }
        finally {
          pageContext.outputEnd();
        }

        pageContext.write("\r\n\r\n");
        
        // Shows the message set by the planet-count check or the already-voted check.
        if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[26])),0.0)>0)) {
          
          pageContext.write("\r\n\t");
          
          pageContext.outputStart();
          try {
            pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            pageContext.write(Caster.toString(pageContext.us().get(keys[26])));
            pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>");
          }
          finally {
            pageContext.outputEnd();
          }

          pageContext.write("\r\n");
        }
        
        pageContext.write("\r\n\r\n");
        
        pageContext.outputStart();
        try {
          pageContext.write("\r\n");
          
          // With no active polls a fixed notice is drawn; the finished-polls list below is drawn
          // in either case.
          if((Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._P)),0.0D)==0)) {
            pageContext.write("\r\n<table class=bodybox width=400 cellpadding=8><tr><td>&nbsp;<br>No active polls just yet...<br>Try again tomorrow...<br>&nbsp;</td></tr></table>\r\n");
          }
          
          else {
            
            pageContext.write("\r\n");
            
            {
            // Same loop pattern as above, with one form per active poll. Unlike the result view,
            // the options show without counts, and only dateend decides whether they appear, since
            // adminflag is not consulted here.
            lucee.runtime.type.Query pQuery=pageContext.getQuery("p");
            int pId=pageContext.getId();
            int pCurrentrow = pQuery.getCurrentrow(pId);
            if((pQuery.getRecordcount()>0)) {
              NumberIterator it=NumberIterator.load(1,pQuery.getRecordcount());
              pageContext.us().addQuery(pQuery);
              int i=0;
              try {
                while(it.isValid(i+1)&&pQuery.go((it.current()),pId)) {
                  i=it.current();
                  pageContext.write("\r\n<table class=bodybox width=400 cellpadding=8><form action=");
                  
                  pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
                  pageContext.write("?");
                  pageContext.write(encodeForAttribute(pageContext.urlScope().get(keys[9])));
                  pageContext.write("&f=");
                  pageContext.write(encodeForAttribute(pageContext.urlScope().get(KeyConstants._F)));
                  pageContext.write("&poll=");
                  pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                  pageContext.write(" method=post>");
                  
                  pageContext.write("\r\n<tr><td><font class=co>");
                  pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
                  pageContext.write("</font> <font class=fs><font class=cg>");
                  if((Operator.compare(pageContext.us().get(keys[10]),(java.util.Date) Now.call(pageContext ))<0)) {
                    pageContext.write("expired");
                  }
                  else {
                    pageContext.write("expires in ");
                    pageContext.write(Caster.toString(Caster.toRef(DateDiff.call(pageContext ,"d" ,Now.call(pageContext ),Caster.toDate(pageContext.us().get(keys[10]),pageContext.getTimeZone())))));
                    pageContext.write(" days");
                  }
                  pageContext.write("</font><br>");
                  
                  pageContext.write("\r\n<font color=silver>");
                  pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._DETAIL)));
                  pageContext.write("</font><br>\r\n");
                  
                  if((Operator.compare(pageContext.us().get(keys[10]),(java.util.Date) Now.call(pageContext ))>0)) {
                    
                    pageContext.write("\r\n<input type=radio name=vote value=1> ");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[12])));
                    pageContext.write("</a><br>");
                    
                    pageContext.write("\r\n<input type=radio name=vote value=2> ");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[14])));
                    pageContext.write("</a><br>");
                    
                    pageContext.write("\r\n");
                    if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[16])),0.0)>0)) {
                      pageContext.write("<input type=radio name=vote value=3> ");
                      pageContext.write(Caster.toString(pageContext.us().get(keys[16])));
                      pageContext.write("</a><br>");
                    }
                    
                    pageContext.write("\r\n");
                    
                    if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[18])),0.0)>0)) {
                      pageContext.write("<input type=radio name=vote value=4> ");
                      pageContext.write(Caster.toString(pageContext.us().get(keys[18])));
                      pageContext.write("</a><br>");
                    }
                    
                    pageContext.write("\r\n");
                    
                    if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[20])),0.0)>0)) {
                      pageContext.write("<input type=radio name=vote value=5> ");
                      pageContext.write(Caster.toString(pageContext.us().get(keys[20])));
                      pageContext.write("</a><br>");
                    }
                    
                    pageContext.write("\r\n");
                  }
                  
                  pageContext.write("\r\n");
                  if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[7])),0.0)>0)) {
                    pageContext.write("<img src=");
                    pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
                    pageContext.write("sp_.gif height=5><br>You voted for : ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext ,new Object[]{"q".concat(Caster.toString(pageContext.us().get(keys[7])))})));
                    pageContext.write("<br>");
                  }
                  
                  pageContext.write("\r\n<img src=");
                  
                  pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
                  // View Result links to frf with result set to the poll id. If frf names this
                  // page, that parameter selects the result view on the next request.
                  pageContext.write("sp_.gif height=5><br>\r\nComments : <input type=text name=notes size=40 maxlength=50 class=pic><br>\r\n<input type=submit value=\" Vote \" class=pic> &nbsp; &nbsp; &nbsp; <a href=");
                  pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
                  pageContext.write("?");
                  pageContext.write(encodeForAttribute(pageContext.urlScope().get(keys[9])));
                  pageContext.write("f=");
                  pageContext.write(encodeForAttribute(pageContext.urlScope().get(KeyConstants._F)));
                  pageContext.write("&result=");
                  pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                  pageContext.write(">View Result</a>\r\n</td></tr></form></table><br>\r\n");
                }
              }
              finally {
                pQuery.go(pCurrentrow,pId);
                pageContext.us().removeQuery();
                NumberIterator.release(it);
              }
            }
            }

            pageContext.write("\r\n");
          }
          
          pageContext.write("\r\n");
          
          // finished polls
          pageContext.outputStart();
          try {
              // Loads the finished polls, those with dateend before now, newest id first, again as
              // p. Only id, name and datestart are selected, because the list shows nothing else.
              Query queryTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_com_poll.cfm:106");
              try {
                  queryTag.hasBody(true);
                  queryTag.setDatasource(pageContext.us().get(keys[0]));queryTag.setName("p");
                  int startTag=queryTag.doStartTag();
                  if (startTag!=Tag.SKIP_BODY) {
                      pageContext.initBody(queryTag,startTag);
                    try {
                      do {
                          pageContext.write("select id,name,datestart from poll1 where dateend<");
                          pageContext.writePSQ(Caster.toString(Now.call(pageContext )));
                          pageContext.write(" order by id desc");
                      }
                      while (queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    }
                    catch(Throwable t) {
                      queryTag.doCatch(t);
                    }
                    finally {
                      if (startTag!=Tag.EVAL_BODY_INCLUDE)
                        pageContext.popBody();
                      queryTag.doFinally();
                    }
                  }
                  if (queryTag.doEndTag()==Tag.SKIP_PAGE)
                      throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
              finally {
                  pci.reuse(queryTag);
              }
          }
          finally {
            pageContext.outputEnd();
          }

          pageContext.write("\r\n<br><br>\r\n<table class=bodybox width=400 cellpadding=8><tr><td><font class=co>Previous/Old Polls</font><br><img src=");
          
          pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
          pageContext.write("sp_.gif height=5><br>\r\n");
          
          {
          lucee.runtime.type.Query pQuery=pageContext.getQuery("p");
          int pId=pageContext.getId();
          int pCurrentrow = pQuery.getCurrentrow(pId);
          if((pQuery.getRecordcount()>0)) {
            NumberIterator it=NumberIterator.load(1,pQuery.getRecordcount());
            pageContext.us().addQuery(pQuery);
            int i=0;
            try {
              while(it.isValid(i+1)&&pQuery.go((it.current()),pId)) {
                i=it.current();
                // Each finished poll links to a static archive page built from its id, opened in a
                // new window, followed by its start date formatted as year-month-day.
                pageContext.write("<a href=http://www.polls.example/archive/poll_");
                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                pageContext.write(".htm target=_blank>");
                pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
                pageContext.write(" <font class=fsg>");
                pageContext.write(DateFormat.call(pageContext ,pageContext.us().get(keys[31]),"yyyy-mm-dd"));
                pageContext.write("</font></a><br>");
              }
            }
            finally {
              pQuery.go(pCurrentrow,pId);
              pageContext.us().removeQuery();
              NumberIterator.release(it);
            }
          }
          }

          pageContext.write("\r\n</td></tr></table>\r\n");
        }
        finally {
          pageContext.outputEnd();
        }

        pageContext.write("\r\n\r\n\r\n");
      }
      
      // The page writes all its output to the context and returns no value.
      return null;
    }
        
     
    /**
     * udfs is empty, so there is no function to dispatch to and null is returned.
     */
    @Override
	public Object udfCall(PageContext pageContext,UDF udf,int udfIndex) throws Throwable {
        return null;
    }
    
     
    /**
     * The page declares no threads, so there is nothing to run.
     */
    @Override
	public void threadCall(PageContext pc,int threadIndex) throws Throwable {
    }
    
    /**
     * With no functions there are no argument defaults to compute, so the caller's default is
     * returned unchanged.
     */
    @Override
	public Object udfDefaultValue(PageContext pageContext,int udfIndex,int argumentIndex,Object defaultValue) {
        return defaultValue;
    }

    /**
     * Works per UTF-16 char: letters a-z and A-Z and digits pass through, and every other char
     * becomes a decimal character reference. For example, "a&b" becomes "a&#38;b" and a space
     * becomes "&#32;". Caster.toString may throw PageException for a value that has no string
     * form.
     */
    private static String encodeForAttribute(Object value) throws PageException {
        String s=Caster.toString(value);
        // The builder starts at the input length, which is the exact size when nothing needs
        // escaping.
        StringBuilder sb=new StringBuilder(s.length());
        for(int i=0;i<s.length();i++) {
            char c=s.charAt(i);
            if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')) sb.append(c);
            else sb.append("&#").append((int)c).append(';');
        }
        return sb.toString();
    }

    /**
     * Uses the same filter as encodeForAttribute, but every other char becomes a backslash-u
     * escape, so quotes and backslashes never appear literally in the output. For example, a
     * single quote becomes the escape with code 0027.
     */
    private static String encodeForJavaScript(Object value) throws PageException {
        String s=Caster.toString(value);
        StringBuilder sb=new StringBuilder(s.length());
        for(int i=0;i<s.length();i++) {
            char c=s.charAt(i);
            // A char is at most 16 bits, so %04x always yields exactly four lowercase hex digits.
            if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')) sb.append(c);
            else sb.append(String.format("\\u%04x",(int)c));
        }
        return sb.toString();
    }

    /**
     * Interns each name once per page instance. call reads them by position, so new names must be
     * appended at the end; an insertion would shift every later index, and keys[10], for example,
     * must stay DATEEND.
     */
    private final void initKeys() {
        this.keys=new Collection.Key[]{
        
            
            KeyImpl.intern("DS"),
            
            
            KeyImpl.intern("USERID"),
            
            
            KeyImpl.intern("V1"),
            
            
            KeyImpl.intern("V2"),
            
            
            KeyImpl.intern("V3"),
            
            
            KeyImpl.intern("V4"),
            
            
            KeyImpl.intern("V5"),
            
            
            KeyImpl.intern("VOTE"),
            
            
            KeyImpl.intern("FRF"),
            
            
            KeyImpl.intern("RANURL"),
            
            
            KeyImpl.intern("DATEEND"),
            
            
            KeyImpl.intern("ADMINFLAG"),
            
            
            KeyImpl.intern("Q1"),
            
            
            KeyImpl.intern("A1"),
            
            
            KeyImpl.intern("Q2"),
            
            
            KeyImpl.intern("A2"),
            
            
            KeyImpl.intern("Q3"),
            
            
            KeyImpl.intern("A3"),
            
            
            KeyImpl.intern("Q4"),
            
            
            KeyImpl.intern("A4"),
            
            
            KeyImpl.intern("Q5"),
            
            
            KeyImpl.intern("A5"),
            
            
            KeyImpl.intern("IDIR"),
            
            
            KeyImpl.intern("NIC"),
            
            
            KeyImpl.intern("NOTES"),
            
            
            KeyImpl.intern("P2"),
            
            
            KeyImpl.intern("ERRORMSG"),
            
            
            KeyImpl.intern("PLANETCOUNT"),
            
            
            KeyImpl.intern("POLL"),
            
            
            KeyImpl.intern("CHECKTEXT"),
            
            
            KeyImpl.intern("USERNAME"),
            
            
            KeyImpl.intern("DATESTART")};
        
        }
    
}
