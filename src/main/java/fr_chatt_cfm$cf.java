/*
 * Renders the chat frame for a session that has session.USERID, and writes only whitespace when it
 * does not. It first sets page variables. It then writes styling and a body tag chosen by user
 * agent. Under a read-only named lock it copies a shared server marker into
 * SERVER_ONLINECHAT_LAST. If that marker was found, it queries the twenty newest chat rows and
 * appends each one, HTML-escaped, to EXTMSG. Finally it writes EXTMSG into a table and into a
 * hidden form field, then adds a timed reload script. The steps share state only through page,
 * session, url and server scope variables.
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class fr_chatt_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports;
   /**
    * Interned keys that the code reads by position; initKeys fills them in the constructor, so
    * every keys[n] below depends on the order of that array.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public fr_chatt_cfm$cf(PageSource ps) {
      // Keys must exist before anything else runs, because call reads this.keys on its first line.
      this.initKeys();
      this.imports = new ImportDefintion[0];
      // An empty function table matches udfCall and udfDefaultValue below, which do no
      // per-function work.
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * These metadata getters return fixed constants and read no state or input.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584228812638L;
   }

   public final long getSourceLength() {
      return 3121L;
   }

   public final long getCompileTime() {
      return 1586449022189L;
   }

   public final int getHash() {
      return 946075894;
   }

   public final Object call(PageContext pc) throws Throwable {
      // IDIR is a path prefix that is joined with "i_black.png" further down to form the
      // background image URL for Gecko browsers.
      pc.us().set(this.keys[0], "i/w/");
      pc.write("\r\n");
      // XW takes client.LANGUAGE when it exists, and the constant 1 otherwise.
      if (ParameterExists.call(pc, "client.LANGUAGE")) {
         pc.write("\r\n\t");
         pc.us().set(this.keys[1], pc.clientScope().get(this.keys[2]));
         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         pc.us().set(this.keys[1], ConstantsDouble._1);
         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      // Everything after this, including all of the HTML, is written only for sessions with
      // USERID; there is no else branch.
      if (ParameterExists.call(pc, "session.USERID")) {
         pc.write("\r\n\r\n");
         // url.RANURL becomes a random integer from 1 to 100000 cut to its last four characters
         // and wrapped in ampersands. For example, 52817 gives "2817", which is stored as
         // "&2817&".
         pc.urlScope().set(this.keys[3], "&" + Right.call(pc,Caster.toString(Caster.toRef(RandRange.call(pc, 1.0D, 100000.0D))), 4.0D) + "&");
         pc.write("\r\n\r\n");
         // outputStart is paired with outputEnd in a finally block, so the output state is
         // restored even if a write throws.
         pc.outputStart();

         try {
            pc.write("\r\n<style>\r\nBODY, p, pre, table { color: silver; font-family: Arial, Helvetica, sans-serif; font-size:9px }\r\nbody A:link {color:#9edcfe; text-decoration : none;}\r\nbody A:visited {color:#9edcfe; text-decoration : none;}\r\nbody A:hover {color:#008a8a; text-decoration : underline;}\r\nbody B {color:#a4a400; text-decoration : bold;}\r\n.pic { border : solid 1px #595959;}\r\n.na { color: #b3b300; }\r\n.nb { color: #cc9106; }\r\n.nl { font-size: 2px; }\r\n.cr { color:red;}\r\n.cy { color:yellow;}\r\n.co { color:orange;}\r\n.cs { color:silver;}\r\n.cg { color:gray;}\r\n.cw { color:white;}\r\n</style>\r\n</head>\r\n\r\n<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 marginheight=0 marginwidth=0 style=\"scrollbar-3dlight-color: #444444; scrollbar-arrow-color: silver; scrollbar-darkshadow-color: #444444;\r\nscrollbar-face-color: #5b5b5b; scrollbar-highlight-color: silver; scrollbar-shadow-color: black;\r\nscrollbar-track-color: #444444; border : 1px solid #595959; ");
            // Operator.ct is a contains test, so any agent string containing Firefox or Gecko gets
            // the tiled image, and every other browser gets a plain black background.
            if (Operator.ct(pc.cgiScope().get(this.keys[4]), "Firefox") || Operator.ct(pc.cgiScope().get(this.keys[4]), "Gecko")) {
               pc.write("background-image:url(");
               pc.write(Caster.toString(pc.us().get(this.keys[0])));
               pc.write("i_black.png);");
            } else {
               pc.write("background-color:black;");
            }

            pc.write("\">\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\r\n\r\n\t\t");
         // The lock tag is taken from the pool by use and must be returned by reuse in the finally
         // block below. The name OnlineChat, ReadOnly mode and a 5-second timeout set how it
         // shares access with other requests using the same name.
         Lock locktag$lock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/fr_chatt.cfm:39");

         try {
            locktag$lock.setName("OnlineChat");
            locktag$lock.setType("ReadOnly");
            locktag$lock.setTimeout("5");
            locktag$lock.setId("91904");
            int startResult = locktag$lock.doStartTag();
            // The body runs only when the start tag does not return SKIP_BODY, and it repeats
            // while doAfterBody returns EVAL_BODY_AGAIN.
            if (startResult != Tag.SKIP_BODY) {
               pc.initBody(locktag$lock, startResult);

               try {
                  do {
                     pc.write("\r\n\t\t\t");
                     // The server value is copied only while the lock is held. If it is absent,
                     // SERVER_ONLINECHAT_LAST stays unset, and the query block below is skipped.
                     if (ParameterExists.call(pc, "server.ONLINECHAT_1C")) {
                        pc.write("\r\n\t\t\t\t");
                        pc.us().set(this.keys[5], pc.serverScope().get(this.keys[6]));
                        pc.write("\r\n\t\t\t");
                     }

                     pc.write("\r\n\t\t");
                  } while(locktag$lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable e) {
                  // Any error from the body goes to the lock tag's doCatch instead of leaving the
                  // method here.
                  locktag$lock.doCatch(e);
               } finally {
                  // The body buffer is popped only when initBody pushed one, meaning the start
                  // result was not EVAL_BODY_INCLUDE; doFinally then lets the tag end its lock.
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
                     pc.popBody();
                  }

                  locktag$lock.doFinally();
               }
            }

            // SKIP_PAGE from the end tag stops the rest of the page by throwing Abort.
            if (locktag$lock.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(locktag$lock);
         }

         pc.write("\t\t\r\n\t\t\r\n\t\t");
         // EXTMSG starts empty, so the final output has a defined value even when no chat rows are
         // read.
         pc.us().set(this.keys[7], "");
         // This block depends on the lock body having set SERVER_ONLINECHAT_LAST, that is, on
         // server.ONLINECHAT_1C having existed.
         if (ParameterExists.call(pc, "SERVER_ONLINECHAT_LAST")) {
            pc.write("\r\n\t\t");
            pc.us().set(this.keys[7], "");
            pc.write("\r\n\t\t");
            // ParameterExists yields a boolean, and CFML comparison treats "NO" as false. So this
            // branch runs when session.CHAT1 is missing. It resets the session chat fields and
            // stamps CHATLAST with the marker and CHATLASTRUN with the current time.
            if (Operator.compare(ParameterExists.call(pc, "session.CHAT1"), "NO") == 0) {
               pc.sessionScope().set(this.keys[8], "");
               pc.sessionScope().set(this.keys[9], "");
               pc.sessionScope().set(this.keys[10], pc.us().get(this.keys[5]));
               pc.sessionScope().set(this.keys[11], Now.call(pc));
            }

            pc.write("\r\n\t\t\t");
            pc.us().set(KeyConstants._I, ConstantsDouble._0);
            pc.write("\r\n\t\t\t\r\n\t\t\t");
            pc.outputStart();

            try {
               // The query tag is pooled like the lock. The SQL written in its body runs against
               // the datasource named by application.DS_GCC, and the result is stored as "c" for
               // the loop below.
               Query querytag$cfquery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/fr_chatt.cfm:50");

               try {
                  querytag$cfquery.hasBody(true);
                  querytag$cfquery.setDatasource(pc.applicationScope().get(this.keys[12]));
                  querytag$cfquery.setName("c");
                  int startResult = querytag$cfquery.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(querytag$cfquery, startResult);

                     try {
                        do {
                           // Rows come newest first by id, so EXTMSG lists messages in descending
                           // id order.
                           pc.write("select id,name,post,game,server from chat order by id desc LIMIT 0,20");
                        } while(querytag$cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        querytag$cfquery.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        querytag$cfquery.doFinally();
                     }
                  }

                  if (querytag$cfquery.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(querytag$cfquery);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t\t");
            // The loop saves the query's current row, walks rows 1 to recordcount, and pushes the
            // query onto the undefined scope. That makes NAME, POST and GAME resolve to the
            // current row's columns.
            lucee.runtime.type.Query query = pc.getQuery("c");
            int index = pc.getId();
            int _currentrow = query.getCurrentrow(index);
            // An empty result skips the loop entirely, and EXTMSG stays "".
            boolean _nodata = query.getRecordcount() <= 0;
            if (!_nodata) {
               int current = 1;
               NumberIterator it = NumberIterator.load(current, query.getRecordcount());
               pc.us().addQuery(query);
               int last = current - 1;

               try {
                  while(it.isValid(last + 1)) {
                     // If the query cannot move to the iterator's row, the loop ends early.
                     if (!query.go(it.current(), index)) {
                        break;
                     }

                     last = it.current();
                     pc.write("\r\n\t\t\t\t");
                     // A row whose NAME equals session.USERNAME gets class co.
                     if (Operator.compare(pc.us().get(KeyConstants._NAME), pc.sessionScope().get(this.keys[13])) == 0) {
                        pc.write("\r\n\t\t\t\t\t");
                        // Each branch appends to EXTMSG rather than replacing it, and passes both
                        // the name and the post through HTMLEditFormat before adding the markup.
                        pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])) + "<font class=co>" + HTMLEditFormat.call(pc, Caster.toString(pc.us().get(KeyConstants._NAME))) + " :</a> " + HTMLEditFormat.call(pc, Caster.toString(pc.us().get(this.keys[14]))) + "</font><font class=nl><br><br></font>");
                        pc.write("\r\n\t\t\t\t");
                     } else {
                        pc.write("\t\t\t\r\n\t\t\t\t\t");
                        // For other users' rows, a GAME equal to application.SERVER_TYPE gets
                        // class na, and anything else gets class nb.
                        if (Operator.compare(pc.us().get(this.keys[15]), pc.applicationScope().get(this.keys[16])) == 0) {
                           pc.write("\r\n\t\t\t\t\t\t");
                           pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])) + "<font class=na>" + HTMLEditFormat.call(pc, Caster.toString(pc.us().get(KeyConstants._NAME))) + " :</font> " + HTMLEditFormat.call(pc, Caster.toString(pc.us().get(this.keys[14]))) + "<font class=nl><br><br></font>");
                           pc.write("\r\n\t\t\t\t\t");
                        } else {
                           pc.write("\r\n\t\t\t\t\t\t");
                           pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])) + "<font class=nb>" + HTMLEditFormat.call(pc, Caster.toString(pc.us().get(KeyConstants._NAME))) + " :</font> " + HTMLEditFormat.call(pc, Caster.toString(pc.us().get(this.keys[14]))) + "<font class=nl><br><br></font>");
                           pc.write("\r\n\t\t\t\t\t");
                        }

                        pc.write("\r\n\t\t\t\t");
                     }

                     pc.write("\r\n\t\t\t");
                  }
               } finally {
                  // The cleanup runs even if a row throws: it restores the saved row pointer, pops
                  // the query from the scope and returns the iterator.
                  query.go(_currentrow, index);
                  pc.us().removeQuery();
                  NumberIterator.release(it);
               }
            }

            pc.write("\r\n\t\t\t");
            // CHATLAST is updated to the marker after every render of this block, not only when
            // the session fields were reset.
            pc.sessionScope().set(this.keys[10], pc.us().get(this.keys[5]));
            pc.write("\r\n\t\t");
         }

         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            pc.write("\r\n<table width=100% height=100% cellpadding=6 cellspacing=0 ");
            // The mere presence of url.FC centres the table; its value is not read.
            if (ParameterExists.call(pc, "url.FC")) {
               pc.write("align=center");
            }

            pc.write("><tr valign=top><td><div id=chat>");
            // EXTMSG is written as markup into the div, since its parts were already escaped. It
            // is escaped a second time below for the hidden field, so the markup stays plain
            // attribute text.
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("</div></td></tr></table>\r\n\r\n<form name=sf><input type=hidden name=chat value=\"");
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get(this.keys[7]))));
            // The script reloads the chat frame every 600000 ms, which is ten minutes, adding a
            // random number to the query string on each reload.
            pc.write("\"></form>\r\n\r\n<SCRIPT LANGUAGE=\"JavaScript\">setInterval(\"top.ochat.chatt.document.location='fr_chatt.cfm?'+Math.round((Math.random()*100000));\", 600000);</SCRIPT>\r\n\r\n\r\n\r\n</body>\r\n</html>\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\r\n");
      }

      return null;
   }

   /**
    * With no functions registered, udfCall returns null, threadCall does nothing, and
    * udfDefaultValue passes the given default back unchanged.
    */
   public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * The position of each key here defines its keys[n] index in call, so insert new keys only at
    * the end.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("IDIR"), KeyImpl.intern("XW"), KeyImpl.intern("LANGUAGE"), KeyImpl.intern("RANURL"), KeyImpl.intern("HTTP_USER_AGENT"), KeyImpl.intern("SERVER_ONLINECHAT_LAST"), KeyImpl.intern("ONLINECHAT_1C"), KeyImpl.intern("EXTMSG"), KeyImpl.intern("CHAT1"), KeyImpl.intern("CHAT2"), KeyImpl.intern("CHATLAST"), KeyImpl.intern("CHATLASTRUN"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("USERNAME"), KeyImpl.intern("POST"), KeyImpl.intern("GAME"), KeyImpl.intern("SERVER_TYPE")};
   }
}
