/*
 * Builds navigation-menu HTML fragments and caches them as application-scope variables, keyed by
 * the value of xw, which the outer loop fixes at 1. Each fragment is captured by a pooled
 * cfsavecontent tag: the body is written into the tag's buffer, and the tag stores the text in a
 * named variable. Replace calls then strip line breaks from that text; the looped sections also
 * strip tabs and turn "~" placeholders into quotes. Labels come from application.langc… and
 * application.langd… variables, which Evaluate resolves with xw as the suffix. Two inner loops
 * build one left menu per menulvl value from 1 to 12 and one top bar per newbieflag value from 0
 * to 2 through the shared temp1 variable. A final loop sets application.ijsf_<code> for eleven
 * section codes.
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
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.SaveContent;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.ListUtil;

/**
 * The runtime enters this page through call. The UDF and thread hooks further down only return
 * null, do nothing, or pass the default through, which matches the empty udfs array the
 * constructor installs.
 */
public final class s_loadbar_cfm$cf extends PageImpl {
   /**
    * Set once to an empty array in the constructor. getImportDefintions does not return this
    * field; it builds its own empty array, so both report no imports.
    */
   private final ImportDefintion[] imports;
   /**
    * Interned keys that call uses for every lookup in pc.us(). The array index is a contract set
    * by initKeys: 0 is XW, 1 is MENULVL, 2 is TEMP1, 3 is NEWBIEFLAG, 4 is URL_F. Reordering
    * initKeys without updating every keys[n] would make the page read the wrong variable.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * Returns a fixed value that does not depend on the request. The same holds for the other
    * getters down to getHash, and nothing inside this class reads them.
    */
   public long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * initKeys runs first so that keys is filled before call can run. udfs is set to an empty array
    * because the page declares no functions, which is why udfCall below can simply return null.
    */
   public s_loadbar_cfm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      super.udfs = new UDFProperties[0];
      super.setPageSource(source);
   }

   /**
    * Returns a new empty array on each call rather than the imports field. A caller that changes
    * the result cannot affect the page, and either way the page reports no imports.
    */
   public ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public long getSourceLastModified() {
      return 1587926306615L;
   }

   public long getSourceLength() {
      return 22522L;
   }

   public long getCompileTime() {
      return 1587926321371L;
   }

   public int getHash() {
      return -2050041621;
   }

   /**
    * Runs the whole page and always returns null. Order matters: the outer xw loop fills the
    * xw-suffixed application variables first, then the final list loop sets the ijsf flags. An
    * Abort thrown when a cfsavecontent end tag returns SKIP_PAGE ends the method early, so the
    * menus after that point are not rebuilt. Text written outside any cfsavecontent body, mostly
    * blank lines, goes to the response rather than into a stored menu.
    */
   public Object call(PageContext pc) throws Throwable {
      pc.write("\r\n");
      // saveContent is shared by every capture block. Each block assigns it from use before touching
      // it.
      SaveContent saveContent = null;
      // One flag shared by every conditional in the page. Each branch assigns it and tests it on
      // the very next statement, so its value never carries from one test to the next.
      boolean bl;
      // Bounds of the outer xw loop. Because from and to are both 1 and the step is 1, the body
      // runs exactly once with xw equal to 1. When the loop ends, xw has been advanced to 2.
      double from = 1.0D;
      double to = 1.0D;
      double step = 1.0D;
      boolean asc = step > 0.0D;
      // With a step of 0 the update would never move the counter and the loop would never end.
      // This guard skips the loop in that case; with the fixed step of 1 it always passes.
      if (step != 0.0D) {
         // The reference is resolved once and reused for every update. It is set to the start
         // value before the first pass so that each pc.us().get(this.keys[0]) inside the body
         // already sees 1.
         VariableReference xwRef = VariableInterpreter.getVariableReference(pc, "xw");
         xwRef.set(from);

         // The update does two things: it advances counter and writes the new value through xwRef.
         // Trace: counter starts at 1; the check "not greater than 1" holds, so the body runs. The
         // update then sets counter and xw to 2, the check fails, and the loop stops.
         for (double counter = from; asc ? !(counter > to) : counter >= to; xwRef.set(counter += step)) {
            // This and similar whitespace writes sit outside any cfsavecontent body, so they go to
            // the response and never into a stored menu.
            pc.write("\r\n\r\n\r\n");
            // use borrows a pooled SaveContent tag, and the finally with reuse hands it back.
            // saveContent must not be used after that finally, even though the variable still points
            // at the tag. The last argument names the source position.
            saveContent = (SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_loadbar.cfm:5");

            try {
               // Names the application variable that receives the captured text. With xw at 1,
               // Caster.toString yields "1" and the target becomes application.gc1_leftnav_co; the
               // Replace steps after the block must build the same name.
               saveContent.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_co");
               // When the start tag returns SKIP_BODY, the body and its buffer handling are
               // skipped and control goes straight to doEndTag below.
               int doStartTag = saveContent.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  // initBody redirects pc.write into the tag's body buffer. From here until
                  // popBody, every write in the do-while lands in the captured text, not in the
                  // response.
                  pc.initBody(saveContent, doStartTag);

                  try {
                     do {
                        // outputStart and outputEnd bracket each body pass. The outputEnd in the
                        // finally keeps them paired even if a label lookup throws part-way through
                        // the markup.
                        pc.outputStart();

                        try {
                           pc.write("\r\n<table class=tranbox width=100% height=200><Tr class=tranbox2><Td valign=top nowrap>\r\n<font class=tb0>\r\n");
                           // Evaluate treats the string as an expression, so the label is the
                           // value of the variable whose name is built here. For xw 1 that is
                           // application.langc2443_1. Each label is looked up again on every pass,
                           // so changes to the language variables show up the next time the page
                           // runs.
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2443_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("\r\n<br>\r\n\r\n<a href=# onclick=window.open(\"i_chat.cfm?r' + Math.round(Math.random() * 1000000) + '&fc=x\");>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2444_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=com_msgsector2>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2445_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=javascript:ch(\"i.cfm?popup=help&type=rule\");>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2446_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<br>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2447_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("\r\n<br>\r\n<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + '& target=_blank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2448_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<img src=sp_.gif height=5><br>\r\n<a href=/wiki/?/v/contents target=_blank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2449_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<img src=sp_.gif height=5><br>\r\n<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2450_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n</td></tr></table>\r\n");
                        } finally {
                           pc.outputEnd();
                        }
                     } while(saveContent.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     // Anything thrown while writing the body goes to the tag's doCatch, which
                     // decides whether the failure continues upward. The doFinally below still
                     // runs either way.
                     saveContent.doCatch(t);
                  } finally {
                     // popBody mirrors initBody, which pushes a buffer unless the start tag
                     // returned EVAL_BODY_INCLUDE. Skipping it would leave later page writes
                     // captured in this tag's buffer.
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     // Runs last in the tag's lifecycle, after both normal completion and a
                     // failure handled by doCatch.
                     saveContent.doFinally();
                  }
               }

               // By the time the Replace lines after this block run, the variable named in
               // setVariable holds the captured text. A SKIP_PAGE result ends the page instead.
               if (saveContent.doEndTag() == Tag.SKIP_PAGE) {
                  // Ends the page at once. The outer finally still returns the tag to the pool,
                  // but none of the later menus are rebuilt.
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(saveContent);
            }

            pc.write("\r\n");
            // This removes carriage-return-line-feed pairs first; the next line removes any lone
            // carriage return left over. A lone line feed survives both steps. Each step re-reads
            // the variable through Evaluate, so the second step works on the first one's result.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_co", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_co"})), "\r\n", "", "ALL"));
            pc.write("\r\n");
            // Chr.call with 13 yields a carriage return. Worked example: the stored text
            // "a\r\nb\rc" becomes "ab\rc" after the previous line and "abc" after this one.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_co", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_co"})), Chr.call(pc, 13.0D), "", "ALL"));
            pc.write("\r\n");
            pc.outputStart();

            try {
               // This write sits outside every cfsavecontent, so it would go into the response
               // rather than into a stored menu; it writes nothing.
               pc.write("");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\r\n\r\n");
            // Starts the second capture block. It borrows a new tag from the pool, which the
            // finally returns, so the tag from the first block is never reused here.
            saveContent = (SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_loadbar.cfm:36");

            try {
               // This uses the same capture pattern; the result is stored in
               // application.gc<xw>_leftnav_pm and cleaned the same way after the block.
               saveContent.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_pm");
               int doStartTag = saveContent.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(saveContent, doStartTag);

                  try {
                     do {
                        pc.outputStart();

                        try {
                           // Labels for this menu come from application.langc2451_ through
                           // langc2457_ with the xw suffix, in the order they appear in the
                           // markup.
                           pc.write("\r\n<table class=tranbox width=100%><Tr class=tranbox2><Td nowrap><font class=tb0>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2451_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("<br><img src=sp_.gif height=2>\r\n<br>\r\n<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=pm_p&box=0>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2452_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br><img src=sp_.gif height=2><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=pm&box=0>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2453_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=pm&box=9>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2454_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           // The text "</a><\r\nbr>" only becomes a valid "<br>" tag after the
                           // line-break removal after the block. Skipping that step leaves a broken tag in
                           // the stored menu.
                           pc.write("</a><\r\nbr><img src=sp_.gif height=2><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=pm_add>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2455_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=pm_ban>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2456_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a><br>\r\n<br>\r\n<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + ' target=_blank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2457_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n</td></tr></table>\r\n");
                        } finally {
                           pc.outputEnd();
                        }
                     } while(saveContent.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     saveContent.doCatch(t);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     saveContent.doFinally();
                  }
               }

               if (saveContent.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(saveContent);
            }

            pc.write("\r\n");
            // Worked example: the captured fragment "</a><\r\nbr>" becomes "</a><br>" here. Any
            // lone carriage return is handled by the next line.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_pm", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_pm"})), "\r\n", "", "ALL"));
            pc.write("\r\n");
            // Same carriage-return pass as for the co menu. It reads the value the previous line
            // just stored, not the raw capture.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_pm", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_pm"})), Chr.call(pc, 13.0D), "", "ALL"));
            pc.write("\r\n\r\n");
            // Third capture block. Like the others, it writes to a name that depends only on xw,
            // so each run of the page overwrites the same application variable.
            saveContent = (SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_loadbar.cfm:57");

            try {
               // This uses the same capture pattern; the result is stored in
               // application.gc<xw>_leftnav_ra and cleaned the same way after the block.
               saveContent.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_ra");
               int doStartTag = saveContent.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(saveContent, doStartTag);

                  try {
                     do {
                        pc.outputStart();

                        try {
                           // application.langc2458_<xw> serves as this menu's heading. The level
                           // menus below reuse the same label for their ranking link.
                           pc.write("\r\n<table class=tranbox width=100%><Tr class=tranbox2><Td nowrap>\r\n<font class=tb0>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2458_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("<br><img src=sp_.gif height=2><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=rank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2459_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br><img src=sp_.gif height=2><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=rank2&af=1>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2460_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br><br>\r\n</td></tr></table>\r\n");
                        } finally {
                           pc.outputEnd();
                        }
                     } while(saveContent.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     saveContent.doCatch(t);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     saveContent.doFinally();
                  }
               }

               if (saveContent.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(saveContent);
            }

            pc.write("\r\n");
            // Strips line-break pairs from application.gc<xw>_leftnav_ra. The carriage-return pass
            // follows on the next line.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_ra", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_ra"})), "\r\n", "", "ALL"));
            pc.write("\r\n");
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_ra", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_ra"})), Chr.call(pc, 13.0D), "", "ALL"));
            pc.write("\r\n\r\n\r\n");
            // Fourth capture block. Its result lands in application.gc<xw>_leftnav_op and is
            // cleaned by the two Replace lines after the block.
            saveContent = (SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_loadbar.cfm:72");

            try {
               // This uses the same capture pattern; the result is stored in
               // application.gc<xw>_leftnav_op and cleaned the same way after the block.
               saveContent.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_op");
               int doStartTag = saveContent.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(saveContent, doStartTag);

                  try {
                     do {
                        pc.outputStart();

                        try {
                           // Builds the options menu from application.langc2461_ and langc2463_
                           // through langc2468_. No langc2462_ label is read here.
                           pc.write("\r\n<table class=tranbox width=100%><Tr class=tranbox2><Td nowrap>\r\n<font class=tb0>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2461_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("<br><img src=sp_.gif height=2><br>\r\n\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=option_password>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2463_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=option_vacation>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2464_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=option_race>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2465_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=option_race>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2466_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=option_screen>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2467_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=option_password>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2468_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n</td></tr></table>\r\n");
                        } finally {
                           pc.outputEnd();
                        }
                     } while(saveContent.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     saveContent.doCatch(t);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     saveContent.doFinally();
                  }
               }

               if (saveContent.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(saveContent);
            }

            pc.write("\r\n");
            // Same two-step line-break cleanup as the other left menus, applied to
            // application.gc<xw>_leftnav_op.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_op", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_op"})), "\r\n", "", "ALL"));
            pc.write("\r\n");
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_op", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_op"})), Chr.call(pc, 13.0D), "", "ALL"));
            pc.write("\r\n\r\n\r\n\r\n\r\n");
            // Bounds of the per-level loop: menulvl runs 1, 2, …, 12, which is twelve passes.
            // After the last update menulvl is 13. The federation block after the loop reads that
            // value.
            double menuFrom = 1.0D;
            double menuTo = 12.0D;
            double menuStep = 1.0D;
            boolean menuAsc = menuStep > 0.0D;
            // Same zero-step guard as the outer loop. With a step of 1 it always passes.
            if (menuStep != 0.0D) {
               // menulvl is set through this reference before each pass. The body reads it back as
               // this.keys[1] to decide which links appear.
               VariableReference menuLevelRef = VariableInterpreter.getVariableReference(pc, "menulvl");
               menuLevelRef.set(menuFrom);

               // Trace: menuCounter 12 passes the check and builds the last level. The update then
               // sets menulvl to 13, the check fails, and the loop ends.
               for (double menuCounter = menuFrom; menuAsc ? !(menuCounter > menuTo) : menuCounter >= menuTo; menuLevelRef.set(menuCounter += menuStep)) {
                  pc.write("\r\n\r\n");
                  // Each pass borrows its own tag and returns it in the finally, so the twelve
                  // passes never share a tag instance.
                  saveContent = (SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_loadbar.cfm:102");

                  try {
                     // temp1 is a scratch variable shared by both looped sections. Its content
                     // must be copied out after each block before the next pass overwrites it.
                     saveContent.setVariable("temp1");
                     int doStartTag = saveContent.doStartTag();
                     if (doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(saveContent, doStartTag);

                        try {
                           do {
                              pc.outputStart();

                              try {
                                 // Body of one level's menu. Level thresholds, all read from
                                 // menulvl: the production link always appears; market needs 5;
                                 // science needs 2; military needs 3; attack, record and intel
                                 // need 8; ranking needs 7; artifact needs 11; project needs 12;
                                 // the federation link needs 10. For example, level 5 gets
                                 // production, market, science and military, but no attack or
                                 // ranking links.
                                 pc.write("\r\n<table class=tranbox width=100% height=200><Tr class=tranbox2><Td valign=top nowrap><font class=tb0>");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2482_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("\r\n<br><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=ec_col ");
                                 // Tooltip rule repeated for every link in this menu: the ddm
                                 // hover attribute is written only when menulvl is below 12. A
                                 // level-12 menu therefore has plain links only.
                                 if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                    bl = false;
                                 } else {
                                    bl = true;
                                 }

                                 if (bl) {
                                    // The tooltip text is wrapped in "~" rather than quotes. The
                                    // cleanup after the block turns each "~" into a quote
                                    // expression, so the body itself contains no quote around the
                                    // tooltip text.
                                    pc.write("onmouseover=\"ddm(this, event, ~");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1364_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                 }

                                 pc.write(">");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2483_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</a>\r\n<br>\r\n");
                                 // Market link threshold: levels below 5 skip it. Worked example:
                                 // level 4 compares below 5, bl becomes false, and nothing up to
                                 // the closing brace is written.
                                 if (Operator.compare(pc.us().get(this.keys[1]), 5.0D) < 0) {
                                    bl = false;
                                 } else {
                                    bl = true;
                                 }

                                 if (bl) {
                                    pc.write("<a href=?r' + Math.round(Math.random() * 1000000) + '&f=ec_market ");
                                    if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("onmouseover=\"ddm(this, event, ~");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1365_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                    }

                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2484_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</a><br>");
                                 }

                                 pc.write("\r\n<br>\r\n");
                                 // Science section, with its heading plus the research and event
                                 // links, needs menulvl 2 or more. Level 1 skips the whole
                                 // section, including the project and artifact checks nested
                                 // inside it.
                                 if (Operator.compare(pc.us().get(this.keys[1]), 2.0D) < 0) {
                                    bl = false;
                                 } else {
                                    bl = true;
                                 }

                                 if (bl) {
                                    pc.write("\r\n\t");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2485_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("\r\n\t<br><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=sc_research ");
                                    if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("onmouseover=\"ddm(this, event, ~");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1366_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                    }

                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2486_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</a>\r\n\t<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=sc_event ");
                                    if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("onmouseover=\"ddm(this, event, ~");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1367_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                    }

                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2487_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</a>\r\n\t<br>\r\n\t");
                                    // The project link appears only when menulvl is 12 or more,
                                    // which here means only the last pass. The tooltip check just
                                    // below is false at 12, so this link is always written without
                                    // a hover attribute.
                                    if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) < 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("\r\n\t\t<a href=?r' + Math.round(Math.random() * 1000000) + '&f=sc_project ");
                                       if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                          bl = false;
                                       } else {
                                          bl = true;
                                       }

                                       if (bl) {
                                          pc.write("onmouseover=\"ddm(this, event, ~");
                                          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1368_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                          pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                       }

                                       pc.write(">");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2488_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("</a>\r\n<br>\r\n\t");
                                    }

                                    pc.write("\r\n\t");
                                    // The artifact link appears at levels 11 and 12. Its tooltip
                                    // test passes only at 11, so level 11 gets a hover text and
                                    // level 12 does not.
                                    if (Operator.compare(pc.us().get(this.keys[1]), 11.0D) < 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("\r\n\t\t<a href=?r' + Math.round(Math.random() * 1000000) + '&f=sc_artifact ");
                                       if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                          bl = false;
                                       } else {
                                          bl = true;
                                       }

                                       if (bl) {
                                          pc.write("onmouseover=\"ddm(this, event, ~");
                                          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1369_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                          pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                       }

                                       pc.write(">");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2489_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("</a>\r\n<br>\r\n\t");
                                    }

                                    pc.write("\r\n\t<br>\r\n");
                                 }

                                 pc.write("\r\n");
                                 // Military section needs menulvl 3 or more. Below that, the
                                 // fleet, explore and ship links and the nested attack and ranking
                                 // checks are all skipped.
                                 if (Operator.compare(pc.us().get(this.keys[1]), 3.0D) < 0) {
                                    bl = false;
                                 } else {
                                    bl = true;
                                 }

                                 if (bl) {
                                    pc.write("\r\n\t");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2490_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("\r\n\t<br><br>\r\n\t<a href=?r' + Math.round(Math.random() * 1000000) + '&f=mi_fleet ");
                                    if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("onmouseover=\"ddm(this, event, ~");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1370_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                    }

                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2491_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</a>\r\n\t<br>\r\n\t<a href=?r' + Math.round(Math.random() * 1000000) + '&f=mi_explore ");
                                    if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("onmouseover=\"ddm(this, event, ~");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1371_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                    }

                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2492_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</a>\r\n\t<br><a href=?r' + Math.round(Math.random() * 1000000) + '&f=mi_ship ");
                                    if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("onmouseover=\"ddm(this, event, ~");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1372_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                    }

                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2493_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</a>\r\n\t<br>\r\n\t");
                                    // The attack, record and intel links form one group that needs
                                    // menulvl 8. Each link still applies the below-12 tooltip rule
                                    // on its own.
                                    if (Operator.compare(pc.us().get(this.keys[1]), 8.0D) < 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("\r\n\t\t<a href=?r' + Math.round(Math.random() * 1000000) + '&f=mi_attack ");
                                       if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                          bl = false;
                                       } else {
                                          bl = true;
                                       }

                                       if (bl) {
                                          pc.write("onmouseover=\"ddm(this, event, ~");
                                          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1373_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                          pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                       }

                                       pc.write(">");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2494_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("</a>\r\n\t\t<br>\r\n\t\t<a href=?r' + Math.round(Math.random() * 1000000) + '&f=mi_record&ty=1 ");
                                       if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                          bl = false;
                                       } else {
                                          bl = true;
                                       }

                                       if (bl) {
                                          pc.write("onmouseover=\"ddm(this, event, ~");
                                          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1374_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                          pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                       }

                                       pc.write(">");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2495_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("</a>\r\n\t\t<br>\r\n\t\t<a href=?r' + Math.round(Math.random() * 1000000) + '&f=mi_intel ");
                                       if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                          bl = false;
                                       } else {
                                          bl = true;
                                       }

                                       if (bl) {
                                          pc.write("onmouseover=\"ddm(this, event, ~");
                                          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1375_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                          pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                       }

                                       pc.write(">");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2496_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("</a>\r\n\t\t<br>\r\n\t");
                                    }

                                    pc.write("\r\n\t");
                                    // The ranking link needs menulvl 7. Its label reuses
                                    // application.langc2458_<xw>, the same text that heads the ra
                                    // menu.
                                    if (Operator.compare(pc.us().get(this.keys[1]), 7.0D) < 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("\r\n\t\t<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=rank&af=1 ");
                                       if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                          bl = false;
                                       } else {
                                          bl = true;
                                       }

                                       if (bl) {
                                          pc.write("onmouseover=\"ddm(this, event, ~");
                                          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1376_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                          pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                       }

                                       pc.write(">");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2458_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("</a>\r\n\t<br>\r\n\t");
                                    }

                                    pc.write("\r\n<br>\r\n");
                                 }

                                 // The diplomacy heading and its two links are written at every
                                 // level. Only their tooltips depend on the below-12 rule.
                                 pc.write("\r\n");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2497_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("\r\n<br><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=di_lord ");
                                 if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                    bl = false;
                                 } else {
                                    bl = true;
                                 }

                                 if (bl) {
                                    pc.write("onmouseover=\"ddm(this, event, ~");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1377_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                 }

                                 pc.write(">");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2498_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=di_vassal ");
                                 if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                    bl = false;
                                 } else {
                                    bl = true;
                                 }

                                 if (bl) {
                                    pc.write("onmouseover=\"ddm(this, event, ~");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1378_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                 }

                                 pc.write(">");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2499_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</a>\r\n<br>\r\n\t");
                                 // The federation detail link needs menulvl 10 or more. At 12 it
                                 // is written without a tooltip, like every other link at that
                                 // level.
                                 if (Operator.compare(pc.us().get(this.keys[1]), 10.0D) < 0) {
                                    bl = false;
                                 } else {
                                    bl = true;
                                 }

                                 if (bl) {
                                    pc.write("\r\n\t\t<br>\r\n\t\t<a href=?r' + Math.round(Math.random() * 1000000) + '&f=fed_detail ");
                                    if (Operator.compare(pc.us().get(this.keys[1]), 12.0D) >= 0) {
                                       bl = false;
                                    } else {
                                       bl = true;
                                    }

                                    if (bl) {
                                       pc.write("onmouseover=\"ddm(this, event, ~");
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1379_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                       pc.write("~,50);\" onmouseout=\"delayhidemenu();\"");
                                    }

                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1380_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("\r\n\t\t<br>\r\n\t\t");
                                 }

                                 pc.write("\r\n</td></tr></table>\r\n");
                              } finally {
                                 pc.outputEnd();
                              }
                           } while(saveContent.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           saveContent.doCatch(t);
                        } finally {
                           if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           saveContent.doFinally();
                        }
                     }

                     if (saveContent.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(saveContent);
                  }

                  pc.write("\r\n\r\n");
                  // Cleanup order matters. Tabs go first, so "\r\t\n" collapses to "\r\n", which
                  // the next line then removes. In the reverse order, that pair would survive the
                  // line-feed step and leave a bare "\n" behind.
                  pc.us().set(this.keys[2], Replace.call(pc, Caster.toString(pc.us().get(this.keys[2])), "\t", "", "ALL"));
                  pc.write("\r\n");
                  // Removes carriage-return-line-feed pairs from temp1, after the tabs are already
                  // gone.
                  pc.us().set(this.keys[2], Replace.call(pc, Caster.toString(pc.us().get(this.keys[2])), "\r\n", "", "ALL"));
                  pc.write("\r\n");
                  // Removes any carriage return left on its own. A lone line feed still remains in
                  // temp1.
                  pc.us().set(this.keys[2], Replace.call(pc, Caster.toString(pc.us().get(this.keys[2])), Chr.call(pc, 13.0D), "", "ALL"));
                  pc.write("\r\n");
                  // "~" placeholders become single quotes escaped for the surrounding JS string
                  pc.us().set(this.keys[2], Replace.call(pc, Caster.toString(pc.us().get(this.keys[2])), "~", "'+unescape('%27')+'", "ALL"));
                  pc.write("\r\n\r\n");
                  // The same cleaned temp1 is stored under four names per level. With xw 1 and
                  // menulvl 3, application.gc1_leftnav_ec3, sc3, mi3 and di3 all receive identical
                  // markup. The copy must happen before the next pass overwrites temp1.
                  pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_ec" + Caster.toString(pc.us().get(this.keys[1])), pc.us().get(this.keys[2]));
                  pc.write("\r\n");
                  pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_sc" + Caster.toString(pc.us().get(this.keys[1])), pc.us().get(this.keys[2]));
                  pc.write("\r\n");
                  pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_mi" + Caster.toString(pc.us().get(this.keys[1])), pc.us().get(this.keys[2]));
                  pc.write("\r\n");
                  // This is the last of the four copies for the level. After it, the loop update
                  // moves menulvl on and the next pass refills temp1.
                  pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_di" + Caster.toString(pc.us().get(this.keys[1])), pc.us().get(this.keys[2]));
                  pc.write("\r\n\r\n");
               }
            }

            pc.write("\r\n\r\n\r\n\r\n\r\n\r\n");
            // Federation menu capture. It runs after the level loop, so the menulvl it reads is
            // the value left by that loop, not one of the twelve levels.
            saveContent = (SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_loadbar.cfm:179");

            try {
               // Stored as application.gc<xw>_leftnav_fe. There is one copy per xw, not per level.
               saveContent.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_fe");
               int doStartTag = saveContent.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(saveContent, doStartTag);

                  try {
                     do {
                        pc.outputStart();

                        try {
                           pc.write("\r\n<table class=tranbox width=100% height=200><Tr class=tranbox2><Td valign=top nowrap>\r\n<font class=tb0>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2500_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("\r\n<br><br>\r\n<a href=http://fuck this fed/>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2501_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<br>\r\n");
                           // menulvl is 13 here, because the level loop ended after setting it one
                           // past 12. 13 is at least 10, so the full federation link list is
                           // written. If the level loop's upper bound dropped below 9, menulvl
                           // here would fall under 10 and only the list link would appear.
                           if (Operator.compare(pc.us().get(this.keys[1]), 10.0D) < 0) {
                              bl = false;
                           } else {
                              bl = true;
                           }

                           if (bl) {
                              pc.write("\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=fed_new>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2502_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=fed_list>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2503_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("</a>\r\n<br>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=fed_detail>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2504_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=fed_forum>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2505_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=fed_leave>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2506_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("</a>\r\n<br>\r\n");
                           } else {
                              // Reduced menu: only the federation list link. This is written when
                              // menulvl is below 10.
                              pc.write("\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=fed_list>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2503_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("</a>\r\n<br>\r\n");
                           }

                           pc.write("\r\n<br>\r\n");
                           // The same diplomacy heading and links as in the level menus, but with
                           // no tooltip attributes, since this block never applies the below-12
                           // rule.
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2497_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("\r\n<br><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=di_lord>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2498_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=di_vassal>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2499_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<br>\r\n</td></tr></table>\r\n");
                        } finally {
                           pc.outputEnd();
                        }
                     } while(saveContent.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     saveContent.doCatch(t);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     saveContent.doFinally();
                  }
               }

               if (saveContent.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(saveContent);
            }

            pc.write("\r\n");
            // Same two-step line-break cleanup, applied to application.gc<xw>_leftnav_fe.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_fe", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_fe"})), "\r\n", "", "ALL"));
            pc.write("\r\n");
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_fe", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_fe"})), Chr.call(pc, 13.0D), "", "ALL"));
            pc.write("\r\n\r\n\r\n");
            // Top-bar loop: newbieflag runs 0, 1 and 2, which is three passes. It holds 3 after
            // the loop ends.
            double flagFrom = 0.0D;
            double flagTo = 2.0D;
            double flagStep = 1.0D;
            boolean flagAsc = flagStep > 0.0D;
            if (flagStep != 0.0D) {
               // newbieflag is set through this reference before each pass. The body reads it as
               // this.keys[3], and the storage line uses it as the name suffix.
               VariableReference newbieFlagRef = VariableInterpreter.getVariableReference(pc, "newbieflag");
               newbieFlagRef.set(flagFrom);

               // Trace: newbieflag is 0, then 1, then 2. The update to 3 fails the check and ends
               // the loop.
               for (double flagCounter = flagFrom; flagAsc ? !(flagCounter > flagTo) : flagCounter >= flagTo; newbieFlagRef.set(flagCounter += flagStep)) {
                  pc.write("\r\n");
                  saveContent = (SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_loadbar.cfm:219");

                  try {
                     // Reuses temp1, which still holds the level-12 menu from the earlier loop.
                     // The capture replaces it before the cleanup below reads it.
                     saveContent.setVariable("temp1");
                     int doStartTag = saveContent.doStartTag();
                     if (doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(saveContent, doStartTag);

                        try {
                           do {
                              pc.outputStart();

                              try {
                                 // Top-bar markup. Its tooltips use the same "~" placeholders as
                                 // the level menus and pass different second arguments to ddm. The
                                 // links point at i.cfm and hef.cfm directly, rather than at
                                 // relative query strings.
                                 pc.write("\r\n</td><td><table cellspacing=0 cellpadding=0 width=100%><tr class=fs><td> &nbsp;\r\n<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=di_summary onmouseover=\"ddm(this, event, ~");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1381_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("~,60);\" onmouseout=\"delayhidemenu();\">");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2507_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</a>\r\n &nbsp; | &nbsp;\r\n<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + '&f=he&ch=0 target=_blank><font color=yellow class=fs onmouseover=\"ddm(this, event, ~");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1382_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("~,40);\" onmouseout=\"delayhidemenu();\"><font class=cn> ");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2469_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</font></a>\r\n</td>\r\n<td align=right>\r\n<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=quest onmouseover=\"ddm(this, event, ~");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1383_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("~,-100);\" onmouseout=\"delayhidemenu();\">");
                                 // Only newbieflag 1 wraps the quest label in class cn. Values 0
                                 // and 2 render it plain with a trailing &nbsp;.
                                 if (Operator.compare(pc.us().get(this.keys[3]), 1.0D) != 0) {
                                    bl = false;
                                 } else {
                                    bl = true;
                                 }

                                 if (bl) {
                                    pc.write("<font class=cn>&nbsp; ");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2508_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write(" &nbsp;</font>");
                                 } else {
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2508_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write(" &nbsp; ");
                                 }

                                 pc.write("</a>\r\n | &nbsp;\r\n<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=option onmouseover=\"ddm(this, event, ~");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1384_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("~,-100);\" onmouseout=\"delayhidemenu();\"><font class=cn>");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2509_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</font></a>\r\n &nbsp; | &nbsp;\r\n<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&p=logout><font class=cn>");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2510_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</font></a>\r\n  &nbsp; </td></tr></table><img src=sp_.gif width=1 height=5><br>\r\n");
                              } finally {
                                 pc.outputEnd();
                              }
                           } while(saveContent.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           saveContent.doCatch(t);
                        } finally {
                           if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           saveContent.doFinally();
                        }
                     }

                     if (saveContent.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(saveContent);
                  }

                  pc.write("\r\n\r\n");
                  // Same four-step cleanup as the level menus: tabs, pairs, lone carriage returns,
                  // then "~" placeholders, in that order for the same reason.
                  pc.us().set(this.keys[2], Replace.call(pc, Caster.toString(pc.us().get(this.keys[2])), "\t", "", "ALL"));
                  pc.write("\r\n");
                  pc.us().set(this.keys[2], Replace.call(pc, Caster.toString(pc.us().get(this.keys[2])), "\r\n", "", "ALL"));
                  pc.write("\r\n");
                  pc.us().set(this.keys[2], Replace.call(pc, Caster.toString(pc.us().get(this.keys[2])), Chr.call(pc, 13.0D), "", "ALL"));
                  pc.write("\r\n");
                  // The "~" replacement runs after all line-break removal, and its replacement
                  // text contains no line breaks, so the line-break steps cannot undo it.
                  pc.us().set(this.keys[2], Replace.call(pc, Caster.toString(pc.us().get(this.keys[2])), "~", "'+unescape('%27')+'", "ALL"));
                  pc.write("\r\n\r\n");
                  // Stores one bar per flag value. With xw 1 that is application.gc1_topnav0,
                  // topnav1 and topnav2. They differ only in how the quest label is wrapped.
                  pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_topnav" + Caster.toString(pc.us().get(this.keys[3])), pc.us().get(this.keys[2]));
                  pc.write("\r\n");
               }
            }

            pc.write("\r\n\r\n\r\n\r\n");
            // Help menu capture. Its result lands in application.gc<xw>_leftnav_he.
            saveContent = (SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_loadbar.cfm:245");

            try {
               // The name is built from xw, so it matches the Evaluate and setVariable names in
               // the two cleanup lines after the block.
               saveContent.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_he");
               int doStartTag = saveContent.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(saveContent, doStartTag);

                  try {
                     do {
                        pc.outputStart();

                        try {
                           // This block wraps its own markup in document.write('...'), which is
                           // why the random-number fragments in its links are live JavaScript
                           // here. The raw line breaks inside would end that string literal; the
                           // text is usable only after the Replace calls below strip them.
                           pc.write("\r\n<script>document.write('\r\n<table class=tranbox width=100%><Tr class=tranbox2><Td nowrap>\r\n<font class=tb0>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2469_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("<br><img src=sp_.gif height=2><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=he_new>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2470_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br><img src=sp_.gif height=2><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=he&ch=0>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2471_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=he&ch=1>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2472_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br><img src=sp_.gif height=2><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=he_top>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2473_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<br>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2448_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("\r\n<br><img src=sp_.gif height=2><br>\r\n<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + '&f=hef&ch=100 target=_blank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2474_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a><br>\r\n<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + '&f=hef&ch=101 target=_blank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2475_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a><br>\r\n<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + '&f=hef&ch=102 target=_blank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2476_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a><br>\r\n<a href=hef.cfm?r' + Math.round(Math.random() * 1000000) + '&f=hef&ch=103 target=_blank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2477_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a><br>\r\n<br>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2478_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("\r\n<br><img src=sp_.gif height=2><br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=he&ch=200>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2479_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=?r' + Math.round(Math.random() * 1000000) + '&f=he&ch=201>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2480_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a>\r\n<br>\r\n<a href=/wiki/?/v/contents target=_blank>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2481_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</a><br>\r\n</td></tr></table>\r\n');</script>\r\n");
                        } finally {
                           pc.outputEnd();
                        }
                     } while(saveContent.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     saveContent.doCatch(t);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     saveContent.doFinally();
                  }
               }

               if (saveContent.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(saveContent);
            }

            pc.write("\r\n");
            // Strips carriage-return-line-feed pairs from the help menu. This is what joins the
            // document.write argument onto one line.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_he", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_he"})), "\r\n", "", "ALL"));
            pc.write("\r\n");
            // Removes any remaining lone carriage returns from the help menu. This is the last
            // step inside the outer xw loop.
            pc.setVariable("application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_he", Replace.call(pc, Caster.toString(Evaluate.call(pc, new Object[]{"application.gc" + Caster.toString(pc.us().get(this.keys[0])) + "_leftnav_he"})), Chr.call(pc, 13.0D), "", "ALL"));
            pc.write("\r\n\r\n");
         }
      }

      // Runs after the outer loop, so it does not depend on xw.
      pc.write("\r\n\r\n\r\n\r\n");
      // Splits the fixed code list on commas and drops empty entries. That gives eleven codes: fe,
      // ec, sc, mi, di, op, re, ra, pm, co and x.
      Array aList = ListUtil.listToArrayRemoveEmpty("fe,ec,sc,mi,di,op,re,ra,pm,co,x", ",");
      int i = 1;
      int len = aList.size();
      // Resolved once. Each pass then writes the current code into url_f through this reference.
      VariableReference urlFRef = VariableInterpreter.getVariableReference(pc, "url_f");

      // The array is 1-based, so the index runs from 1 to size inclusive. Starting at 0 or
      // stopping before len would skip or misread a code.
      while(i <= len) {
         // url_f receives the i-th code. The next line reads it back through the undefined scope
         // as this.keys[4].
         urlFRef.set(pc, aList.getE(i));
         pc.write("\r\n\t");
         // Sets one flag per code to the shared constant ConstantsDouble._1. For example, i = 1
         // gives url_f "fe", and the variable set is application.ijsf_fe; the eleventh pass sets
         // application.ijsf_x.
         pc.setVariable("application.ijsf_" + Caster.toString(pc.us().get(this.keys[4])), ConstantsDouble._1);
         pc.write("\r\n");

         ++i;
      }

      pc.write("\r\n");
      // The page produces its output only through writes and variable assignments, so there is
      // nothing to return.
      return null;
   }

   /**
    * The page declares no functions, since udfs is an empty array, so this always returns null
    * whatever index it gets.
    */
   public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * Empty because the page starts no threads.
    */
   public void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * Passes the caller's default straight back. No argument default is computed here.
    */
   public Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Builds the key table that call indexes by position. The constructor runs this first, so keys
    * is never null when call runs.
    */
   private final void initKeys() {
      // Keys are interned and uppercase. Each pc.us().get(this.keys[n]) finds the variable
      // whatever case the loop references used, for example xw set through "xw" and read as XW.
      this.keys = new Collection.Key[]{KeyImpl.intern("XW"), KeyImpl.intern("MENULVL"), KeyImpl.intern("TEMP1"), KeyImpl.intern("NEWBIEFLAG"), KeyImpl.intern("URL_F")};
   }
}
