/*
 * Renders an HTML research screen for the current user from session, client, application and URL
 * scope values. It stops with a short message unless IHASRUNFLAG exists, may write a
 * background-music script, then loads the user's research state either from values already cached
 * in session or from a getuser query on the user table, and copies that state into GETUSER_* page
 * variables. From that state it sets ALLOWSELECTFLAG, which decides whether up to five research
 * rows are links or just highlighted, with rows shown by MENULVL and RACE. At MENULVL 4 or more it
 * adds a research tree section: a list from R_RESEARCH, the same list without hover or click when
 * the current tree is in R_RESEARCHED, or the remaining turns of the current tree. Labels come
 * from application.lang*_<XW> variables read by Evaluate, and each link back to FRF appends RANURL
 * through queryPart.
 */
import java.nio.charset.StandardCharsets;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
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
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Extends PageImpl so the runtime can run the page through call(pc); it declares no user functions
 * or threads.
 */
public final class f_sc_research_cfm$cf extends PageImpl {
   /**
    * Set once in the constructor to an empty array and never refilled.
    */
   private final ImportDefintion[] imports;
   /**
    * Interned scope keys, filled by initKeys and read only by index in call, so each index must
    * keep its meaning (for example keys[5] is XW, keys[25] is FRF).
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * initKeys runs first so keys is ready before call can use it; the empty imports and UDF arrays
    * match the empty results of getImportDefintions and udfCall.
    */
   public f_sc_research_cfm$cf(PageSource ps) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * These metadata getters return fixed literals to the runtime and compute nothing.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * Builds a new empty array on each call rather than returning the imports field.
    */
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584228970148L;
   }

   public final long getSourceLength() {
      return 10802L;
   }

   public final long getCompileTime() {
      return 1586422151775L;
   }

   public final int getHash() {
      return 1704813466;
   }

   /**
    * Writes the whole page to pc in order and returns null; any abort below ends the request by
    * throwing lucee.runtime.exp.Abort.
    */
   public final Object call(PageContext pc) throws Throwable {
      // ParameterExists returns a boolean, and CFML comparison treats false and "NO" as equal, so
      // this branch runs only when IHASRUNFLAG is not defined.
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
         // outputStart/outputEnd bracket each block of forced output; the finally keeps them
         // paired even if a write throws.
         pc.outputStart();

         try {
            pc.write("Direct access violation");
         } finally {
            pc.outputEnd();
         }

         // Takes a pooled cfabort tag from the page context; the finally below hands it back with
         // reuse whether or not the abort fires.
         Abort cfabort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_sc_research.cfm:1");

         try {
            cfabort.doStartTag();
            // A SKIP_PAGE result from the end tag becomes a page-scoped Abort exception, which
            // stops call before any later markup is written.
            if (cfabort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(cfabort);
         }
      }

      pc.write("\r\n\r\n");
      if (1 != 0) {
         // PLAYMUSIC is always set to 20 here, before the music check.
         pc.us().set(this.keys[0], ConstantsDouble._20);
         // Music plays only when session BGMUSICL and BGMUSIC both exist and more seconds have
         // passed since BGMUSICL than application.bgsl<BGMUSIC> allows; e.g. BGMUSIC 3, bgsl3 20
         // and BGMUSICL 30 seconds ago gives 30 > 20, so the script is written.
         if (ParameterExists.call(pc, "session.BGMUSICL") && ParameterExists.call(pc, "session.BGMUSIC") && Operator.compare(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(this.keys[1]), pc.getTimeZone()), Now.call(pc)), Evaluate.call(pc, new Object[]{"application.bgsl" + Caster.toString(pc.sessionScope().get(this.keys[2]))})) > 0) {
            // Resetting BGMUSICL to now restarts the interval, so the script is not written again
            // until another bgsl period has passed.
            pc.sessionScope().set(this.keys[1], Now.call(pc));
            pc.sessionScope().set(this.keys[2], pc.sessionScope().get(this.keys[2]));
            // Client MUSICFLAG 2 selects the OBJECT/EMBED player markup; any other value gets a
            // plain embed tag. Both build the file path from IDIR plus application.bgs<BGMUSIC>.
            if (Operator.compare(pc.clientScope().get(this.keys[3]), 2.0) == 0) {
               WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE=" + Caster.toString(pc.us().get(this.keys[4])) + Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2]))})) + "><EMBED TYPE=application/x-mplayer2 SRC=" + Caster.toString(pc.us().get(this.keys[4])) + Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2]))})) + " NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>");
            } else {
               WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<embed src=" + Caster.toString(pc.us().get(this.keys[4])) + Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2]))})) + " autostart=True hidden=True loop=False height=0 width=0>';</script>");
            }
         }
      }

      pc.write("\r\n\r\n");
      pc.outputStart();

      try {
         pc.write("<font class=ft>");
         // Evaluate resolves a variable name built at run time; with XW "en" it reads
         // application.langc119_en.
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc119_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</font><Br>");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n\r\n\r\n");
      // session.resid and session.restreeid name the same keys as RESID and RESTREEID, because
      // scope keys ignore case, so once the query branch below has stored them, later requests
      // take this cached branch.
      if (IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[6]) && IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[7])) {
         pc.write("\r\n\t");
         if (1 != 0) {
            // Each GETUSER_* page variable takes the session value of the same column; the tree
            // values RESTREETURN and RESTREEID are the ones normalised in the query branch.
            pc.us().set(this.keys[8], pc.sessionScope().get(this.keys[9]));
            pc.us().set(this.keys[10], pc.sessionScope().get(this.keys[11]));
            pc.us().set(this.keys[12], pc.sessionScope().get(this.keys[13]));
            pc.us().set(this.keys[14], pc.sessionScope().get(this.keys[15]));
            pc.us().set(this.keys[16], pc.sessionScope().get(this.keys[17]));
            pc.us().set(this.keys[18], pc.sessionScope().get(this.keys[19]));
         }

         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         pc.outputStart();

         try {
            // Runs a cfquery named getuser against the datasource held in the DS page variable;
            // its result lands in the page variable GETUSER read below.
            Query cfquery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_sc_research.cfm:34");

            try {
               cfquery.hasBody(true);
               cfquery.setDatasource(pc.us().get(this.keys[20]));
               cfquery.setName("getuser");
               // The body is the SQL text, so it is only written when doStartTag does not return
               // SKIP_BODY.
               int cfquerydoit = cfquery.doStartTag();
               if (cfquerydoit != Tag.SKIP_BODY) {
                  // initBody pushes a body buffer for the tag to capture the SQL; popBody in the
                  // finally removes it unless the tag asked for EVAL_BODY_INCLUDE.
                  pc.initBody(cfquery, cfquerydoit);

                  try {
                     int cfquerydoit_a;
                     do {
                        // The query returns the six research columns for the user whose id is
                        // session USERID.
                        pc.write("\r\n\tselect restreeturn,restreeid,  resid, resstart, resreq, reslevel from `user` where id=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[21])));
                        pc.write("\r\n\t");
                        // The body is written again for as long as doAfterBody returns
                        // EVAL_BODY_AGAIN.
                        cfquerydoit_a = cfquery.doAfterBody();
                     } while(cfquerydoit_a == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     // doCatch lets the tag handle an error from the body, and doFinally always
                     // runs after it, as the tag protocol requires.
                     cfquery.doCatch(t);
                  } finally {
                     if (cfquerydoit != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     cfquery.doFinally();
                  }
               }

               // As with cfabort, SKIP_PAGE from the end tag aborts the rest of the page.
               if (cfquery.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(cfquery);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\t");
         if (1 != 0) {
            // The four plain research columns are cached in session first and then copied into the
            // GETUSER_* page variables, the same names the cached branch fills.
            pc.sessionScope().set(this.keys[9], pc.get(pc.us().getCollection(this.keys[22]), this.keys[9]));
            pc.sessionScope().set(this.keys[11], pc.get(pc.us().getCollection(this.keys[22]), this.keys[11]));
            pc.sessionScope().set(this.keys[13], pc.get(pc.us().getCollection(this.keys[22]), this.keys[13]));
            pc.sessionScope().set(this.keys[15], pc.get(pc.us().getCollection(this.keys[22]), this.keys[15]));
            pc.us().set(this.keys[8], pc.sessionScope().get(this.keys[9]));
            pc.us().set(this.keys[10], pc.sessionScope().get(this.keys[11]));
            pc.us().set(this.keys[12], pc.sessionScope().get(this.keys[13]));
            pc.us().set(this.keys[14], pc.sessionScope().get(this.keys[15]));
            // The tree turn and id fall back to 0 and "" when the RESTREEID column is empty or
            // application.restree_<id> is not defined, so the page never points at an unknown
            // tree.
            if (Operator.compare(pc.get(pc.us().getCollection(this.keys[22]), this.keys[19]), "") == 0) {
               pc.us().set(this.keys[16], ConstantsDouble._0);
               pc.us().set(this.keys[18], "");
            } else if (Operator.compare(IsDefined.call(pc, "application.restree_" + Caster.toString(pc.get(pc.us().getCollection(this.keys[22]), this.keys[19]))), "NO") == 0) {
               pc.us().set(this.keys[16], ConstantsDouble._0);
               pc.us().set(this.keys[18], "");
            } else {
               // An empty RESTREETURN column becomes 0, so the subtraction in the tree status
               // below always gets a number for a valid tree.
               if (Operator.compare(pc.get(pc.us().getCollection(this.keys[22]), this.keys[17]), "") == 0) {
                  pc.us().set(this.keys[16], ConstantsDouble._0);
               } else {
                  pc.us().set(this.keys[16], pc.get(pc.us().getCollection(this.keys[22]), this.keys[17]));
               }

               pc.us().set(this.keys[18], pc.get(pc.us().getCollection(this.keys[22]), this.keys[19]));
            }

            // The normalised tree values, not the raw columns, are what the session keeps for
            // later requests.
            pc.sessionScope().set(this.keys[17], pc.us().get(this.keys[16]));
            pc.sessionScope().set(this.keys[19], pc.us().get(this.keys[18]));
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      // ALLOWSELECTFLAG is 0 when session RESID is 0 or RESSTART equals RESREQ, else 1; e.g. RESID
      // 2, RESSTART 5, RESREQ 8 gives 1. Every later branch on this flag tests for 0 or 1 only.
      if (Operator.compare(pc.sessionScope().get(this.keys[9]), 0.0) == 0 || Operator.compare(pc.us().get(this.keys[10]), pc.us().get(this.keys[12])) == 0) {
         pc.us().set(this.keys[23], ConstantsDouble._0);
      } else {
         pc.us().set(this.keys[23], ConstantsDouble._1);
      }

      pc.write("\r\n\r\n");
      pc.outputStart();

      try {
         pc.write("\r\n<table width=430><tr><td>\r\n\r\n<table class=tranbox><tr class=tranbox2><td class=cy> &nbsp; ");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc120_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write(" &nbsp; </td></tr></table><img src=");
         pc.write(Caster.toString(pc.us().get(this.keys[4])));
         pc.write("sp_.gif height=2><br>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=");
         // With flag 0 the selection table is 25% wide; with 1 it widens to 80% to make room for
         // the status cell.
         if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
            pc.write("25%");
         } else {
            pc.write("80%");
         }

         pc.write("><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<Tr class=tb0><td>");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc121_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</td><td align=center width=1%>");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc122_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</td>\r\n");
         // Flag 1 adds a six-row cell naming
         // application.infrastructure_research_<GETUSER_RESID>_name, the GETUSER_RESREQ value and
         // a button that opens sc_research2 for that same rtype.
         if (Operator.compare(pc.us().get(this.keys[23]), 1.0) == 0) {
            pc.write("\r\n<td rowspan=6 align=center>\r\n<table>\r\n<Tr><td align=center><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=7><br> &nbsp; &nbsp; ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc140_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write(" <font class=tb0>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.infrastructure_research_" + Caster.toString(pc.us().get(this.keys[8])) + "_name"})));
            pc.write("</font> &nbsp; &nbsp; <br>\r\n");
            pc.write(Caster.toString(pc.us().get(this.keys[12])));
            pc.write(" <font class=cg>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc141_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</font><br><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=5><br>\r\n&nbsp; &nbsp; <input type=button value=\"");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd52_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("\"  onclick=\"");
            // FRJ2 is written in front of the navigation script in each onclick, so whatever it
            // holds runs first.
            pc.write(Caster.toString(pc.us().get(this.keys[24])));
            pc.write("document.location='");
            pc.write(Caster.toString(pc.us().get(this.keys[25])));
            pc.write("?");
            // RANURL comes from the URL scope and is encoded by queryPart before it joins the
            // link.
            pc.write(queryPart(pc.urlScope().get(this.keys[26])));
            pc.write("f=sc_research2&rtype=");
            pc.write(Caster.toString(pc.us().get(this.keys[8])));
            pc.write("';\"> &nbsp; &nbsp; <br><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=7></td></tr></table>\r\n</td>\r\n");
         } else {
            pc.write("\r\n");
         }

         pc.write("\r\n</tr>\r\n<Tr ");
         // Each research row has three looks: clickable with hover and an rtype link when the flag
         // is 0, highlighted when it matches GETUSER_RESID, otherwise class cg. Rows 1, 3 and 5
         // highlight with co0 and rows 2 and 4 with co.
         if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
            pc.write("class=tb1 id=\"n_101\" onmouseover=\"NLcso('n_101');\" onmouseout=\"NLcso2('n_101');\" onclick=\"");
            pc.write(Caster.toString(pc.us().get(this.keys[24])));
            pc.write("document.location='");
            pc.write(Caster.toString(pc.us().get(this.keys[25])));
            pc.write("?");
            pc.write(queryPart(pc.urlScope().get(this.keys[26])));
            pc.write("f=sc_research2&rtype=1';\"");
         } else if (Operator.compare(pc.us().get(this.keys[8]), 1.0) == 0) {
            pc.write("class=co0");
         } else {
            pc.write("class=cg");
         }

         pc.write("><Td>");
         // The anchor opens only when the flag is 0; FRB2 is written into the tag after the href.
         if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
            pc.write("<a href=\"");
            pc.write(Caster.toString(pc.us().get(this.keys[25])));
            pc.write("?");
            pc.write(queryPart(pc.urlScope().get(this.keys[26])));
            pc.write("f=sc_research2&rtype=1\" ");
            pc.write(Caster.toString(pc.us().get(this.keys[27])));
            pc.write(">");
         }

         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc123_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</a></td><td align=right>");
         // The right-hand cell of each row shows the session value R_1 through R_5 for that rtype.
         pc.write(Caster.toString(pc.sessionScope().get(this.keys[28])));
         pc.write("</td></tr>\r\n<Tr ");
         if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
            pc.write("class=tb1 id=\"n_102\" onmouseover=\"NLcso('n_102');\" onmouseout=\"NLcso2('n_102');\" onclick=\"");
            pc.write(Caster.toString(pc.us().get(this.keys[24])));
            pc.write("document.location='");
            pc.write(Caster.toString(pc.us().get(this.keys[25])));
            pc.write("?");
            pc.write(queryPart(pc.urlScope().get(this.keys[26])));
            pc.write("f=sc_research2&rtype=2';\"");
         } else if (Operator.compare(pc.us().get(this.keys[8]), 2.0) == 0) {
            pc.write("class=co");
         } else {
            pc.write("class=cg");
         }

         pc.write("><Td>");
         if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
            pc.write("<a href=\"");
            pc.write(Caster.toString(pc.us().get(this.keys[25])));
            pc.write("?");
            pc.write(queryPart(pc.urlScope().get(this.keys[26])));
            pc.write("f=sc_research2&rtype=2\" ");
            pc.write(Caster.toString(pc.us().get(this.keys[27])));
            pc.write(">");
         }

         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc124_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</a></td><td align=right>");
         pc.write(Caster.toString(pc.sessionScope().get(this.keys[29])));
         pc.write("</td></tr>\r\n");
         // Rows 3 and 4 appear when MENULVL is at least 6 or RACE is not 1, and row 5 also needs
         // MENULVL 9; e.g. MENULVL 5 with RACE 1 shows rows 1-2, MENULVL 7 shows 1-4, MENULVL 9
         // shows all five.
         if (Operator.compare(pc.sessionScope().get(this.keys[30]), 6.0) >= 0 || Operator.compare(pc.sessionScope().get(this.keys[31]), 1.0) != 0) {
            pc.write("\r\n<Tr ");
            if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
               // Unlike the other rows, row 3's click loads the link into the b2 frame of the top
               // document and skips the FRJ2 prefix.
               pc.write("class=tb1 id=\"n_103\" onmouseover=\"NLcso('n_103');\" onmouseout=\"NLcso2('n_103');\" onclick=\"top.document.b2.location.href='");
               pc.write(Caster.toString(pc.us().get(this.keys[25])));
               pc.write("?");
               pc.write(queryPart(pc.urlScope().get(this.keys[26])));
               pc.write("f=sc_research2&rtype=3';\"");
            } else if (Operator.compare(pc.us().get(this.keys[8]), 3.0) == 0) {
               pc.write("class=co0");
            } else {
               pc.write("class=cg");
            }

            pc.write("><Td>");
            if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
               pc.write("<a href=\"");
               pc.write(Caster.toString(pc.us().get(this.keys[25])));
               pc.write("?");
               pc.write(queryPart(pc.urlScope().get(this.keys[26])));
               pc.write("f=sc_research2&rtype=3\" ");
               pc.write(Caster.toString(pc.us().get(this.keys[27])));
               pc.write(">");
            }

            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc125_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</a></td><td align=right>");
            pc.write(Caster.toString(pc.sessionScope().get(this.keys[32])));
            pc.write("</td></tr>\r\n<Tr ");
            if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
               pc.write("class=tb1 id=\"n_104\" onmouseover=\"NLcso('n_104');\" onmouseout=\"NLcso2('n_104');\" onclick=\"");
               pc.write(Caster.toString(pc.us().get(this.keys[24])));
               pc.write("document.location='");
               pc.write(Caster.toString(pc.us().get(this.keys[25])));
               pc.write("?");
               pc.write(queryPart(pc.urlScope().get(this.keys[26])));
               pc.write("f=sc_research2&rtype=4';\"");
            } else if (Operator.compare(pc.us().get(this.keys[8]), 4.0) == 0) {
               pc.write("class=co");
            } else {
               pc.write("class=cg");
            }

            pc.write("><Td>");
            if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
               pc.write("<a href=\"");
               pc.write(Caster.toString(pc.us().get(this.keys[25])));
               pc.write("?");
               pc.write(queryPart(pc.urlScope().get(this.keys[26])));
               pc.write("f=sc_research2&rtype=4\" ");
               pc.write(Caster.toString(pc.us().get(this.keys[27])));
               pc.write(">");
            }

            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc126_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</a></td><td align=right>");
            pc.write(Caster.toString(pc.sessionScope().get(this.keys[33])));
            pc.write("</td></tr>\r\n");
            if (Operator.compare(pc.sessionScope().get(this.keys[30]), 9.0) >= 0) {
               pc.write("\r\n<Tr ");
               if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
                  pc.write("class=tb1 id=\"n_105\" onmouseover=\"NLcso('n_105');\" onmouseout=\"NLcso2('n_105');\" onclick=\"");
                  pc.write(Caster.toString(pc.us().get(this.keys[24])));
                  pc.write("document.location='");
                  pc.write(Caster.toString(pc.us().get(this.keys[25])));
                  pc.write("?");
                  pc.write(queryPart(pc.urlScope().get(this.keys[26])));
                  pc.write("f=sc_research2&rtype=5';\"");
               } else if (Operator.compare(pc.us().get(this.keys[8]), 5.0) == 0) {
                  pc.write("class=co");
               } else {
                  pc.write("class=cg");
               }

               pc.write("><Td>");
               if (Operator.compare(pc.us().get(this.keys[23]), 0.0) == 0) {
                  pc.write("<a href=\"");
                  pc.write(Caster.toString(pc.us().get(this.keys[25])));
                  pc.write("?");
                  pc.write(queryPart(pc.urlScope().get(this.keys[26])));
                  pc.write("f=sc_research2&rtype=5\" ");
                  pc.write(Caster.toString(pc.us().get(this.keys[27])));
                  pc.write(">");
               }

               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc127_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write("</a></td><td align=right>");
               pc.write(Caster.toString(pc.sessionScope().get(this.keys[34])));
               pc.write("</td></tr>\r\n");
            }
         }

         pc.write("\r\n</table></td></tr></table><br>\r\n");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      // The tree section needs MENULVL 4 or more; below that only the closing tags of the outer
      // table are written, since the branch that would close it is skipped.
      if (Operator.compare(pc.sessionScope().get(this.keys[30]), 4.0) >= 0) {
         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            pc.write("\r\n<table class=tranbox><tr class=tranbox2><td class=cy> &nbsp; ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc128_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("  &nbsp; </td></tr></table><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
            // Three cases follow: no current tree lists R_RESEARCH with headers, a current tree
            // found in R_RESEARCHED lists it again plainly, and any other current tree shows its
            // progress.
            if (Operator.compare(pc.us().get(this.keys[18]), "") == 0) {
               pc.write("\r\n<tr class=tb0 align=center><td width=29%>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc129_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write("</td><td width=14%>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc121_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write("</td><td width=12%>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc130_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write("</td><td>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc131_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write("</td></tr>\r\n");
               // An empty R_RESEARCH gives a single Empty row instead of the list.
               if (Operator.compare(pc.sessionScope().get(this.keys[35]), "") != 0) {
                  pc.write("\r\n \r\n");
                  // RC numbers the rows for their element ids; it is incremented before the
                  // existence check, so ids skip a number for each undefined tree, e.g. the third
                  // item yields n_203.
                  pc.us().set(this.keys[36], ConstantsDouble._0);
                  pc.write("\r\n");
                  // Empty items are dropped, so "4,,7," loops over 4 and 7 only; the array is
                  // 1-based, hence i1 starts at 1 and runs to size inclusive.
                  Array arr1 = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[35])), ",");
                  int hi1 = arr1.size();
                  VariableReference ref1 = VariableInterpreter.getVariableReference(pc, "id");

                  for(int i1 = 1; i1 <= hi1; ++i1) {
                     // Setting the id variable through the reference is what lets
                     // pc.us().get(KeyConstants._ID) read the current item below.
                     ref1.set(pc, arr1.getE(i1));
                     pc.us().set(this.keys[36], Operator.plusRef(pc.us().get(this.keys[36]), ConstantsDouble._1));
                     pc.write("\r\n");
                     // Items without an application.restree_<id> variable are skipped entirely.
                     if (IsDefined.call(pc, "application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)))) {
                        pc.write("\r\n<tr class=tb1 id=\"n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[36])));
                        pc.write("\" onmouseover=\"NLcso('n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[36])));
                        // The hover calls ddm with the tree name and
                        // application.restree_<id>_detail; mouseout calls delayhidemenu to hide it
                        // again.
                        pc.write("');ddm(this, event, '<u>");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID))})));
                        pc.write("</u><br><img src=");
                        pc.write(Caster.toString(pc.us().get(this.keys[4])));
                        pc.write("sp_.gif height=5><br>");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_detail"})));
                        pc.write("',100);\" onmouseout=\"NLcso2('n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[36])));
                        pc.write("');delayhidemenu();\" onclick=\"");
                        pc.write(Caster.toString(pc.us().get(this.keys[24])));
                        pc.write("document.location='");
                        pc.write(Caster.toString(pc.us().get(this.keys[25])));
                        pc.write("?");
                        pc.write(queryPart(pc.urlScope().get(this.keys[26])));
                        pc.write("f=sc_rtree&id=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write("';\"><td class=fs nowrap><a href=");
                        pc.write(Caster.toString(pc.us().get(this.keys[25])));
                        pc.write("?");
                        pc.write(queryPart(pc.urlScope().get(this.keys[26])));
                        pc.write("f=sc_rtree&id=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(" ");
                        pc.write(Caster.toString(pc.us().get(this.keys[27])));
                        pc.write(">");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID))})));
                        pc.write("</a></td><td class=fs>");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_typename"})));
                        pc.write("</td><td align=center>");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_reqturn"})));
                        pc.write("</td><td class=fs>");
                        // Up to three requirements are shown and each needs the previous one to be
                        // non-empty; a requirement value is itself a tree id, so req1 "5" prints
                        // application.restree_5.
                        if (Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req1"}), "") != 0) {
                           pc.write("- ");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req1"}))})));
                           if (Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req2"}), "") != 0) {
                              pc.write("<br>- ");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req2"}))})));
                              if (Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req3"}), "") != 0) {
                                 pc.write("<br>- ");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req3"}))})));
                              }
                           }
                        }

                        pc.write("</td></tr>\r\n");
                     }

                     pc.write("\r\n");
                  }

                  pc.write("\r\n");
               } else {
                  pc.write("\r\n<tr class=tb1><td align=center colspan=99>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
               }

               pc.write("\r\n");
            } else if (Operator.ct("," + Caster.toString(pc.sessionScope().get(this.keys[37])) + ",", "," + Caster.toString(pc.us().get(this.keys[18])) + ",")) {
               pc.write("\r\n");
               // This loop goes over R_RESEARCH again, not R_RESEARCHED, and it draws rows without
               // the hover and click used in the list above, but with the same existence check.
               Array arr2 = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[35])), ",");
               int hi2 = arr2.size();
               // The loop reuses the id variable in the same way as the first list, so its rows
               // read the same application.restree_<id> values.
               VariableReference ref2 = VariableInterpreter.getVariableReference(pc, "id");

               for(int i2 = 1; i2 <= hi2; ++i2) {
                  ref2.set(pc, arr2.getE(i2));
                  if (IsDefined.call(pc, "application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)))) {
                  pc.write("\r\n<tr class=tb1><td><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[25])));
                  pc.write("?");
                  pc.write(queryPart(pc.urlScope().get(this.keys[26])));
                  pc.write("f=sc_rtree&id=");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                  pc.write(" ");
                  pc.write(Caster.toString(pc.us().get(this.keys[27])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID))})));
                  pc.write("</a></td><td class=fs>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_typename"})));
                  pc.write("</td><td align=center>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_reqturn"})));
                  pc.write("</td><td class=fs>");
                  if (Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req1"}), "") != 0) {
                     pc.write("- ");
                     pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req1"}))})));
                     if (Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req2"}), "") != 0) {
                        pc.write("<br>- ");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req2"}))})));
                        if (Operator.compare(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req3"}), "") != 0) {
                           pc.write("<br>- ");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_req3"}))})));
                        }
                     }
                  }

                  pc.write("</td></tr>\r\n");
                  }
               }

               pc.write("\r\n");
            } else {
               // Shows the current tree's name, its remaining turns, and a button to open it in
               // sc_rtree.
               pc.write("\r\n<tr class=tb1><td align=center>&nbsp;<br>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc140_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write(" ");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(this.keys[18]))})));
               pc.write("<br>");
               // Remaining turns are Fix(application.restree_<id>_reqturn - GETUSER_RESTREETURN),
               // which truncates toward zero; e.g. reqturn 10 and treeturn 3.7 gives 6.3 and
               // prints 6.
               pc.write(Caster.toString(Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.minusRef(Evaluate.call(pc, new Object[]{"application.restree_" + Caster.toString(pc.us().get(this.keys[18])) + "_reqturn"}), pc.us().get(this.keys[16])))))));
               pc.write(" <font class=cg>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc141_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write("</font><br><img src=");
               pc.write(Caster.toString(pc.us().get(this.keys[4])));
               pc.write("sp_.gif height=5><br><input type=button value=\"");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd52_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write("\" onclick=\"");
               pc.write(Caster.toString(pc.us().get(this.keys[24])));
               pc.write("document.location='");
               pc.write(Caster.toString(pc.us().get(this.keys[25])));
               pc.write("?");
               pc.write(queryPart(pc.urlScope().get(this.keys[26])));
               pc.write("f=sc_rtree&id=");
               pc.write(Caster.toString(pc.us().get(this.keys[18])));
               pc.write("';\"><br>&nbsp;</td></tr>\r\n");
            }

            pc.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         pc.outputStart();

         try {
            pc.write("</td></tr></table>");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n\r\n");
      pc.outputStart();

      try {
         // The footer is always written: a link to sc_rtreed and two help links, each labelled
         // from the XW language set.
         pc.write("\r\n\r\n<br><br>\r\n<table width=30% class=tranbox><tr class=tranbox2><td class=fs>\r\n<a href=");
         pc.write(Caster.toString(pc.us().get(this.keys[25])));
         pc.write("?");
         pc.write(queryPart(pc.urlScope().get(this.keys[26])));
         pc.write("f=sc_rtreed><img src=");
         pc.write(Caster.toString(pc.us().get(this.keys[4])));
         pc.write("b_arrowright.gif> ");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc142_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</a><br><br>\r\n<font class=cy>");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc264_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</font><br>\r\n<a href=/wiki/?/v/Research target=_blank><img src=");
         pc.write(Caster.toString(pc.us().get(this.keys[4])));
         pc.write("b_arrowright.gif> ");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc265_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</a><br>\r\n<a href=/wiki/?/v/Infrastructure target=_blank><img src=");
         pc.write(Caster.toString(pc.us().get(this.keys[4])));
         pc.write("b_arrowright.gif> ");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc266_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</a>\r\n</td></tr></table>\r\n");
      } finally {
         pc.outputEnd();
      }

      return null;
   }

   /**
    * The page declares no functions, so this always returns null.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * No threads are declared, so there is nothing to run.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * With no function arguments declared, the caller's default is handed back unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Encodes a value for the query part of a link inside HTML: letters, digits and -._~=%+ pass
    * through, & becomes &amp;, and every other UTF-8 byte becomes %XX. So "a b&c=1" gives
    * "a%20b&amp;c=1", an existing %20 is kept, and é becomes %C3%A9.
    */
   private static String queryPart(Object value) throws PageException {
      StringBuilder sb = new StringBuilder();
      for (byte b : Caster.toString(value).getBytes(StandardCharsets.UTF_8)) {
         // Masking with 0xFF maps the signed byte to 0..255, so bytes of multi-byte characters are
         // encoded as single %XX pairs instead of negative values.
         int c = b & 0xFF;
         if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~=%+".indexOf(c) >= 0) {
            sb.append((char)c);
         } else if (c == '&') {
            sb.append("&amp;");
         } else {
            // The high and low four bits each become one uppercase hex digit; e.g. a double quote,
            // 0x22, becomes %22.
            sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16))).append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
         }
      }
      return sb.toString();
   }

   /**
    * Index order here is the contract with call; inserting or reordering an entry shifts every
    * keys[n] used there. RESID and resid are both kept, and they match the same scope entry
    * because keys ignore case.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[] {KeyImpl.intern("PLAYMUSIC"), KeyImpl.intern("BGMUSICL"), KeyImpl.intern("BGMUSIC"), KeyImpl.intern("MUSICFLAG"), KeyImpl.intern("IDIR"), KeyImpl.intern("XW"), KeyImpl.intern("resid"), KeyImpl.intern("restreeid"), KeyImpl.intern("GETUSER_RESID"), KeyImpl.intern("RESID"), KeyImpl.intern("GETUSER_RESSTART"), KeyImpl.intern("RESSTART"), KeyImpl.intern("GETUSER_RESREQ"), KeyImpl.intern("RESREQ"), KeyImpl.intern("GETUSER_RESLEVEL"), KeyImpl.intern("RESLEVEL"), KeyImpl.intern("GETUSER_RESTREETURN"), KeyImpl.intern("RESTREETURN"), KeyImpl.intern("GETUSER_RESTREEID"), KeyImpl.intern("RESTREEID"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("GETUSER"), KeyImpl.intern("ALLOWSELECTFLAG"), KeyImpl.intern("FRJ2"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("FRB2"), KeyImpl.intern("R_1"), KeyImpl.intern("R_2"), KeyImpl.intern("MENULVL"), KeyImpl.intern("RACE"), KeyImpl.intern("R_3"), KeyImpl.intern("R_4"), KeyImpl.intern("R_5"), KeyImpl.intern("R_RESEARCH"), KeyImpl.intern("RC"), KeyImpl.intern("R_RESEARCHED")};
   }
}
