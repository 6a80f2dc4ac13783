/*
 * Renders the fleet-move screen for the player's colonies and applies posted moves of ships
 * between two of them. Without url.CI2 it lists the colonies that can be picked as the second
 * system. With url.CI2 it first checks that both ids belong to the player. It then caches each
 * planet's ship stacks in session variables named ship<colony>, ship<colony>_<id>_type, _amount
 * and _power, and draws two side-by-side forms. A posted form moves amounts from the side that was
 * submitted to the other side, first in those session variables and then in the ship_user table
 * through one batch of SQL gathered in DOQUERY. url.CI is reassigned several times to point the
 * shared steps at one planet at a time, so the order of those assignments matters.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class f_mi_fleet_move_cfm$cf extends PageImpl {
  /**
   * Interned variable-name keys, filled by initKeys from the constructor. Every this.keys[n] in
   * call depends on the order of that array: keys[2] is CI, keys[4] is CI2 and keys[11] is
   * CONTINUEFLAG. Inserting or reordering an entry shifts the meaning of every later index.
   */
  private Collection.Key[] keys;

  /**
   * Empty import list, handed back unchanged by getImportDefintions.
   */
  private final ImportDefintion[] imports=new ImportDefintion[0];

  /**
   * initKeys runs first so that keys is filled before the runtime invokes call. The page declares
   * no user-defined functions, so udfs is an empty array, and the PageSource is stored for the
   * runtime.
   */
  public f_mi_fleet_move_cfm$cf(PageSource ps){
    initKeys();
    this.udfs=new UDFProperties[0];
    this.setPageSource(ps);
  }
  /**
   * This getter and the four after it only return fixed numbers to the Lucee runtime and hold no
   * page logic.
   */
  public final long getVersion(){
    return -3667992527742311643l;
  }
  public final ImportDefintion[] getImportDefintions(){
    return imports;
  }
  public final long getSourceLastModified(){
    return 1584228925587l;
  }
  public final long getSourceLength(){
    return 31875l;
  }
  public final long getCompileTime(){
    return 1586431936784l;
  }
  public final int getHash(){
    return -1383609876;
  }
  /**
   * Writes the whole response for one request through pc and returns null. The cases are tested in
   * order: a missing IHASRUNFLAG aborts, a SERVER_TYPE of GC prints one message, a present url.CI2
   * runs the move screen, and anything else shows the colony picker. Each outputStart is paired
   * with outputEnd in a finally block, so an exception thrown while writing or querying still
   * closes the output section.
   */
  public final Object call(PageContext pc) throws Throwable{
    pc.write("\r\n\r\n\r\n\r\n");
    // the page may only run when included by the main frame
    if (Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"),"NO")==0){
      pc.outputStart();
      try{
        pc.write("Direct access violation");
      }
      finally{
        pc.outputEnd();
      }
      // The cfabort tag is borrowed from the page context's tag pool and handed back by reuse in
      // the finally block. When doEndTag reports SKIP_PAGE, an Abort exception scoped to the page
      // ends call, so nothing below runs for an unflagged request.
      Abort abort=(Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0,"/var/www/html/ucc/f_mi_fleet_move.cfm:22");
      try{
        abort.doStartTag();
        if (abort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      }
      finally{
        ((PageContextImpl)pc).reuse(abort);
      }
    }
    pc.write("\r\n");
    // A SERVER_TYPE of GC ends the page's work here. Only the text of the langc7_ application
    // variable is shown, and no query runs.
    if (Operator.compare(pc.applicationScope().get(this.keys[0]),"GC")==0){
      pc.write("\r\n    ");
      pc.outputStart();
      try{
        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
        // Localised text is fetched by building a variable name from a fixed prefix plus the XW
        // value and evaluating it. With XW set to x, this evaluates application.langc7_x. The same
        // pattern is used for every langc and langd string on the page.
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc7_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("<!--Direct access violation--></td></tr></table></td></tr></table><br><br><br>");
      }
      finally{
        pc.outputEnd();
      }
      pc.write("\r\n\r\n    \r\n");
    }
    else if(ParameterExists.call(pc,"url.CI2")){
      pc.write("\r\n\r\n    \r\n\t");
      // The comparison is numeric, so both 0 and "0" in CI count as no source planet. Only this
      // notice is then written, and none of the caching or move handling runs.
      if (Operator.compare(pc.urlScope().get(this.keys[2]),0D)==0){
        pc.write("\r\n        ");
        pc.outputStart();
        try{
          pc.write("\r\n            <table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>You have not selected a planet to move fleet from</td></tr></table></td></tr></table>&nbsp;<br>\r\n            \r\n        ");
        }
        finally{
          pc.outputEnd();
        }
        pc.write("\r\n\r\n    \r\n    ");
      }
      // both planets have to be in the player's colony list
      else if(Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(this.keys[3])),Caster.toString(pc.urlScope().get(this.keys[2]))),0D)==0 || Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(this.keys[3])),Caster.toString(pc.urlScope().get(this.keys[4]))),0D)==0){
        // Reached when ListFind returned 0 for CI or for CI2 in the session COL_L list. For
        // example, COL_L "12,40" with CI 40 and CI2 7 gives positions 2 and 0, so this ownership
        // message is shown and nothing else happens.
        pc.write("\r\n\t\t");
        pc.outputStart();
        try{
          pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd76_"+Caster.toString(pc.us().get(this.keys[1]))})));
          pc.write("<!--This system does not belong to you !--></td></tr></table></td></tr></table>&nbsp;<br>");
        }
        finally{
          pc.outputEnd();
        }
        pc.write("\r\n\t");
      }
      else{
        pc.write("\r\n        ");
        // ERRORMSG starts empty on each visit to the move screen. The post handling below appends
        // to it or replaces it, and it is printed near the end only when it is not empty.
        pc.us().set(this.keys[5],"");
        pc.write("\r\n\r\n    ");
        pc.outputStart();
        try{
          pc.write("\r\n        ");
          // The navigation block has two shapes. With an empty FRB1 it is a plain table; otherwise
          // it becomes a script that assigns the markup to the navbar2 element of the top
          // document. The closing test after the links reads the same FRB1 length, so the opening
          // and closing parts always match.
          if (Operator.compare(Len.call(pc,pc.us().get(this.keys[6])),0D)==0){
            pc.write("\r\n            <table cellspacing=0 cellpadding=0><tr><td>\r\n        ");
          }
          else{
            pc.write("\r\n            <script>top.document.getElementById('navbar2').innerHTML='\r\n        ");
          }
          pc.write("\r\n        <font class=cw><font class=fs>");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc830_"+Caster.toString(pc.us().get(this.keys[1]))})));
          pc.write(">\r\n\r\n        \r\n        ");
          // Walks the player's colony ids from session COL_L, with empty list items dropped. It
          // writes one link per colony that reloads the current f page with that id as ci. Each id
          // is placed in the page variable id, which the loop body reads back through pc.us().
          Array idArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[3])),",");
          int idCount=idArray.size();
          VariableReference idRef=VariableInterpreter.getVariableReference(pc, "id");
          for(int idIndex=1;idIndex<=idCount;idIndex++){
            idRef.set(pc, idArray.getE(idIndex));
            pc.write("\r\n            &nbsp;\r\n            <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            // RANURL and f come from the URL and go through encodeForHtmlAttribute, which keeps
            // only ASCII letters and digits. FRF and FRB1 are written as they are.
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
            pc.write("f=");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(KeyConstants._F)));
            pc.write("&ci=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write(" ");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write(">\r\n                ");
            if (Operator.compare(pc.urlScope().get(this.keys[2]),pc.us().get(KeyConstants._ID))==0){
              pc.write("\r\n                    <u>\r\n                ");
            }
            pc.write("\r\n                        ");
            // The planet label takes two lookups. It first evaluates session.col_<id>_type, then
            // reads application.en_pop_planettype_<type>_name with that type.
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"}))+"_name"})));
            pc.write("\r\n                        ");
            // The short code is the id written in base 36, upper-cased, with only its last two
            // characters kept. For example, 1000 is 27*36+28, which gives "rs", shown as "RS".
            pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(KeyConstants._ID)),36D)),2D));
            pc.write("\r\n                    </u>\r\n            </a>\r\n            &nbsp;.\r\n        ");
          }
          pc.write("\r\n        ");
          // A MENULVL of at least 8, compared numerically, adds a link with ci=0 labelled with the
          // EN_OUTPOST_NAME application value.
          if (Operator.compare(pc.sessionScope().get(this.keys[9]),8D)>=0){
            pc.write("&nbsp;<a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
            pc.write("f=mi_fleet&ci=0 ");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write(">");
            if (Operator.compare(pc.urlScope().get(this.keys[2]),0D)==0){
              pc.write("<u>");
            }
            pc.write(Caster.toString(pc.applicationScope().get(this.keys[10])));
            pc.write("</u></a>");
          }
          pc.write("</font><br><a href=");
          pc.write(Caster.toString(pc.us().get(this.keys[7])));
          pc.write("?");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
          pc.write("f=mi_fleet ");
          pc.write(Caster.toString(pc.us().get(this.keys[6])));
          pc.write(">");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc831_"+Caster.toString(pc.us().get(this.keys[1]))})));
          pc.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
          pc.write(Caster.toString(pc.us().get(this.keys[7])));
          pc.write("?");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
          pc.write("f=mi_ship&ci=");
          pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
          pc.write(" ");
          pc.write(Caster.toString(pc.us().get(this.keys[6])));
          pc.write(">");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc832_"+Caster.toString(pc.us().get(this.keys[1]))})));
          pc.write("</u></a> ");
          // The move, explore and attack links need a real source planet, so they are left out
          // when CI is 0. The attack link also needs MENULVL of at least 8.
          if (Operator.compare(pc.urlScope().get(this.keys[2]),0D)!=0){
            pc.write("&nbsp;.&nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
            pc.write("f=mi_fleet_move&ci=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
            pc.write(" ");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write("><u>");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc833_"+Caster.toString(pc.us().get(this.keys[1]))})));
            pc.write("</u></a> &nbsp;.&nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
            pc.write("f=mi_explore&ci=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
            pc.write(" ");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write(">");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc834_"+Caster.toString(pc.us().get(this.keys[1]))})));
            pc.write("</u></a> ");
            if (Operator.compare(pc.sessionScope().get(this.keys[9]),8D)>=0){
              pc.write("&nbsp;.&nbsp; <a href=");
              pc.write(Caster.toString(pc.us().get(this.keys[7])));
              pc.write("?");
              pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
              pc.write("f=mi_attack&ci=");
              pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
              pc.write(" ");
              pc.write(Caster.toString(pc.us().get(this.keys[6])));
              pc.write(">");
              pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc835_"+Caster.toString(pc.us().get(this.keys[1]))})));
              pc.write("</a>");
            }
          }
          // Closes whichever wrapper was opened at the start of the navigation block, chosen by
          // the same FRB1 length test.
          if (Operator.compare(Len.call(pc,pc.us().get(this.keys[6])),0D)==0){
            pc.write("</td></tr></table>");
          }
          else{
            pc.write("';</script>");
          }
          pc.write("\r\n\r\n        \r\n        <br><font class=ft>");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc829_"+Caster.toString(pc.us().get(this.keys[1]))})));
          pc.write("</font><br><br>\r\n    ");
        }
        finally{
          pc.outputEnd();
        }
        pc.write("\r\n\r\n    \r\n    ");
        // An SBAF url parameter removes ShipBuildAttackFlag from the session before any posted
        // move is examined. That parameter is sent by the link in the build-lock notice, so
        // following that link lifts the 15-minute hold for later posts in this session.
        if (ParameterExists.call(pc,"url.SBAF")){
          pc.write("\r\n        ");
          StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ShipBuildAttackFlag");
          pc.write("\r\n    ");
        }
        pc.write("\r\n\r\n    ");
        // CONTINUEFLAG starts at 1 and later decides whether the two move forms are drawn. The
        // post handling sets it to 0 when the online-session check or the ship-build lock blocks
        // the move.
        pc.us().set(this.keys[11],ConstantsDouble._1);
        pc.write("\r\n\t");
        // SYSTEMFROM and SYSTEMTO keep the CI and CI2 values as they arrived. url.CI itself is
        // overwritten below so that the shared loading and rendering steps can address one planet
        // at a time.
        pc.us().set(this.keys[12],pc.urlScope().get(this.keys[2]));
        pc.write("\r\n    ");
        pc.us().set(this.keys[13],pc.urlScope().get(this.keys[4]));
        pc.write("\r\n\r\n    \r\n    ");
        // cache the ships of the source planet in the session
        if (Operator.compare(IsDefined.call(pc,"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))),"NO")==0){
          pc.write("\r\n        ");
          pc.outputStart();
          try{
            // Runs only while session.ship<CI> is undefined, so each planet is loaded from the
            // database once per session and reused afterwards. The result is named s and read back
            // below through the s key of pc.us().
            Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/f_mi_fleet_move.cfm:84");
            try{
              query.hasBody(true);
              query.setDatasource(pc.us().get(this.keys[14]));
              query.setName("s");
              int doStartTag=query.doStartTag();
              if (doStartTag!=Tag.SKIP_BODY){
                pc.initBody(query,doStartTag);
                try{
                  do{
                    pc.write("\r\n            select id, type, amount, power from ship_user");
                    // The table name is ship_user followed by the last character of session USERID
                    // and then session SERVER. For example, USERID 1234 with SERVER b reads from
                    // ship_user4b.
                    pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(this.keys[15])),1D));
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                    pc.write(" where userid=");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                    // Only when SERVER_TYPE is uc is the query limited to one colony. Otherwise it
                    // returns every stack of the user, and all of them are cached under the
                    // current CI.
                    if (Operator.compare(pc.applicationScope().get(this.keys[0]),"uc")==0){
                      // A CI that is not numeric, or that contains a space, is reset to 0 in the
                      // url scope before it enters the SQL. The cache keys written after the query
                      // then use 0 as well, for example session.ship0.
                      if (Operator.compare(IsNumeric.call(pc,pc.urlScope().get(this.keys[2])),"NO")==0 || Operator.ct(pc.urlScope().get(this.keys[2])," ")){
                        pc.urlScope().set(this.keys[2],ConstantsDouble._0);
                      }
                      pc.write(" and col=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[2])));
                    }
                    pc.write("\r\n        ");
                  }
                  while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable t){
                  // doCatch hands an exception raised in the body to the query tag. The finally
                  // block pops the body only when doStartTag did not return EVAL_BODY_INCLUDE,
                  // which is the only mode in which initBody pushed one, and then runs doFinally.
                  query.doCatch(t);
                }
                finally{
                  if (doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                  query.doFinally();
                }
              }
              if (query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally{
              ((PageContextImpl)pc).reuse(query);
            }
          }
          finally{
            pc.outputEnd();
          }
          pc.write("\r\n\t    ");
          // Zero rows caches an empty string. Later IsDefined checks then see the planet as
          // loaded, and Len checks see it as holding no ships.
          if (Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),0D)==0){
            pc.write("\r\n\t\t    ");
            pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),"");
            pc.write("\r\n        ");
          }
          else{
            pc.write("\r\n\r\n            \r\n\t\t    ");
            // With exactly one row, the id list is that single id. The type, amount and power keys
            // are read straight from row one of s, with no loop.
            if (Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),1D)==0){
              pc.write("\r\n                ");
              if (true){
                pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID));
                pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_type",pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._TYPE));
                pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_amount",pc.get(pc.us().getCollection(KeyConstants._S),this.keys[17]));
                pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_power",pc.get(pc.us().getCollection(KeyConstants._S),this.keys[18]));
              }
              pc.write("\r\n            ");
            }
            else{
              pc.write("\r\n\t\t\t    ");
              // With two or more rows, TEMPSTRUCT maps each stack id to its power so that the ids
              // can be ordered by power afterwards.
              pc.us().set(this.keys[19],StructNew.call(pc));
              pc.write("\r\n                ");
              lucee.runtime.type.Query result=pc.getQuery("s");
              int pcId=pc.getId();
              int previousRow=result.getCurrentrow(pcId);
              if (result.getRecordcount()>0){
                // Walks s from row 1 to its record count. addQuery makes the current row's columns
                // resolve as unscoped names, which is why id, type, AMOUNT and POWER are read
                // through pc.us() inside the loop. The finally block restores the previous row,
                // removes the query from lookup and releases the iterator, even when the body
                // throws.
                NumberIterator rowIterator=NumberIterator.load(1,result.getRecordcount());
                pc.us().addQuery(result);
                int row=0;
                try{
                  while(rowIterator.isValid(row+1) && result.go(rowIterator.current(),pcId)){
                    row=rowIterator.current();
                    pc.write("\r\n                    ");
                    if (true){
                      StructInsert.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),Caster.toString(pc.us().get(KeyConstants._ID)),pc.us().get(this.keys[18]));
                      pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type",pc.us().get(KeyConstants._TYPE));
                      pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_amount",pc.us().get(this.keys[17]));
                      pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_power",pc.us().get(this.keys[18]));
                    }
                    pc.write("\r\n                ");
                  }
                }
                finally{
                  result.go(previousRow,pcId);
                  pc.us().removeQuery();
                  NumberIterator.release(rowIterator);
                }
              }
              pc.write("\r\n\t\t\t    ");
              // StructSort with numeric desc returns the keys ordered by their power values, and
              // ArrayToList joins them with commas. For example, powers {7:50, 9:200, 3:120} give
              // the cached list "9,3,7".
              pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),ArrayToList.call(pc,StructSort.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),"numeric","desc")));
              pc.write("\r\n            ");
            }
            pc.write("\r\n        ");
          }
          pc.write("\r\n    ");
        }
        pc.write("\r\n\r\n    \r\n    \r\n    ");
        // same cache for the target planet
        pc.urlScope().set(this.keys[2],pc.us().get(this.keys[13]));
        pc.write("\r\n    ");
        if (Operator.compare(IsDefined.call(pc,"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))),"NO")==0){
          pc.write("\r\n        ");
          pc.outputStart();
          try{
            Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/f_mi_fleet_move.cfm:118");
            try{
              query.hasBody(true);
              query.setDatasource(pc.us().get(this.keys[14]));
              query.setName("s");
              int doStartTag=query.doStartTag();
              if (doStartTag!=Tag.SKIP_BODY){
                pc.initBody(query,doStartTag);
                try{
                  do{
                    pc.write("select id, type, amount, power from ship_user");
                    pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(this.keys[15])),1D));
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                    pc.write(" where userid=");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                    if (Operator.compare(pc.applicationScope().get(this.keys[0]),"uc")==0){
                      if (Operator.compare(IsNumeric.call(pc,pc.urlScope().get(this.keys[2])),"NO")==0 || Operator.ct(pc.urlScope().get(this.keys[2])," ")){
                        pc.urlScope().set(this.keys[2],ConstantsDouble._0);
                      }
                      pc.write(" and col=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[2])));
                    }
                  }
                  while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable t){
                  query.doCatch(t);
                }
                finally{
                  if (doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                  query.doFinally();
                }
              }
              if (query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally{
              ((PageContextImpl)pc).reuse(query);
            }
          }
          finally{
            pc.outputEnd();
          }
          pc.write("\r\n        ");
          // As for the source, the target caches an empty string for zero rows, a single id for
          // one row, or a power-sorted list for more rows.
          if (Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),0D)==0){
            pc.write("\r\n            ");
            pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),"");
            pc.write("\r\n        ");
          }
          else{
            pc.write("\r\n            ");
            if (Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),1D)==0){
              pc.write("\r\n                ");
              if (true){
                pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID));
                pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_type",pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._TYPE));
                pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_amount",pc.get(pc.us().getCollection(KeyConstants._S),this.keys[17]));
                pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_power",pc.get(pc.us().getCollection(KeyConstants._S),this.keys[18]));
              }
              pc.write("\r\n            ");
            }
            else{
              pc.write("\r\n                ");
              pc.us().set(this.keys[19],StructNew.call(pc));
              pc.write("\r\n                ");
              lucee.runtime.type.Query result=pc.getQuery("s");
              int pcId=pc.getId();
              int previousRow=result.getCurrentrow(pcId);
              if (result.getRecordcount()>0){
                NumberIterator rowIterator=NumberIterator.load(1,result.getRecordcount());
                pc.us().addQuery(result);
                int row=0;
                try{
                  while(rowIterator.isValid(row+1) && result.go(rowIterator.current(),pcId)){
                    row=rowIterator.current();
                    pc.write("\r\n                    ");
                    if (true){
                      StructInsert.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),Caster.toString(pc.us().get(KeyConstants._ID)),pc.us().get(this.keys[18]));
                      pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type",pc.us().get(KeyConstants._TYPE));
                      pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_amount",pc.us().get(this.keys[17]));
                      pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_power",pc.us().get(this.keys[18]));
                    }
                    pc.write("\r\n                ");
                  }
                }
                finally{
                  result.go(previousRow,pcId);
                  pc.us().removeQuery();
                  NumberIterator.release(rowIterator);
                }
              }
              pc.write("\r\n                ");
              pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),ArrayToList.call(pc,StructSort.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),"numeric","desc")));
              pc.write("\r\n            ");
            }
            pc.write("\r\n        ");
          }
          pc.write("\r\n    ");
        }
        pc.write("\r\n\r\n    \r\n    \r\n\t");
        // a move was posted
        if (ParameterExists.call(pc,"form.CI")){
          pc.write("\r\n\r\n\t\t\r\n\t\t");
          pc.outputStart();
          try{
            // Each post adds 1 to shipupdate on the player's user row before any other check. This
            // happens even when the move is then held back by the session check or the ship-build
            // lock.
            Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/f_mi_fleet_move.cfm:149");
            try{
              query.hasBody(true);
              query.setDatasource(pc.us().get(this.keys[14]));
              int doStartTag=query.doStartTag();
              if (doStartTag!=Tag.SKIP_BODY){
                pc.initBody(query,doStartTag);
                try{
                  do{
                    pc.write("\r\n            UPDATE\r\n                `user`\r\n            SET\r\n                shipupdate = shipupdate + 1\r\n            WHERE\r\n                id = ");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                    pc.write("\r\n        ");
                  }
                  while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable t){
                  query.doCatch(t);
                }
                finally{
                  if (doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                  query.doFinally();
                }
              }
              if (query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally{
              ((PageContextImpl)pc).reuse(query);
            }
          }
          finally{
            pc.outputEnd();
          }
          pc.write("\r\n\r\n        \r\n        ");
          // CONTINUEFLAG is set back to 1 before the post checks, which are the only steps that
          // can set it to 0.
          pc.us().set(this.keys[11],ConstantsDouble._1);
          pc.write("\r\n\r\n        ");
          // The online-session lookup runs only when no UOSESSION variable exists yet. Its query
          // is named uosession, and its tasklog column decides whether s_i_session.cfm is
          // included.
          if (Operator.compare(ParameterExists.call(pc,"UOSESSION"),"NO")==0){
            pc.write("\r\n            ");
            pc.outputStart();
            try{
              Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/f_mi_fleet_move.cfm:162");
              try{
                query.hasBody(true);
                query.setDatasource(pc.us().get(this.keys[14]));
                query.setName("uosession");
                int doStartTag=query.doStartTag();
                if (doStartTag!=Tag.SKIP_BODY){
                  pc.initBody(query,doStartTag);
                  try{
                    do{
                      pc.write("\r\n                select password2, tasklog, task2 from user_online where id=");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                      pc.write("\r\n            ");
                    }
                    while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable t){
                    query.doCatch(t);
                  }
                  finally{
                    if (doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                    query.doFinally();
                  }
                }
                if (query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              }
              finally{
                ((PageContextImpl)pc).reuse(query);
              }
            }
            finally{
              pc.outputEnd();
            }
            pc.write("\r\n            ");
            // pc.get on the uosession query reads TASKLOG from its current row. A non-empty value
            // includes s_i_session.cfm; CONTINUEFLAG then drops to 0 if either planet's ship cache
            // is undefined after that include.
            if (Operator.compare(pc.get(pc.us().getCollection(this.keys[20]),this.keys[21]),"")!=0){
              pc.write("\r\n\r\n                \r\n\t\t\t\t");
              pc.doInclude("s_i_session.cfm",false);
              pc.write("\r\n\t\t\t\t");
              if (Operator.compare(IsDefined.call(pc,"session.ship"+Caster.toString(pc.us().get(this.keys[13]))),"NO")==0 || Operator.compare(IsDefined.call(pc,"session.ship"+Caster.toString(pc.us().get(this.keys[12]))),"NO")==0){
                pc.write("\r\n\t\t\t\t\t");
                pc.us().set(this.keys[11],ConstantsDouble._0);
                pc.write("\r\n\t\t\t\t");
              }
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\r\n        \r\n\t\t");
          // a recent ship build blocks moving for 15 minutes
          if (ParameterExists.call(pc,"session.SHIPBUILDATTACKFLAG")){
            pc.write("\r\n\t\t\t");
            // DateDiff with "n" counts whole minutes from the flag's stored time to now. More than
            // 15 deletes the flag, with the returned struct stored in DUMMY. Otherwise the move is
            // refused: a flag set 10 minutes ago gives 10, which is not above 15, so CONTINUEFLAG
            // becomes 0.
            if (Operator.compare(DateDiff.call(pc,"n",Caster.toDate(pc.sessionScope().get(this.keys[22]),pc.getTimeZone()),Now.call(pc)),15D)>0){
              pc.write("\r\n\t\t\t\t");
              pc.us().set(this.keys[23],Caster.toRef(StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ShipBuildAttackFlag")));
              pc.write("\r\n\t\t\t");
            }
            else{
              pc.write("\r\n\t\t\t\t");
              pc.us().set(this.keys[11],ConstantsDouble._0);
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n        ");
          }
          pc.write("\r\n\r\n        \r\n\t\t");
          // Any CONTINUEFLAG other than 0 processes the posted amounts. A value of 0 falls through
          // to the refusal notice with its SBAF link.
          if (Operator.compare(pc.us().get(this.keys[11]),0D)!=0){
            pc.write("\r\n            ");
            Object sessionButtonCheck=pc.sessionScope().get(this.keys[27],null);
            // buttonCheckValid holds only when the session BUTTONCHECK exists, is not empty and
            // equals the posted buttoncheck field, whose default is an empty string. It is
            // computed before the session value is cleared below, so it compares against the value
            // stored when the forms were last drawn.
            boolean buttonCheckValid=sessionButtonCheck!=null && Operator.compare(sessionButtonCheck,"")!=0 && Operator.compare(pc.formScope().get(this.keys[27],""),sessionButtonCheck)==0;
            if (true){
              // form.CI names the form that was submitted. When it equals SYSTEMFROM, that planet
              // is the source (TIFROM) and SYSTEMTO the target (TITO); otherwise the roles swap.
              // For example, SYSTEMFROM 12, SYSTEMTO 40 and a posted ci of 40 give TIFROM 40 and
              // TITO 12, so ships leave the side whose form was used.
              if (Operator.compare(pc.formScope().get(this.keys[2]),pc.us().get(this.keys[12]))==0){
                pc.us().set(this.keys[25],pc.us().get(this.keys[12]));
                pc.us().set(this.keys[26],pc.us().get(this.keys[13]));
              }
              else{
                pc.us().set(this.keys[25],pc.us().get(this.keys[13]));
                pc.us().set(this.keys[26],pc.us().get(this.keys[12]));
              }
              pc.sessionScope().set(this.keys[27],"");
              pc.us().set(this.keys[5],"");
              // From here on, url.CI is the source and url.CI2 the target. DOQUERY and
              // NEWSHIPTYPEFLAG start empty for this post.
              pc.urlScope().set(this.keys[2],pc.us().get(this.keys[25]));
              pc.urlScope().set(this.keys[4],pc.us().get(this.keys[26]));
              pc.us().set(this.keys[28],"");
              pc.us().set(this.keys[29],"");
            }
            pc.write("\r\n\r\n\t\t\r\n\t\t");
            // remember which ship id holds each type on the target planet
            Array shipArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.us().get(this.keys[26]))})),",");
            int shipCount=shipArray.size();
            VariableReference shipRef=VariableInterpreter.getVariableReference(pc, "i");
            for(int shipIndex=1;shipIndex<=shipCount;shipIndex++){
              shipRef.set(pc, shipArray.getE(shipIndex));
              pc.write("\r\n\t\t\t");
              pc.setVariable("t_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.us().get(this.keys[26]))+"_"+Caster.toString(pc.us().get(KeyConstants._I))+"_type"})),pc.us().get(KeyConstants._I));
              pc.write("\r\n\t\t");
            }
            pc.write("\r\n\t\t");
            // TOTALSTACK is the number of entries in the target's cached list, since url.CI2 now
            // equals TITO. An empty cache gives 0.
            pc.us().set(this.keys[30],Caster.toRef(ListLen.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[4]))})),",")));
            pc.write("\r\n\t\t");
            // Fields are read only while TOTALSTACK does not exceed the application ATTACKSTACK.
            // Otherwise ERRORMSG gets the limit text built from langc839, ATTACKSTACK and
            // langd353, and nothing moves.
            if (Operator.compare(pc.us().get(this.keys[30]),pc.applicationScope().get(this.keys[31]))<=0){
              pc.write("\r\n\t\t");
              // FIELDNAMES is the unscoped list of posted field names. Each name is visited in
              // turn and placed in the page variable i.
              Array fieldArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(this.keys[32])),",");
              int fieldCount=fieldArray.size();
              VariableReference fieldRef=VariableInterpreter.getVariableReference(pc, "i");
              for(int fieldIndex=1;fieldIndex<=fieldCount;fieldIndex++){
                fieldRef.set(pc, fieldArray.getE(fieldIndex));
                pc.write("\r\n\t\t\t");
                // amount fields are named m_<ship id>
                if (buttonCheckValid && Operator.compare(Left.call(pc,Caster.toString(pc.us().get(KeyConstants._I)),2D),"m_")==0 && Operator.compare(pc.formScope().get(KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I))),""),"")!=0){
                  // FVALUE is the posted text with every comma and space removed, then trimmed.
                  // Both "1,250" and "1 250" become 1250.
                  pc.us().set(this.keys[33],Trim.call(pc,Replace.call(pc,Replace.call(pc,Caster.toString(pc.formScope().get(KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._I))),"")),",","","ALL")," ","","ALL")));
                  // An empty, non-numeric, fractional (containing a dot) or non-positive amount
                  // sets DUMMY to 1 and leaves this field unused. For example, "2.5", "-3" and
                  // "abc" are all ignored.
                  if (Operator.compare(Len.call(pc,pc.us().get(this.keys[33])),0D)==0 || Operator.compare(IsNumeric.call(pc,pc.us().get(this.keys[33])),"NO")==0 || Operator.ct(pc.us().get(this.keys[33]),".") || Operator.compare(pc.us().get(this.keys[33]),0D)<=0){
                    pc.us().set(this.keys[23],ConstantsDouble._1);
                  }
                  else{
                    // FID is the field name from its third character on, which is the stack id:
                    // m_812 gives 812. Mid with a length of 100 keeps the rest of the name.
                    pc.us().set(this.keys[34],Mid.call(pc,Caster.toString(pc.us().get(KeyConstants._I)),3D,100D));
                    // RUNLOOPFLAG is reset to 1 for each field, and the stack-limit checks below
                    // may clear it.
                    pc.us().set(this.keys[35],ConstantsDouble._1);
                    // Only ids that have a type in the source planet's cache are moved. A field
                    // naming any other stack changes nothing.
                    if(IsDefined.call(pc,"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_type")){
                      if(Operator.compare(pc.us().get(this.keys[30]),pc.applicationScope().get(this.keys[31]))>0){
                        pc.us().set(this.keys[35],ConstantsDouble._0);
                      }
                      else if(Operator.compare(IsDefined.call(pc,"t_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_type"}))),"NO")==0 && Operator.compare(pc.us().get(this.keys[30]),pc.applicationScope().get(this.keys[31]))>=0){
                        pc.us().set(this.keys[35],ConstantsDouble._0);
                        pc.us().set(this.keys[5],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc839_"+Caster.toString(pc.us().get(this.keys[1]))}))+" "+Caster.toString(pc.applicationScope().get(this.keys[31]))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langd353_"+Caster.toString(pc.us().get(this.keys[1]))}))+"<br><img src="+Caster.toString(pc.us().get(this.keys[36]))+"sp_.gif height=5><br>Not all ships moved successfully");
                      }
                      else if(Operator.compare(pc.us().get(this.keys[35]),1D)==0){
                        // never move more than the planet holds
                        if(Operator.compare(pc.us().get(this.keys[33]),Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_amount"}))>0){
                          // The requested amount is capped at the stack's cached amount. Asking
                          // for 500 from a stack of 320 moves 320, and the move then counts as
                          // emptying the stack.
                          pc.us().set(this.keys[33],Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_amount"}));
                        }
                        // TYPE takes the moved stack's type. TYPEPOWER is the per-ship power for
                        // that type, read from application.s_getvalue_ship_<type>_power, and every
                        // power computed below is an amount times this value.
                        pc.us().set(KeyConstants._TYPE,Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_type"}));
                        pc.us().set(this.keys[37],Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_power"}));
                        // Moving the whole stack deletes its three session keys and removes its id
                        // from session.ship<CI> using ListFind and ListDeleteAt. It also queues a
                        // delete of that row in DOQUERY. For example, the list "9,3,7" losing 3
                        // becomes "9,7".
                        if(Operator.compare(pc.us().get(this.keys[33]),Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_amount"}))==0){
                          StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_type");
                          StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_amount");
                          StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_power");
                          pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),ListDeleteAt.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))})),ListFind.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))})),Caster.toString(pc.us().get(this.keys[34])),","),","));
                          pc.us().set(this.keys[28],Caster.toString(pc.us().get(this.keys[28]))+" delete from ship_user"+Right.call(pc,Caster.toString(pc.sessionScope().get(this.keys[15])),1D)+Caster.toString(pc.sessionScope().get(this.keys[16]))+" where id="+Caster.toString(pc.us().get(this.keys[34]))+";");
                        }
                        else{
                          // A partial move keeps the stack, with TEMPAMOUNT equal to the cached
                          // amount minus FVALUE and TEMPPOWER equal to TEMPAMOUNT times TYPEPOWER.
                          // For example, 320 ships at power 4 moving 120 leaves 200 with power
                          // 800, which is written to the session cache and queued as an update.
                          // DOQUERY grows as statements separated by semicolons that run together
                          // later.
                          pc.us().set(this.keys[38],Operator.minusRef(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_amount"}),pc.us().get(this.keys[33])));
                          pc.us().set(this.keys[39],Operator.multiplyRef(pc.us().get(this.keys[38]),pc.us().get(this.keys[37])));
                          pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_amount",pc.us().get(this.keys[38]));
                          pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(this.keys[34]))+"_power",pc.us().get(this.keys[39]));
                          pc.us().set(this.keys[28],Caster.toString(pc.us().get(this.keys[28]))+" update ship_user"+Right.call(pc,Caster.toString(pc.sessionScope().get(this.keys[15])),1D)+Caster.toString(pc.sessionScope().get(this.keys[16]))+" set amount="+Caster.toString(pc.us().get(this.keys[38]))+" ,power="+Caster.toString(pc.us().get(this.keys[39]))+" where id="+Caster.toString(pc.us().get(this.keys[34]))+";");
                        }
                        // the target planet either has this type already or gets a new stack
                        if(IsDefined.call(pc,"t_"+Caster.toString(pc.us().get(KeyConstants._TYPE)))){
                          // A target stack of the same type, found through t_<type>, absorbs the
                          // move. FID2 is its id; its amount becomes the old amount plus FVALUE,
                          // and its power is recomputed from TYPEPOWER, both in the session and as
                          // a queued update. For example, 50 already there plus 120 moved gives
                          // 170 with power 680 at 4 each.
                          pc.us().set(this.keys[40],Evaluate.call(pc,new Object[]{"t_"+Caster.toString(pc.us().get(KeyConstants._TYPE))}));
                          pc.us().set(this.keys[38],Operator.plusRef(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[4]))+"_"+Caster.toString(pc.us().get(this.keys[40]))+"_amount"}),pc.us().get(this.keys[33])));
                          pc.us().set(this.keys[39],Operator.multiplyRef(pc.us().get(this.keys[38]),pc.us().get(this.keys[37])));
                          pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[4]))+"_"+Caster.toString(pc.us().get(this.keys[40]))+"_amount",pc.us().get(this.keys[38]));
                          pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[4]))+"_"+Caster.toString(pc.us().get(this.keys[40]))+"_power",pc.us().get(this.keys[39]));
                          pc.us().set(this.keys[28],Caster.toString(pc.us().get(this.keys[28]))+" update ship_user"+Right.call(pc,Caster.toString(pc.sessionScope().get(this.keys[15])),1D)+Caster.toString(pc.sessionScope().get(this.keys[16]))+" set amount="+Caster.toString(pc.us().get(this.keys[38]))+" ,power="+Caster.toString(pc.us().get(this.keys[39]))+" where id="+Caster.toString(Evaluate.call(pc,new Object[]{"t_"+Caster.toString(pc.us().get(KeyConstants._TYPE))}))+";");
                        }
                        else{
                          // With no stack of this type on the target, an insert of userid, the
                          // target id, type, FVALUE and FVALUE times TYPEPOWER is queued. The type
                          // is appended to NEWSHIPTYPEFLAG so that the new row's id can be read
                          // back once the batch has run.
                          pc.us().set(this.keys[38],pc.us().get(this.keys[33]));
                          pc.us().set(this.keys[39],Operator.multiplyRef(pc.us().get(this.keys[38]),pc.us().get(this.keys[37])));
                          pc.us().set(this.keys[29],ListAppend.call(pc,Caster.toString(pc.us().get(this.keys[29])),Caster.toString(pc.us().get(KeyConstants._TYPE)),","));
                          pc.us().set(this.keys[28],Caster.toString(pc.us().get(this.keys[28]))+" insert into ship_user"+Right.call(pc,Caster.toString(pc.sessionScope().get(this.keys[15])),1D)+Caster.toString(pc.sessionScope().get(this.keys[16]))+" (userid,col,type,amount,power) values ("+Caster.toString(pc.sessionScope().get(this.keys[15]))+", "+Caster.toString(pc.urlScope().get(this.keys[4]))+", "+Caster.toString(pc.us().get(KeyConstants._TYPE))+", "+Caster.toString(pc.us().get(this.keys[38]))+", "+Caster.toString(pc.us().get(this.keys[39]))+");");
                          // Each insert raises TOTALSTACK by one. Reaching ATTACKSTACK clears
                          // RUNLOOPFLAG, but that flag is reset for the next field, so later new
                          // types are stopped by the TOTALSTACK test above instead.
                          pc.us().set(this.keys[30],Operator.plusRef(pc.us().get(this.keys[30]),ConstantsDouble._1));
                          if(Operator.compare(pc.us().get(this.keys[30]),pc.applicationScope().get(this.keys[31]))>=0){
                            pc.us().set(this.keys[35],ConstantsDouble._0);
                          }
                        }
                        // Each field that moved ships appends "Moved" plus the ship name to
                        // ERRORMSG. The name comes from
                        // application.en_s_getvalue_ship_<type>_name, and each entry ends with a
                        // br tag.
                        pc.us().set(this.keys[5],Caster.toString(pc.us().get(this.keys[5]))+"Moved "+Caster.toString(Evaluate.call(pc,new Object[]{"application.en_s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_name"}))+"<br>");
                      }
                    }
                  }
                }
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\r\n\t\t");
              if (Operator.compare(pc.us().get(this.keys[30]),pc.applicationScope().get(this.keys[31]))>0){
                pc.write("\r\n\t\t\t");
                pc.us().set(this.keys[5],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc839_"+Caster.toString(pc.us().get(this.keys[1]))}))+" "+Caster.toString(pc.applicationScope().get(this.keys[31]))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langd354_"+Caster.toString(pc.us().get(this.keys[1]))})));
                pc.write("\r\n\t\t\t\r\n\t\t");
              }
              pc.write("\r\n\r\n\t\t");
              // A non-empty DOQUERY means at least one stack changed. The session shiplist entries
              // for both planets are dropped when defined, and then the queued statements are sent
              // to DS.
              if (Operator.compare(pc.us().get(this.keys[28]),"")!=0){
                pc.write("\r\n\t\t\t");
                if (true){
                  if (IsDefined.call(pc,"session.shiplist"+Caster.toString(pc.urlScope().get(this.keys[2])))){
                    StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"shiplist"+Caster.toString(pc.urlScope().get(this.keys[2])));
                  }
                  if (IsDefined.call(pc,"session.shiplist"+Caster.toString(pc.urlScope().get(this.keys[4])))){
                    StructDelete.call(pc,Caster.toStruct(pc.sessionScope()),"shiplist"+Caster.toString(pc.urlScope().get(this.keys[4])));
                  }
                }
                pc.write("\r\n\t\t\t");
                pc.outputStart();
                try{
                  // The query body is only the gathered DOQUERY text. Every delete, update and
                  // insert from this post therefore runs in this one call, in the order the fields
                  // were processed.
                  Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/f_mi_fleet_move.cfm:298");
                  try{
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(this.keys[14]));
                    int doStartTag=query.doStartTag();
                    if (doStartTag!=Tag.SKIP_BODY){
                      pc.initBody(query,doStartTag);
                      try{
                        do{
                          pc.writePSQ(Caster.toString(pc.us().get(this.keys[28])));
                        }
                        while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                      }
                      catch(Throwable t){
                        query.doCatch(t);
                      }
                      finally{
                        if (doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                      }
                    }
                    if (query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
                  finally{
                    ((PageContextImpl)pc).reuse(query);
                  }
                }
                finally{
                  pc.outputEnd();
                }
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\t\t");
              // reload the freshly inserted stacks of the target planet
              if (Operator.compare(pc.us().get(this.keys[29]),"")!=0){
                pc.write("\r\n\t\t\t");
                // url.CI is switched to the target so that the reload below reads the new rows
                // there and appends their ids to that planet's cached list.
                pc.urlScope().set(this.keys[2],pc.us().get(this.keys[26]));
                pc.write("\r\n\t\t\t");
                pc.outputStart();
                try{
                  Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/f_mi_fleet_move.cfm:302");
                  try{
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(this.keys[14]));
                    query.setName("s");
                    int doStartTag=query.doStartTag();
                    if (doStartTag!=Tag.SKIP_BODY){
                      pc.initBody(query,doStartTag);
                      try{
                        do{
                          pc.write("\r\n\t\t\tselect id, type, amount, power from ship_user");
                          pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(this.keys[15])),1D));
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                          pc.write(" where userid=");
                          pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                          pc.write(" and col=");
                          pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[2])));
                          pc.write(" and type in (");
                          // The type filter is the NEWSHIPTYPEFLAG list, so "3,8" gives type in
                          // (3,8). At most 20 rows come back.
                          pc.writePSQ(Caster.toString(pc.us().get(this.keys[29])));
                          pc.write(") LIMIT 0,20\r\n\t\t\t");
                        }
                        while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                      }
                      catch(Throwable t){
                        query.doCatch(t);
                      }
                      finally{
                        if (doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                      }
                    }
                    if (query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
                  finally{
                    ((PageContextImpl)pc).reuse(query);
                  }
                }
                finally{
                  pc.outputEnd();
                }
                pc.write("\r\n\t\t\t");
                lucee.runtime.type.Query result=pc.getQuery("s");
                int pcId=pc.getId();
                int previousRow=result.getCurrentrow(pcId);
                if (result.getRecordcount()>0){
                  NumberIterator rowIterator=NumberIterator.load(1,result.getRecordcount());
                  pc.us().addQuery(result);
                  int row=0;
                  try{
                    while(rowIterator.isValid(row+1) && result.go(rowIterator.current(),pcId)){
                      row=rowIterator.current();
                      pc.write("\r\n\t\t\t\t");
                      if (true){
                        // TEMPID takes the id column of s at the current row. The appended id and
                        // the type, amount and power keys are read through pc.us(), which the
                        // added query resolves to that same row.
                        pc.us().set(this.keys[41],pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._ID));
                        pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),ListAppend.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))})),Caster.toString(pc.us().get(KeyConstants._ID)),","));
                        pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type",pc.us().get(KeyConstants._TYPE));
                        pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_amount",pc.us().get(this.keys[17]));
                        pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_power",pc.us().get(this.keys[18]));
                      }
                      pc.write("\r\n\t\t\t");
                    }
                  }
                  finally{
                    result.go(previousRow,pcId);
                    pc.us().removeQuery();
                    NumberIterator.release(rowIterator);
                  }
                }
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\t\t");
              // SORTSHIPLISTFLAG is set here, so the two sort blocks below, which only test
              // whether it exists, run for both planets.
              pc.us().set(this.keys[42],ConstantsDouble._1);
              pc.write("\r\n\r\n\t\t\r\n\t\t");
              // re-sort both planets' ship lists by power
              pc.urlScope().set(this.keys[2],pc.us().get(this.keys[25]));
              pc.write("\r\n\r\n\r\n");
              if (ParameterExists.call(pc,"SORTSHIPLISTFLAG")){
                pc.write("\r\n");
                // Sorting happens only when the list contains a comma, meaning at least two
                // stacks; a single id or an empty list is left as it is. StructInsert's last
                // argument allows an existing key to be overwritten, and the list is rebuilt in
                // descending power order, as in the load step.
                if (Operator.ct(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))}),",")){
                  pc.write("\r\n\t");
                  pc.us().set(this.keys[19],StructNew.call(pc));
                  pc.write("\r\n\t");
                  Array sortArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))})),",");
                  int sortCount=sortArray.size();
                  VariableReference sortRef=VariableInterpreter.getVariableReference(pc, "id");
                  for(int sortIndex=1;sortIndex<=sortCount;sortIndex++){
                    sortRef.set(pc, sortArray.getE(sortIndex));
                    pc.write("\r\n\t\t");
                    StructInsert.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),Caster.toString(pc.us().get(KeyConstants._ID)),Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_power"}),true);
                    pc.write("\r\n\t");
                  }
                  pc.write("\r\n\t");
                  pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),ArrayToList.call(pc,StructSort.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),"numeric","desc")));
                  pc.write("\r\n");
                }
                pc.write("\r\n");
              }
              pc.write("\r\n\r\n\r\n\r\n\t\t\r\n\t\t");
              pc.urlScope().set(this.keys[2],pc.us().get(this.keys[26]));
              pc.write("\r\n\r\n\r\n");
              if (ParameterExists.call(pc,"SORTSHIPLISTFLAG")){
                pc.write("\r\n");
                if (Operator.ct(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))}),",")){
                  pc.write("\r\n\t");
                  pc.us().set(this.keys[19],StructNew.call(pc));
                  pc.write("\r\n\t");
                  Array sortArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))})),",");
                  int sortCount=sortArray.size();
                  VariableReference sortRef=VariableInterpreter.getVariableReference(pc, "id");
                  for(int sortIndex=1;sortIndex<=sortCount;sortIndex++){
                    sortRef.set(pc, sortArray.getE(sortIndex));
                    pc.write("\r\n\t\t");
                    StructInsert.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),Caster.toString(pc.us().get(KeyConstants._ID)),Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_power"}),true);
                    pc.write("\r\n\t");
                  }
                  pc.write("\r\n\t");
                  pc.setVariable("session.ship"+Caster.toString(pc.urlScope().get(this.keys[2])),ArrayToList.call(pc,StructSort.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),"numeric","desc")));
                  pc.write("\r\n");
                }
                pc.write("\r\n");
              }
              pc.write("\r\n\r\n\r\n\r\n\t\t");
            }
            else{
              pc.write("\r\n\t\t\t");
              // The target already held more than ATTACKSTACK stacks, so no field was read and
              // only this message is set.
              pc.us().set(this.keys[5],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc839_"+Caster.toString(pc.us().get(this.keys[1]))}))+" "+Caster.toString(pc.applicationScope().get(this.keys[31]))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langd353_"+Caster.toString(pc.us().get(this.keys[1]))})));
              pc.write("\r\n\t\t\t\r\n\t\t");
            }
            pc.write("\r\n\t\t");
          }
          else{
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try{
              // Refusal notice shown when CONTINUEFLAG is 0. Its link repeats the current
              // QUERY_STRING with SBAF=1 appended, which on the next request removes
              // ShipBuildAttackFlag from the session.
              pc.write("\r\n                <table class=tranbox cellpadding=4><tr class=tranbox2><td align=center>\r\n                <b><font color=red>");
              pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc836_"+Caster.toString(pc.us().get(this.keys[1]))})));
              pc.write("</font></b><br><br>\r\n                ");
              pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc837_"+Caster.toString(pc.us().get(this.keys[1]))})));
              pc.write("<br>\r\n                <a href=");
              pc.write(Caster.toString(pc.us().get(this.keys[7])));
              pc.write("?");
              pc.write(encodeForHtmlAttribute(pc.cgiScope().get(this.keys[24])));
              pc.write("&SBAF=1>");
              pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc838_"+Caster.toString(pc.us().get(this.keys[1]))})));
              pc.write("</a> ");
              pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd351_"+Caster.toString(pc.us().get(this.keys[1]))})));
              pc.write("\r\n                </td></tr></table><br>\r\n            ");
            }
            finally{
              pc.outputEnd();
            }
            pc.write("\r\n            \r\n        \r\n\t\t\t\r\n\r\n        \r\n        ");
          }
          pc.write("\r\n    ");
        }
        pc.write("\r\n\t");
        // Shown only when an ERRORMSG variable exists and is not empty. It then holds the move
        // results or the stack-limit text built above.
        if (ParameterExists.call(pc,"ERRORMSG") && Operator.compare(pc.us().get(this.keys[5]),"")!=0){
          pc.outputStart();
          try{
            pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            pc.write(Caster.toString(pc.us().get(this.keys[5])));
            pc.write("</td></tr></table></td></tr></table><br><br><br>");
          }
          finally{
            pc.outputEnd();
          }
        }
        pc.write("\r\n\r\n\t");
        // side-by-side move forms for both planets
        if (Operator.compare(pc.us().get(this.keys[11]),1D)==0){
          pc.write("\r\n\t\t\r\n\t\t");
          // Both forms list the same rows. TEMPSTRUCT gathers every type present on either planet,
          // and s<planet>_<type> records which stack id holds that type there; for example, s12_3
          // = 55.
          pc.us().set(this.keys[19],StructNew.call(pc));
          pc.write("\r\n\t\t");
          Array fromArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.us().get(this.keys[12]))})),",");
          int fromCount=fromArray.size();
          VariableReference fromRef=VariableInterpreter.getVariableReference(pc, "i");
          for(int fromIndex=1;fromIndex<=fromCount;fromIndex++){
            fromRef.set(pc, fromArray.getE(fromIndex));
            pc.write("\r\n\t\t\t");
            pc.us().set(KeyConstants._TYPE,Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.us().get(this.keys[12]))+"_"+Caster.toString(pc.us().get(KeyConstants._I))+"_type"}));
            pc.write("\r\n\t\t\t");
            StructInsert.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),Caster.toString(pc.us().get(KeyConstants._TYPE)),pc.us().get(KeyConstants._TYPE),true);
            pc.write("\r\n\t\t\t");
            pc.setVariable("s"+Caster.toString(pc.us().get(this.keys[12]))+"_"+Caster.toString(pc.us().get(KeyConstants._TYPE)),pc.us().get(KeyConstants._I));
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t\t");
          Array toArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.us().get(this.keys[13]))})),",");
          int toCount=toArray.size();
          VariableReference toRef=VariableInterpreter.getVariableReference(pc, "i");
          for(int toIndex=1;toIndex<=toCount;toIndex++){
            toRef.set(pc, toArray.getE(toIndex));
            pc.write("\r\n\t\t\t");
            pc.us().set(KeyConstants._TYPE,Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.us().get(this.keys[13]))+"_"+Caster.toString(pc.us().get(KeyConstants._I))+"_type"}));
            pc.write("\r\n\t\t\t");
            pc.setVariable("s"+Caster.toString(pc.us().get(this.keys[13]))+"_"+Caster.toString(pc.us().get(KeyConstants._TYPE)),pc.us().get(KeyConstants._I));
            pc.write("\r\n\t\t\t");
            StructInsert.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),Caster.toString(pc.us().get(KeyConstants._TYPE)),pc.us().get(KeyConstants._TYPE),true);
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t\t");
          // CLIST is the union of the types, sorted numerically in ascending order. For example,
          // types 3 and 8 on one side and 3 and 5 on the other give "3,5,8". JSCLR1 and JSCLR2
          // then collect the script that empties each column's inputs.
          pc.us().set(this.keys[43],ArrayToList.call(pc,StructSort.call(pc,Caster.toStruct(pc.us().get(this.keys[19])),"numeric","asc")));
          pc.write("\r\n\t\t");
          pc.us().set(this.keys[44],"");
          pc.us().set(this.keys[45],"");
          pc.write("\r\n\t\t");
          pc.outputStart();
          try{
            pc.write("\r\n<table cellspacing=0 cellpadding=0 width=80%><tr valign=top><td width=50%>\r\n\r\n");
            // The left column renders SYSTEMFROM through url.CI; url.CI is moved to SYSTEMTO for
            // the right column further down.
            pc.urlScope().set(this.keys[2],pc.us().get(this.keys[12]));
            pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td> <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
            pc.write("f=ec_col&ci=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
            pc.write("><b>");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_type"}))+"_name"})));
            pc.write(" ");
            pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.urlScope().get(this.keys[2])),36D)),2D));
            pc.write(" System</b></a>  </td></tr></table></td></tr></table><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[36])));
            pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
            // A form is drawn only when the planet has cached stacks. It posts back to FRF with
            // the current QUERY_STRING, so the same CI and CI2 return, and its name f<planet> is
            // what the submit links address.
            if (Operator.compare(Len.call(pc,Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))})),0D)!=0){
              pc.write("\r\n\t<form action=");
              pc.write(Caster.toString(pc.us().get(this.keys[7])));
              pc.write("?");
              pc.write(encodeForHtmlAttribute(pc.cgiScope().get(this.keys[24])));
              pc.write(" method=post name=f");
              pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
              pc.write(">\r\n\t");
              Array typeArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(this.keys[43])),",");
              int typeCount=typeArray.size();
              VariableReference typeRef=VariableInterpreter.getVariableReference(pc, "type");
              for(int typeIndex=1;typeIndex<=typeCount;typeIndex++){
                typeRef.set(pc, typeArray.getE(typeIndex));
                pc.write("\r\n\t");
                // For each type in CLIST, a planet holding that type gets a full row: a name link,
                // the class name, an amount input named m_<stack id> prefilled with the cached
                // amount, and a clear icon. A planet without that type gets a placeholder row with
                // an input named null, which keeps the rows of both columns aligned.
                if (IsDefined.call(pc,"s"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._TYPE)))){
                  pc.us().set(KeyConstants._ID,Evaluate.call(pc,new Object[]{"s"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._TYPE))}));
                  pc.write("\r\n\t\t");
                  // JSCLR1 gathers one document.f<planet>.m_<id>.value=''; statement per input,
                  // and the Clr link runs them all at once.
                  pc.us().set(this.keys[44],Caster.toString(pc.us().get(this.keys[44]))+"document.f"+Caster.toString(pc.urlScope().get(this.keys[2]))+".m_"+Caster.toString(pc.us().get(KeyConstants._ID))+".value='';");
                  pc.write("\r\n\t\t<tr class=tb1><td nowrap class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[7])));
                  pc.write("?");
                  pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
                  pc.write("f=mi_ship2&ci=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
                  pc.write("&st=");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._TYPE)));
                  pc.write("&ff=1 ");
                  pc.write(Caster.toString(pc.us().get(this.keys[46])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_name"})));
                  pc.write("</a></td><td><font class=fsg>");
                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_classname"})));
                  pc.write("</td><td width=1%><input type=text size=5 maxlength=9 name=m_");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                  pc.write(" value=\"");
                  // The amount is formatted with the grouping mask and then trimmed, so 12500
                  // shows as 12,500; the post handling strips those commas again.
                  pc.write(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_amount"}),"_,_,_,_,_,_,_,_,_,_")));
                  pc.write("\" class=pic></td><td><a href=# onclick=document.forms.f");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
                  pc.write(".m_");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                  pc.write(".value='';><img src=");
                  pc.write(Caster.toString(pc.us().get(this.keys[36])));
                  pc.write("letter_d.gif></td></tr>\r\n\t");
                }
                else{
                  pc.write("\r\n\t\t<tr class=tb1><td colspan=2 align=center><font class=cg>-</font></td><td><input type=text size=5 maxlength=9 name=null value=\"\" class=pic></td><td><img src=");
                  pc.write(Caster.toString(pc.us().get(this.keys[36])));
                  pc.write("letter_d.gif></td></tr>\r\n\t");
                }
                pc.write("\r\n\t");
              }
              pc.write("\r\n");
            }
            else{
              pc.write("\r\n\t<tr class=tb1><td colspan=9 align=center><br>");
              pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc840_"+Caster.toString(pc.us().get(this.keys[1]))})));
              pc.write("<br></td></tr>\r\n");
            }
            pc.write("\r\n</table></td></tr></table>\r\n");
            if (Operator.compare(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))}),"")!=0){
              pc.write("\r\n\t");
              // In the left column url.CI equals SYSTEMFROM, so this branch draws the Clr link, a
              // submit link labelled with the target planet, and the b_bar image.
              if (Operator.compare(pc.urlScope().get(this.keys[2]),pc.us().get(this.keys[12]))==0){
                pc.write("\r\n\t\t<table align=center><tr><td><a href=# onclick=\"");
                pc.write(Caster.toString(pc.us().get(this.keys[44])));
                pc.write("\"><font class=fsg>Clr</font></a> ");
                pc.write("  <a href=javascript:document.forms.f");
                pc.write(Caster.toString(pc.us().get(this.keys[12])));
                pc.write(".submit();>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc841_"+Caster.toString(pc.us().get(this.keys[1]))})));
                pc.write(" ");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(this.keys[13]))+"_type"}))+"_name"})));
                pc.write(" ");
                pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(this.keys[13])),36D)),2D));
                pc.write("</td><td><a href=javascript:document.forms.f");
                pc.write(Caster.toString(pc.us().get(this.keys[12])));
                pc.write(".submit();><img src=");
                pc.write(Caster.toString(pc.us().get(this.keys[36])));
                pc.write("b_bar.gif></td></tr></table>\r\n\t");
              }
              else{
                pc.write("\r\n\t\t<table align=center><tr><td><a href=javascript:document.forms.f");
                pc.write(Caster.toString(pc.us().get(this.keys[13])));
                pc.write(".submit();><img src=");
                pc.write(Caster.toString(pc.us().get(this.keys[36])));
                pc.write("b_bal.gif></td><td><a href=javascript:document.forms.f");
                pc.write(Caster.toString(pc.us().get(this.keys[13])));
                pc.write(".submit();>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc841_"+Caster.toString(pc.us().get(this.keys[1]))})));
                pc.write(" ");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(this.keys[12]))+"_type"}))+"_name"})));
                pc.write(" ");
                pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(this.keys[12])),36D)),2D));
                pc.write("</td></tr></table>\r\n\t");
              }
              pc.write("\r\n\t<input type=hidden name=buttoncheck value=\"");
              pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
              pc.write("\">");
              // The hidden buttoncheck field and session BUTTONCHECK both take the url RANURL
              // value, and a later post moves ships only when the two match. The hidden ci field
              // tells the post handler which side was submitted.
              pc.sessionScope().set(this.keys[27],pc.urlScope().get(this.keys[8]));
              pc.write("\r\n    <input type=hidden name=ci value=");
              pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
              pc.write(">\r\n    </form>\r\n");
            }
            pc.write("\r\n\r\n</td><td><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[36])));
            pc.write("sp_.gif width=10></td><td width=50%>\r\n\r\n");
            // The right column repeats the same rendering for SYSTEMTO and gathers its clear
            // script in JSCLR2.
            pc.urlScope().set(this.keys[2],pc.us().get(this.keys[13]));
            pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td> <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
            pc.write("f=ec_col&ci=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
            pc.write("><b>");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_type"}))+"_name"})));
            pc.write(" ");
            pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.urlScope().get(this.keys[2])),36D)),2D));
            pc.write(" System</b></a>  </td></tr></table></td></tr></table><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[36])));
            pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
            if (Operator.compare(Len.call(pc,Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))})),0D)!=0){
              pc.write("\r\n\t<form action=");
              pc.write(Caster.toString(pc.us().get(this.keys[7])));
              pc.write("?");
              pc.write(encodeForHtmlAttribute(pc.cgiScope().get(this.keys[24])));
              pc.write(" method=post name=f");
              pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
              pc.write(">\r\n\t");
              Array typeArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(this.keys[43])),",");
              int typeCount=typeArray.size();
              VariableReference typeRef=VariableInterpreter.getVariableReference(pc, "type");
              for(int typeIndex=1;typeIndex<=typeCount;typeIndex++){
                typeRef.set(pc, typeArray.getE(typeIndex));
                pc.write("\r\n\t");
                if (IsDefined.call(pc,"s"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._TYPE)))){
                  pc.us().set(KeyConstants._ID,Evaluate.call(pc,new Object[]{"s"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._TYPE))}));
                  pc.write("\r\n\t\t");
                  pc.us().set(this.keys[45],Caster.toString(pc.us().get(this.keys[45]))+"document.f"+Caster.toString(pc.urlScope().get(this.keys[2]))+".m_"+Caster.toString(pc.us().get(KeyConstants._ID))+".value='';");
                  pc.write("\r\n\t\t<tr class=tb1><td nowrap class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[7])));
                  pc.write("?");
                  pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
                  pc.write("f=mi_ship2&ci=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
                  pc.write("&st=");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._TYPE)));
                  pc.write("&ff=1 ");
                  pc.write(Caster.toString(pc.us().get(this.keys[46])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_name"})));
                  pc.write("</a></td><td><font class=fsg>");
                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_classname"})));
                  pc.write("</td><td width=1%><input type=text size=5 maxlength=9 name=m_");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                  pc.write(" value=\"");
                  pc.write(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_amount"}),"_,_,_,_,_,_,_,_,_,_")));
                  pc.write("\" class=pic></td><td><a href=# onclick=document.forms.f");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
                  pc.write(".m_");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                  pc.write(".value='';><img src=");
                  pc.write(Caster.toString(pc.us().get(this.keys[36])));
                  pc.write("letter_d.gif></td></tr>\r\n\t");
                }
                else{
                  pc.write("\r\n\t\t<tr class=tb1><td colspan=2 align=center><font class=cg>-</font></td><td><input type=text size=5 maxlength=9 name=null value=\"\" class=pic></td><td><img src=");
                  pc.write(Caster.toString(pc.us().get(this.keys[36])));
                  pc.write("letter_d.gif></td></tr>\r\n\t");
                }
                pc.write("\r\n\t");
              }
              pc.write("\r\n");
            }
            else{
              pc.write("\r\n\t<tr class=tb1><td colspan=9 align=center><br>");
              pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc840_"+Caster.toString(pc.us().get(this.keys[1]))})));
              pc.write("<br></td></tr>\r\n");
            }
            pc.write("\r\n</table></td></tr></table>\r\n");
            if (Operator.compare(Evaluate.call(pc,new Object[]{"session.ship"+Caster.toString(pc.urlScope().get(this.keys[2]))}),"")!=0){
              pc.write("\r\n\t");
              // In the right column url.CI is SYSTEMTO, so the else branch draws the b_bal image,
              // a submit link labelled with SYSTEMFROM's planet, and the Clr link for JSCLR2.
              if (Operator.compare(pc.urlScope().get(this.keys[2]),pc.us().get(this.keys[12]))==0){
                pc.write("\r\n\t\t<table align=center><tr><td><a href=javascript:document.forms.f");
                pc.write(Caster.toString(pc.us().get(this.keys[12])));
                pc.write(".submit();>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc841_"+Caster.toString(pc.us().get(this.keys[1]))})));
                pc.write(" ");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(this.keys[13]))+"_type"}))+"_name"})));
                pc.write(" ");
                pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(this.keys[13])),36D)),2D));
                pc.write("</td><td><a href=javascript:document.forms.f");
                pc.write(Caster.toString(pc.us().get(this.keys[12])));
                pc.write(".submit();><img src=");
                pc.write(Caster.toString(pc.us().get(this.keys[36])));
                pc.write("b_bar.gif></td></tr></table>\r\n\t");
              }
              else{
                pc.write("\r\n\t\t<table align=center><tr><td><a href=javascript:document.forms.f");
                pc.write(Caster.toString(pc.us().get(this.keys[13])));
                pc.write(".submit();><img src=");
                pc.write(Caster.toString(pc.us().get(this.keys[36])));
                pc.write("b_bal.gif></td><td><a href=javascript:document.forms.f");
                pc.write(Caster.toString(pc.us().get(this.keys[13])));
                pc.write(".submit();>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc841_"+Caster.toString(pc.us().get(this.keys[1]))})));
                pc.write(" ");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(this.keys[12]))+"_type"}))+"_name"})));
                pc.write(" ");
                pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(this.keys[12])),36D)),2D));
                pc.write("   <a href=# onclick=\"");
                pc.write(Caster.toString(pc.us().get(this.keys[45])));
                pc.write("\"><font class=fsg>Clr</font></a></td></tr></table>\r\n\t");
              }
              pc.write("\r\n\t<input type=hidden name=buttoncheck value=\"");
              pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
              pc.write("\">");
              pc.sessionScope().set(this.keys[27],pc.urlScope().get(this.keys[8]));
              pc.write("\r\n\t<input type=hidden name=ci value=");
              pc.write(Caster.toString(pc.urlScope().get(this.keys[2])));
              pc.write("></form>\r\n");
            }
            pc.write("\r\n\r\n</td></tr></table>\r\n\t");
          }
          finally{
            pc.outputEnd();
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n\t");
      }
      pc.write("\r\n");
    }
    else{
      pc.write("\r\n");
      pc.outputStart();
      try{
        pc.write("\r\n");
        // Same two-shape navigation as on the move screen, chosen by the length of FRB1; the
        // closing tag further down uses the same test.
        if (Operator.compare(Len.call(pc,pc.us().get(this.keys[6])),0D)==0){
          pc.write("<table cellspacing=0 cellpadding=0><tr><td>");
        }
        else{
          pc.write("<script>top.document.getElementById('navbar2').innerHTML='");
        }
        pc.write("<font class=cw><font class=fs>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc830_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write(" > ");
        // One link per colony id in session COL_L, with empty items dropped. The id whose value
        // equals url.CI gets an opening u tag.
        Array idArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[3])),",");
        int idCount=idArray.size();
        VariableReference idRef=VariableInterpreter.getVariableReference(pc, "id");
        for(int idIndex=1;idIndex<=idCount;idIndex++){
          idRef.set(pc, idArray.getE(idIndex));
          pc.write("<a href=");
          pc.write(Caster.toString(pc.us().get(this.keys[7])));
          pc.write("?");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
          pc.write("f=");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(KeyConstants._F)));
          pc.write("&ci=");
          pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
          pc.write(" ");
          pc.write(Caster.toString(pc.us().get(this.keys[6])));
          pc.write(">");
          if (Operator.compare(pc.urlScope().get(this.keys[2]),pc.us().get(KeyConstants._ID))==0){
            pc.write("<u>");
          }
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"}))+"_name"})));
          pc.write(" ");
          pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(KeyConstants._ID)),36D)),2D));
          pc.write("</u></a>.");
        }
        if (Operator.compare(pc.sessionScope().get(this.keys[9]),8D)>=0){
          pc.write("<a href=");
          pc.write(Caster.toString(pc.us().get(this.keys[7])));
          pc.write("?");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
          pc.write("f=mi_fleet&ci=0 ");
          pc.write(Caster.toString(pc.us().get(this.keys[6])));
          pc.write(">");
          if (Operator.compare(pc.urlScope().get(this.keys[2]),0D)==0){
            pc.write("<u>");
          }
          pc.write(Caster.toString(pc.applicationScope().get(this.keys[10])));
          pc.write("</u></a>");
        }
        pc.write("</font><br><a href=");
        pc.write(Caster.toString(pc.us().get(this.keys[7])));
        pc.write("?");
        pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
        pc.write("f=mi_fleet ");
        pc.write(Caster.toString(pc.us().get(this.keys[6])));
        pc.write(">");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc831_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</u></a> <font class=fs>></font> <a href=");
        pc.write(Caster.toString(pc.us().get(this.keys[7])));
        pc.write("?");
        pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
        pc.write("f=mi_ship&ci=");
        // Here url.CI is passed through encodeForHtmlAttribute before it is placed in the link.
        pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[2])));
        pc.write(" ");
        pc.write(Caster.toString(pc.us().get(this.keys[6])));
        pc.write(">");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc832_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</u></a> ");
        if (Operator.compare(pc.urlScope().get(this.keys[2]),0D)!=0){
          pc.write(". <a href=");
          pc.write(Caster.toString(pc.us().get(this.keys[7])));
          pc.write("?");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
          pc.write("f=mi_fleet_move&ci=");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[2])));
          pc.write(" ");
          pc.write(Caster.toString(pc.us().get(this.keys[6])));
          pc.write("><u>");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc833_"+Caster.toString(pc.us().get(this.keys[1]))})));
          pc.write("</u></a> . <a href=");
          pc.write(Caster.toString(pc.us().get(this.keys[7])));
          pc.write("?");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
          pc.write("f=mi_explore&ci=");
          pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[2])));
          pc.write(" ");
          pc.write(Caster.toString(pc.us().get(this.keys[6])));
          pc.write(">");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc834_"+Caster.toString(pc.us().get(this.keys[1]))})));
          pc.write("</u></a> ");
          if (Operator.compare(pc.sessionScope().get(this.keys[9]),8D)>=0){
            pc.write(". <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
            pc.write("f=mi_attack&ci=");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[2])));
            pc.write(" ");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write(">");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc835_"+Caster.toString(pc.us().get(this.keys[1]))})));
            pc.write("</a>");
          }
        }
        if (Operator.compare(Len.call(pc,pc.us().get(this.keys[6])),0D)==0){
          pc.write("</td></tr></table>");
        }
        else{
          pc.write("';</script>");
        }
        pc.write("\r\n\r\n\r\n<br><font class=ft>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc829_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</font><br><br>\r\n");
      }
      finally{
        pc.outputEnd();
      }
      pc.write("\r\n\t");
      // A SELECTSYSTEMTYPE of 1 makes the list below leave out the current CI and produce links
      // that carry both ci and ci2. A value of 0 would list every colony with ci only.
      pc.us().set(this.keys[47],ConstantsDouble._1);
      pc.write("\r\n\r\n\r\n\t");
      pc.outputStart();
      try{
        // cfparam SelectSystemType with default "0"
        Object selectSystemType=VariableInterpreter.getVariableEL(pc,"SelectSystemType",NullSupportHelper.NULL(pc));
        boolean defaultUsed=false;
        if (NullSupportHelper.NULL(pc)==selectSystemType){
          String defaultValue="0";
          if ("0"==null){
            throw new ExpressionException("The required parameter [SelectSystemType] was not provided.");
          }
          selectSystemType=defaultValue;
          defaultUsed=true;
        }
        ((PageContextImpl)pc).subparam("any","SelectSystemType",selectSystemType,Double.NaN,Double.NaN,null,-1,defaultUsed);
        pc.write("\r\n<table width=60%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td> <b>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc842_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</b>  </td></tr></table></td></tr></table><img src=");
        pc.write(Caster.toString(pc.us().get(this.keys[36])));
        pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc830_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</td><td>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc843_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</td><td>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc844_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</td><td width=1%>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc845_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</td><td width=1%>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc846_"+Caster.toString(pc.us().get(this.keys[1]))})));
        pc.write("</td></tr>\r\n");
        // RC counts the rows actually written. It numbers the row ids and also detects an empty
        // list.
        pc.us().set(this.keys[48],ConstantsDouble._0);
        pc.write("\r\n");
        Array idArray=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[3])),",");
        int idCount=idArray.size();
        VariableReference idRef=VariableInterpreter.getVariableReference(pc, "id");
        for(int idIndex=1;idIndex<=idCount;idIndex++){
          idRef.set(pc, idArray.getE(idIndex));
          pc.write("\r\n");
          // Row filter example: COL_L "12,40,77" with CI 40 and SELECTSYSTEMTYPE 1 writes rows for
          // 12 and 77 only.
          if(Operator.compare(pc.us().get(this.keys[47]),0D)==0 || (Operator.compare(pc.us().get(this.keys[47]),1D)==0 && Operator.compare(pc.us().get(KeyConstants._ID),pc.urlScope().get(this.keys[2]))!=0)){
            pc.us().set(this.keys[48],Operator.plusRef(pc.us().get(this.keys[48]),ConstantsDouble._1));
            // Row ids are n_20 followed by RC, so the third row written is n_203. The NLcso
            // handlers receive that id.
            pc.write("\r\n<tr class=tb1 id=\"n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[48])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[48])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[48])));
            pc.write("');\" onclick=\"NLcso3('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[48])));
            pc.write("'); location.href='");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            pc.write(encodeForJavaScript(pc.urlScope().get(this.keys[8])));
            pc.write("f=");
            pc.write(encodeForJavaScript(pc.urlScope().get(KeyConstants._F)));
            pc.write("&");
            // Type 0 links pick the colony as ci. Type 1 keeps the current ci and adds this colony
            // as ci2, which opens the move screen on the next request.
            if (Operator.compare(pc.us().get(this.keys[47]),0D)==0){
              pc.write("ci=");
              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            }
            else{
              pc.write("ci=");
              pc.write(encodeForJavaScript(pc.urlScope().get(this.keys[2])));
              pc.write("&ci2=");
              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            }
            pc.write("';\"><td nowrap><a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("?");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[8])));
            pc.write("f=");
            pc.write(encodeForHtmlAttribute(pc.urlScope().get(KeyConstants._F)));
            pc.write("&");
            if (Operator.compare(pc.us().get(this.keys[47]),0D)==0){
              pc.write("ci=");
              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            }
            else{
              pc.write("ci=");
              pc.write(encodeForHtmlAttribute(pc.urlScope().get(this.keys[2])));
              pc.write("&ci2=");
              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            }
            pc.write(">");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"}))+"_name"})));
            pc.write(" ");
            pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(KeyConstants._ID)),36D)),2D));
            pc.write("</a></td><td align=right>");
            // The columns show session.col_<id>_planet and _pop with grouping commas, the good
            // name from application.s_getvalue_good_<goodid>_name, and _d_block as a percentage.
            pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_planet"}),"_,_,_,_,_,_,_,_,_,_"));
            pc.write("</td><td align=right>");
            pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_pop"}),"_,_,_,_,_,_,_,_,_,_"));
            pc.write("</td><td nowrap class=fs align=center>");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_"+Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_goodid"}))+"_name"})));
            pc.write("</td><td align=right>+ ");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_d_block"})));
            pc.write(" %</td></tr>\r\n");
          }
          pc.write("\r\n");
        }
        pc.write("\r\n");
        // When no row was written (RC is 0), for example when the only colony is CI itself, the
        // langc847 text fills the table.
        if (Operator.compare(pc.us().get(this.keys[48]),0D)==0){
          pc.write("\r\n<tr class=tb1><td colspan=99 align=center><br>");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc847_"+Caster.toString(pc.us().get(this.keys[1]))})));
          pc.write("<br></td></tr>\r\n");
        }
        pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Manage_Fleet target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(this.keys[36])));
        pc.write("b_arrowright.gif> Move fleet</a></td></tr></table><br>\r\n\t");
      }
      finally{
        pc.outputEnd();
      }
      pc.write("\r\n\r\n\r\n");
    }
    pc.write("\r\n");
    return null;
  }

  /**
   * The page defines no functions, so udfCall returns null, threadCall does nothing, and
   * udfDefaultValue passes the given default straight back.
   */
  public final Object udfCall(PageContext pc,UDF udf,int index)throws Throwable{
    return null;
  }

  public final void threadCall(PageContext pc,int index)throws Throwable{
  }

  public final Object udfDefaultValue(PageContext pc,int udfIndex,int argIndex,Object defaultValue){
    return defaultValue;
  }

  /**
   * Converts the value to a string and keeps only ASCII letters and digits; every other code point
   * becomes a decimal character reference. For example, "a&b c" becomes a&#38;b&#32;c. Stepping by
   * Character.charCount turns a surrogate pair into one reference, so U+1F600 becomes &#128512;.
   */
  private static String encodeForHtmlAttribute(Object value) throws PageException{
    String str=Caster.toString(value);
    StringBuilder sb=new StringBuilder(str.length());
    for(int i=0;i<str.length();){
      int cp=str.codePointAt(i);
      if((cp>='a'&&cp<='z')||(cp>='A'&&cp<='Z')||(cp>='0'&&cp<='9')) sb.appendCodePoint(cp);
      else sb.append("&#").append(cp).append(';');
      i+=Character.charCount(cp);
    }
    return sb.toString();
  }

  private static String encodeForJavaScript(Object value) throws PageException{
    String str=Caster.toString(value);
    StringBuilder sb=new StringBuilder(str.length());
    for(int i=0;i<str.length();i++){
      char c=str.charAt(i);
      if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')) sb.append(c);
      else sb.append(String.format("\\u%04x",(int)c));
    }
    return sb.toString();
  }

  /**
   * The order of this array fixes what each keys index means in call. New names must be added at
   * the end, or every later index in call must be shifted to match.
   */
  private final void initKeys(){
    this.keys=new Collection.Key[]{
      KeyImpl.intern("SERVER_TYPE")
      ,KeyImpl.intern("XW")
      ,KeyImpl.intern("CI")
      ,KeyImpl.intern("COL_L")
      ,KeyImpl.intern("CI2")
      ,KeyImpl.intern("ERRORMSG")
      ,KeyImpl.intern("FRB1")
      ,KeyImpl.intern("FRF")
      ,KeyImpl.intern("RANURL")
      ,KeyImpl.intern("MENULVL")
      ,KeyImpl.intern("EN_OUTPOST_NAME")
      ,KeyImpl.intern("CONTINUEFLAG")
      ,KeyImpl.intern("SYSTEMFROM")
      ,KeyImpl.intern("SYSTEMTO")
      ,KeyImpl.intern("DS")
      ,KeyImpl.intern("USERID")
      ,KeyImpl.intern("SERVER")
      ,KeyImpl.intern("AMOUNT")
      ,KeyImpl.intern("POWER")
      ,KeyImpl.intern("TEMPSTRUCT")
      ,KeyImpl.intern("UOSESSION")
      ,KeyImpl.intern("TASKLOG")
      ,KeyImpl.intern("SHIPBUILDATTACKFLAG")
      ,KeyImpl.intern("DUMMY")
      ,KeyImpl.intern("QUERY_STRING")
      ,KeyImpl.intern("TIFROM")
      ,KeyImpl.intern("TITO")
      ,KeyImpl.intern("BUTTONCHECK")
      ,KeyImpl.intern("DOQUERY")
      ,KeyImpl.intern("NEWSHIPTYPEFLAG")
      ,KeyImpl.intern("TOTALSTACK")
      ,KeyImpl.intern("ATTACKSTACK")
      ,KeyImpl.intern("FIELDNAMES")
      ,KeyImpl.intern("FVALUE")
      ,KeyImpl.intern("FID")
      ,KeyImpl.intern("RUNLOOPFLAG")
      ,KeyImpl.intern("IDIR")
      ,KeyImpl.intern("TYPEPOWER")
      ,KeyImpl.intern("TEMPAMOUNT")
      ,KeyImpl.intern("TEMPPOWER")
      ,KeyImpl.intern("FID2")
      ,KeyImpl.intern("TEMPID")
      ,KeyImpl.intern("SORTSHIPLISTFLAG")
      ,KeyImpl.intern("CLIST")
      ,KeyImpl.intern("JSCLR1")
      ,KeyImpl.intern("JSCLR2")
      ,KeyImpl.intern("FRB2")
      ,KeyImpl.intern("SELECTSYSTEMTYPE")
      ,KeyImpl.intern("RC")
    };
  }
}
