/*
 * Shows a "server being refreshed" notice and, once the application start flag is at least DUPTIME
 * seconds old, reloads shared state. A read-only named lock first copies
 * application.wikiserverstartflag_dup into TEMP_SERVERSTARTFLAG_DUP, or uses a time one day back
 * if the flag is not defined. When enough time has passed, an exclusive lock with the same name
 * stamps the flag with the current time. A ChatVar lock pair then fills the server CHAT_* labels
 * when CHAT_UC_3 is absent, and a second exclusive application lock sets SERVER_TYPE and includes
 * s_loadsystem.cfm. Every tag instance comes from pci.use and goes back through pci.reuse in a
 * finally block.
 */
package wiki;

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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;

public final class s_loadvar_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports = new ImportDefintion[0];
   private CIPage[] subs;
   /**
    * Interned lookup keys built by initKeys. The call method reads them by fixed index, so
    * reordering the array changes which variable each step reads or writes.
    */
   private Collection.Key[] keys;

   public s_loadvar_cfm$cf(PageSource ps) {
      // Keys must exist before call runs. This page declares no functions, so the UDF table is
      // empty.
      this.initKeys();
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * These metadata getters return fixed values and do no work at request time.
    */
   public long getVersion() {
      return -3667992527742311643L;
   }

   public ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public long getSourceLastModified() {
      return 1584230558801L;
   }

   public long getSourceLength() {
      return 2150L;
   }

   public long getCompileTime() {
      return 1586435038963L;
   }

   public int getHash() {
      return -715400224;
   }

   /**
    * Runs the page top to bottom. Output-only mode is turned on first and switched off at the very
    * end, so every other step runs between those two settings.
    */
   public Object call(PageContext pc) throws Throwable {
      PageContextImpl pci = (PageContextImpl)pc;
      Setting setting = (Setting)pci.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/wiki/s_loadvar.cfm:1");

      try {
         setting.hasBody(false);
         setting.setEnablecfoutputonly("yes");
         setting.doStartTag();
         // SKIP_PAGE from any tag ends the whole page through Abort, and the finally blocks below
         // still return each tag to the pool.
         if (setting.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         pci.reuse(setting);
      }

      pc.write("\r\n\r\n");
      Lock lock = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/wiki/s_loadvar.cfm:3");

      try {
         // The lock name is application.APPLICATIONNAME followed by a suffix. The exclusive lock
         // at 138 uses the same name, so this read waits while the flag is being rewritten. Its
         // timeout is 2 seconds.
         lock.setName(Caster.toString(pc.applicationScope().get(this.keys[0])).concat("_wikiserverstartflag_dup"));
         lock.setType("ReadOnly");
         lock.setTimeout("2");
         lock.setId("40982");
         int startResult = lock.doStartTag();
         // When the tag does not skip its body, initBody prepares output capture. The do/while
         // then repeats the body for as long as doAfterBody asks for another pass.
         if (startResult != Tag.SKIP_BODY) {
            pc.initBody(lock, startResult);

            try {
               do {
                  pc.write("\r\n");
                  if (true) {
                     // DUPTIME is reset to 1 on every request, so the reload threshold below is
                     // one second.
                     pc.us().set(this.keys[1], ConstantsDouble._1);
                     if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_APPLICATION, this.keys[2]), "NO") == 0) {
                        // A missing flag is replaced by a time one day back. The age check then
                        // sees about 86400 seconds, which is at least 1, so the reload branch
                        // runs.
                        pc.us().set(this.keys[3], DateAdd.call(pc, "d", -1.0, Now.call(pc)));
                     } else {
                        // Reads the stored flag by evaluating its expression text within the
                        // current page context.
                        pc.us().set(this.keys[3], Evaluate.call(pc, new Object[]{"application.wikiserverstartflag_dup"}));
                     }

                     // TEMP1 = DUPTIME minus the flag's age in seconds. For example, a flag set 5
                     // seconds ago gives 1 - 5 = -4.
                     pc.us().set(this.keys[4], Operator.minusRef(pc.us().get(this.keys[1]), Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(pc.us().get(this.keys[3]), pc.getTimeZone()), Now.call(pc)))));
                  }

                  pc.write("\r\n");
               } while(lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            } catch (Throwable e) {
               // Errors raised in the body go to the lock's doCatch, and doFinally runs either
               // way.
               lock.doCatch(e);
            } finally {
               // initBody pushes a body buffer only when the result is not EVAL_BODY_INCLUDE, so
               // the buffer is popped only in that case. This keeps the output stack balanced.
               if (startResult != Tag.EVAL_BODY_INCLUDE) {
                  pc.popBody();
               }

               lock.doFinally();
            }
         }

         if (lock.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         pci.reuse(lock);
      }

      // For example, a flag stamped 0 seconds ago gives 0 < 1 and skips the reload, while one
      // stamped 3 seconds ago gives 3 ≥ 1 and runs it.
      pc.write("\r\n\r\n");
      // Reload only once at least DUPTIME seconds have passed since the last start flag
      if (Operator.compare(DateDiff.call(pc, "s", Caster.toDate(pc.us().get(this.keys[3]), pc.getTimeZone()), Now.call(pc)), pc.us().get(this.keys[1])) < 0) {
         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         Lock refreshLock = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/wiki/s_loadvar.cfm:17");

         try {
            // Same name as the read-only lock above, so the flag write excludes concurrent
            // readers. It waits up to 30 seconds.
            refreshLock.setName(Caster.toString(pc.applicationScope().get(this.keys[0])).concat("_wikiserverstartflag_dup"));
            refreshLock.setType("Exclusive");
            refreshLock.setTimeout("30");
            refreshLock.setId("25277");
            int flagStartResult = refreshLock.doStartTag();
            if (flagStartResult != Tag.SKIP_BODY) {
               pc.initBody(refreshLock, flagStartResult);

               try {
                  do {
                     pc.write(" \r\n\t\t");
                     // Stamping the flag first means requests that check it afterwards see an age
                     // below DUPTIME and skip the reload.
                     pc.setVariable("application.wikiserverstartflag_dup", Now.call(pc));
                     pc.write("\r\n\t");
                  } while(refreshLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable e) {
                  refreshLock.doCatch(e);
               } finally {
                  if (flagStartResult != Tag.EVAL_BODY_INCLUDE) {
                     pc.popBody();
                  }

                  refreshLock.doFinally();
               }
            }

            if (refreshLock.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            pci.reuse(refreshLock);
         }

         pc.write("\r\n\r\n\r\n");
         refreshLock = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/wiki/s_loadvar.cfm:22");

         try {
            refreshLock.setName("ChatVar");
            refreshLock.setType("ReadOnly");
            refreshLock.setTimeout("10");
            refreshLock.setId("7663");
            // The read-only ChatVar lock guards the check, and the exclusive ChatVar lock below
            // guards the write, so neither step runs while the other is active.
            int chatCheckStartResult = refreshLock.doStartTag();
            if (chatCheckStartResult != Tag.SKIP_BODY) {
               pc.initBody(refreshLock, chatCheckStartResult);

               try {
                  do {
                     pc.write("\r\n\t");
                     // RELOADCHATVARFLAG is set only when server.CHAT_UC_3 does not exist.
                     // CHAT_UC_3 is among the keys written below, so after one load this check no
                     // longer sets the flag.
                     if (Operator.compare(ParameterExists.call(pc, "server.CHAT_UC_3"), "NO") == 0) {
                        pc.write("\r\n\t\t");
                        pc.us().set(this.keys[5], ConstantsDouble._1);
                        pc.write("\r\n\t");
                     }

                     pc.write("\r\n");
                  } while(refreshLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable e) {
                  refreshLock.doCatch(e);
               } finally {
                  if (chatCheckStartResult != Tag.EVAL_BODY_INCLUDE) {
                     pc.popBody();
                  }

                  refreshLock.doFinally();
               }
            }

            if (refreshLock.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            pci.reuse(refreshLock);
         }

         pc.write("\r\n");
         // True whenever a RELOADCHATVARFLAG variable can be found, for example when it was set
         // just above.
         if (ParameterExists.call(pc, "RELOADCHATVARFLAG")) {
            pc.write("\r\n\t");
            refreshLock = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/wiki/s_loadvar.cfm:28");

            try {
               refreshLock.setName("ChatVar");
               refreshLock.setType("Exclusive");
               refreshLock.setTimeout("10");
               refreshLock.setId("46974");
               int chatLoadStartResult = refreshLock.doStartTag();
               if (chatLoadStartResult != Tag.SKIP_BODY) {
                  pc.initBody(refreshLock, chatLoadStartResult);

                  try {
                     do {
                        pc.write("\r\n\t");
                        if (true) {
                           // Writes fixed labels into the server scope, keys CHAT_GC_0 through
                           // CHAT_EA_0 in array order. Because this is the server scope, every
                           // application on the server sees them.
                           pc.serverScope().set(this.keys[6], "GC:Normal");
                           pc.serverScope().set(this.keys[7], "GC:Fast");
                           pc.serverScope().set(this.keys[8], "GC:Slow");
                           pc.serverScope().set(this.keys[9], "GC:Ultra");
                           pc.serverScope().set(this.keys[10], "GC:RT");
                           pc.serverScope().set(this.keys[11], "GC:DM");
                           pc.serverScope().set(this.keys[12], "UC:Daily");
                           pc.serverScope().set(this.keys[13], "UC:Hourly");
                           pc.serverScope().set(this.keys[14], "UC:RT");
                           pc.serverScope().set(this.keys[15], "UC:DM");
                           pc.serverScope().set(this.keys[16], "3700AD");
                        }

                        pc.write("\r\n\t");
                     } while(refreshLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     refreshLock.doCatch(e);
                  } finally {
                     if (chatLoadStartResult != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     refreshLock.doFinally();
                  }
               }

               if (refreshLock.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               pci.reuse(refreshLock);
            }

            pc.write("\r\n");
         }

         pc.write("\r\n\r\n\r\n\r\n\r\n");
         lock = (Lock)pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/wiki/s_loadvar.cfm:50");

         try {
            // Uses a separate name from the flag lock, so a reload in one request blocks another
            // reload but not the flag reads. It waits up to 30 seconds.
            lock.setName(Caster.toString(pc.applicationScope().get(this.keys[0])).concat("_s_wikiloadvar"));
            lock.setType("Exclusive");
            lock.setTimeout("30");
            lock.setId("79810");
            int loadStartResult = lock.doStartTag();
            if (loadStartResult != Tag.SKIP_BODY) {
               pc.initBody(lock, loadStartResult);

               try {
                  do {
                     pc.write(" \r\n");
                     if (true) {
                        // SERVER_TYPE is set before the include, so the included page can already
                        // read it.
                        pc.applicationScope().set(this.keys[17], "UC");
                     }

                     pc.write("\r\n");
                     // The included page runs inside this exclusive lock, so two requests never
                     // execute it at the same time under this application name.
                     pc.doInclude("s_loadsystem.cfm", false);
                     pc.write("\r\n");
                     // Reached only after the include returns, so SUCCESSFLAG marks a completed
                     // load in this request.
                     pc.us().set(this.keys[18], ConstantsDouble._1);
                     pc.write("\r\n");
                  } while(lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable e) {
                  lock.doCatch(e);
               } finally {
                  if (loadStartResult != Tag.EVAL_BODY_INCLUDE) {
                     pc.popBody();
                  }

                  lock.doFinally();
               }
            }

            if (lock.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            pci.reuse(lock);
         }

         pc.write("\r\n\r\n");
      }

      pc.write("\r\n\r\n");
      // Only text written between outputStart and outputEnd forms the notice. outputEnd runs in
      // finally, so it is called even if writing fails.
      pc.outputStart();

      try {
         pc.write("\r\n<b>SERVER BEING REFRESHED");
         // Adds "!" when a SUCCESSFLAG variable exists, such as after the reload branch set it.
         if (Operator.compare(ParameterExists.call(pc, "SUCCESSFLAG"), "1") == 0) {
            pc.write(" !");
         }

         pc.write("</b><br>&nbsp;<br>\r\nThe server is currently being refreshed. This process usually takes a few seconds. <br>&nbsp;<br>\r\nAlthough sometimes it may take a few minutes, depending on situation..<br>&nbsp;<br>\r\nClick on F5 or Ctrl-R to refresh this page or <a href=\"?");
         // The link query is the last four characters of a random number from 1 to 100000. For
         // example, 54321 gives "4321", and 7 gives "7" because Right returns the whole shorter
         // string.
         pc.write(Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1.0, 100000.0))), 4.0));
         pc.write("\">click here</a> to continue\r\n");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      Setting settingEnd = (Setting)pci.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/wiki/s_loadvar.cfm:67");

      try {
         settingEnd.hasBody(false);
         // Turns output-only mode back off. This must stay after the notice block, or the later
         // whitespace writes would be affected.
         settingEnd.setEnablecfoutputonly("no");
         settingEnd.doStartTag();
         if (settingEnd.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         pci.reuse(settingEnd);
      }

      pc.write("");
      return null;
   }

   /**
    * The page defines no functions, so each argument keeps the default it was given.
    */
   public Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * These hooks do nothing because the page has no functions or threads.
    */
   public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   public void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   private final void initKeys() {
      // The index order is fixed: 0 is the application name, 1–4 are the timing variables, 5 is
      // the reload flag, 6–16 are the server chat keys, 17 is SERVER_TYPE and 18 is SUCCESSFLAG.
      this.keys = new Collection.Key[]{KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("DUPTIME"), KeyImpl.intern("wikiserverstartflag_dup"), KeyImpl.intern("TEMP_SERVERSTARTFLAG_DUP"), KeyImpl.intern("TEMP1"), KeyImpl.intern("RELOADCHATVARFLAG"), KeyImpl.intern("CHAT_GC_0"), KeyImpl.intern("CHAT_GC_1"), KeyImpl.intern("CHAT_GC_2"), KeyImpl.intern("CHAT_GC_3"), KeyImpl.intern("CHAT_GC_4"), KeyImpl.intern("CHAT_GC_5"), KeyImpl.intern("CHAT_UC_0"), KeyImpl.intern("CHAT_UC_1"), KeyImpl.intern("CHAT_UC_2"), KeyImpl.intern("CHAT_UC_3"), KeyImpl.intern("CHAT_EA_0"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("SUCCESSFLAG")};
   }
}
