/*
 * Lucee page that renders a static game help menu as HTML: headed sections of text plus fourteen
 * link lines whose anchor attributes come from a custom tag. call writes literal HTML, and before
 * each link's closing ">" it runs a pooled CFTag selected by the appendix "call_help" with a
 * single type attribute, so the tag's own output fills the inside of each "<a ... >". Every tag is
 * taken with use and handed back with reuse in a finally block, and all of this runs between
 * outputStart and outputEnd. A tag ending with SKIP_PAGE aborts the rest of the page.
 */
package l.text;

import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.CFTag;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class manual_com_cfm$cf extends PageImpl {
   private Collection.Key[] keys;
   private CIPage[] subs;
   private final ImportDefintion[] imports;

   /**
    * Keys, imports and functions are all zero-length, so udfCall and udfDefaultValue have no
    * declared function that an index could select.
    */
   public manual_com_cfm$cf(PageSource ps) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * This getter and the ones below return constants written into the class, identical on every
    * call and unaffected by the request.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1587789118113L;
   }

   public final long getSourceLength() {
      return 1935L;
   }

   public final long getCompileTime() {
      return 1587789118915L;
   }

   public final int getHash() {
      return -2124618741;
   }

   public final Object call(PageContext pageContext) throws Throwable {
      // outputStart is paired with outputEnd in the finally below, so output state is restored
      // even if a tag throws or the page aborts part way.
      pageContext.outputStart();

      try {
         // The first write ends with an open "<a ", so the anchor stays unclosed until the write
         // after the tag supplies ">" and the link text.
         pageContext.write("\r\n<b>Game concept</b><br>&nbsp;<br>\r\n\r\nThis section explains about the game concept and on the overall regards to the game\r\n\r\n<br>&nbsp;<br>\r\n\r\n<font class=table_row0>Commonly used things</font><br>\r\n\r\n<a ");
         // use hands out a CFTag instance from the page context, and it must go back through
         // reuse, which the finally block does whether the tag completes, throws or aborts.
         CFTag $cfinfrastructure = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            // The appendix "call_help" selects the custom tag this CFTag runs; every link on the
            // page uses the same one and differs only in type.
            $cfinfrastructure.setAppendix("call_help");
            // No body, so doStartTag is followed directly by doEndTag with nothing evaluated in
            // between.
            $cfinfrastructure.hasBody(false);
            // type="infrastructure" is the only attribute; whatever the tag writes for it lands
            // between "<a " and ">", where the browser reads it as the anchor's attributes.
            $cfinfrastructure.setDynamicAttribute(null, KeyConstants._type, "infrastructure");
            $cfinfrastructure.doStartTag();
            // If the tag's end returns SKIP_PAGE, an Abort with page scope stops the rest of this
            // page: later links and text are never written, though reuse and outputEnd still run.
            if ($cfinfrastructure.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfinfrastructure);
         }

         // Closes the first anchor with its icon and label, then opens the next one for the
         // research tag.
         pageContext.write("><img src=i/w/b_arrowright.gif border=0> Building infrastructure</a><br>\r\n<a ");
         CFTag $cfresearch = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfresearch.setAppendix("call_help");
            $cfresearch.hasBody(false);
            $cfresearch.setDynamicAttribute(null, KeyConstants._type, "research");
            $cfresearch.doStartTag();
            if ($cfresearch.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfresearch);
         }

         // Building ships is written as a plain line with the icon but no anchor, so it has no tag
         // call; the trailing "<a " belongs to the explore link.
         pageContext.write("><img src=i/w/b_arrowright.gif border=0> Research</a><br>\r\n<img src=i/w/b_arrowright.gif border=0> Building ships<br>\r\n<a ");
         CFTag $cfexplore = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfexplore.setAppendix("call_help");
            $cfexplore.hasBody(false);
            $cfexplore.setDynamicAttribute(null, KeyConstants._type, "explore");
            $cfexplore.doStartTag();
            if ($cfexplore.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfexplore);
         }

         // The explore anchor closes here; attacking is the last entry of the "Commonly used
         // things" group.
         pageContext.write("><img src=i/w/b_arrowright.gif border=0> Exploring for other new planets</a><br>\r\n<a ");
         CFTag $cfattacking = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfattacking.setAppendix("call_help");
            $cfattacking.hasBody(false);
            $cfattacking.setDynamicAttribute(null, KeyConstants._type, "attacking");
            $cfattacking.doStartTag();
            if ($cfattacking.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfattacking);
         }

         // Ends the first group with a spacer and starts the "Colony related" heading, whose six
         // links run from availableore through wealth.
         pageContext.write("><img src=i/w/b_arrowright.gif border=0> Attacking other empires</a><br>\r\n&nbsp;<br>\r\n<font class=table_row0>Colony related</font><br>\r\n<a ");
         CFTag $cfavailableore = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfavailableore.setAppendix("call_help");
            $cfavailableore.hasBody(false);
            $cfavailableore.setDynamicAttribute(null, KeyConstants._type, "availableore");
            $cfavailableore.doStartTag();
            if ($cfavailableore.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfavailableore);
         }

         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Available ore</a><br>\r\n<a ");
         CFTag $cfmineral = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfmineral.setAppendix("call_help");
            $cfmineral.hasBody(false);
            $cfmineral.setDynamicAttribute(null, KeyConstants._type, "mineral");
            $cfmineral.doStartTag();
            if ($cfmineral.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfmineral);
         }

         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Mineral produced</a><br>\r\n<a ");
         CFTag $cfpopulation = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfpopulation.setAppendix("call_help");
            $cfpopulation.hasBody(false);
            $cfpopulation.setDynamicAttribute(null, KeyConstants._type, "population");
            $cfpopulation.doStartTag();
            if ($cfpopulation.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfpopulation);
         }

         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Current Population</a><br>\r\n<a ");
         CFTag $cfmaxpopulation = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfmaxpopulation.setAppendix("call_help");
            $cfmaxpopulation.hasBody(false);
            $cfmaxpopulation.setDynamicAttribute(null, KeyConstants._type, "maxpopulation");
            $cfmaxpopulation.doStartTag();
            if ($cfmaxpopulation.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfmaxpopulation);
         }

         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Maximum Population</a><br>\r\n<a ");
         CFTag $cfloyalty = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfloyalty.setAppendix("call_help");
            $cfloyalty.hasBody(false);
            $cfloyalty.setDynamicAttribute(null, KeyConstants._type, "loyalty");
            $cfloyalty.doStartTag();
            if ($cfloyalty.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfloyalty);
         }

         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Loyalty</a><br>\r\n<a ");
         // wealth is the last colony link; the write after it closes the group and begins the
         // construction heading.
         CFTag $cfwealth = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfwealth.setAppendix("call_help");
            $cfwealth.hasBody(false);
            $cfwealth.setDynamicAttribute(null, KeyConstants._type, "wealth");
            $cfwealth.doStartTag();
            if ($cfwealth.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfwealth);
         }

         // Closes the wealth anchor and opens the "Construction related" group, which has two
         // links: availablelabor and landavailable.
         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Wealth</a><br>\r\n&nbsp;<Br>\r\n<font class=table_row0>Construction related</font><br>\r\n<a ");
         CFTag $cfavailablelabor = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfavailablelabor.setAppendix("call_help");
            $cfavailablelabor.hasBody(false);
            $cfavailablelabor.setDynamicAttribute(null, KeyConstants._type, "availablelabor");
            $cfavailablelabor.doStartTag();
            if ($cfavailablelabor.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfavailablelabor);
         }

         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Available Labor</a><br>\r\n<a ");
         CFTag $cflandavailable = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cflandavailable.setAppendix("call_help");
            $cflandavailable.hasBody(false);
            $cflandavailable.setDynamicAttribute(null, KeyConstants._type, "landavailable");
            $cflandavailable.doStartTag();
            if ($cflandavailable.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cflandavailable);
         }

         // Starts the last group, "Other tasks in colonies", with c_reward and plunder; the type
         // value c_reward is passed exactly as written.
         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Land available</a><br>\r\n&nbsp;<br>\r\n\r\n<font class=table_row0>Other tasks in colonies</font><br>\r\n<a ");
         CFTag $cfc_reward = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfc_reward.setAppendix("call_help");
            $cfc_reward.hasBody(false);
            $cfc_reward.setDynamicAttribute(null, KeyConstants._type, "c_reward");
            $cfc_reward.doStartTag();
            if ($cfc_reward.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfc_reward);
         }

         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Reward population</a><br>\r\n<a ");
         CFTag $cfplunder = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "", 1, "");

         try {
            $cfplunder.setAppendix("call_help");
            $cfplunder.hasBody(false);
            $cfplunder.setDynamicAttribute(null, KeyConstants._type, "plunder");
            $cfplunder.doStartTag();
            if ($cfplunder.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse($cfplunder);
         }

         // Closes the plunder anchor without opening another, so no "<a " is left dangling before
         // output ends.
         pageContext.write("><img src=i/w/b_arrowright.gif border=0>  Plunder</a><br>\r\n\r\n\r\n");
      } finally {
         // Runs even when a tag aborts the page or throws, ending the output block that
         // outputStart opened.
         pageContext.outputEnd();
      }

      // This empty write after outputEnd adds nothing to the response, and call returns null as
      // its result.
      pageContext.write("");
      return null;
   }

   /**
    * No functions are declared on this page, so udfCall returns null for any index and threadCall
    * does nothing.
    */
   public final Object udfCall(PageContext pc, UDF udf, int index) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int index) throws Throwable {
   }

   /**
    * Hands back the caller's default unchanged, whatever the function and argument indexes.
    */
   public final Object udfDefaultValue(PageContext pc, int index, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * The key table stays empty since the page looks up no keys of its own; the type attribute uses
    * the shared KeyConstants._type instead.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[0];
   }
}
