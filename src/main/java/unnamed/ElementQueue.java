/*
 * Keeps NetEvent nodes in a NodeList and reports the count of the first one, or -1 when the list's
 * sentinel links to itself. The insert methods detach an event from any list it was in, place it
 * by comparing counts with ViewportFitter.compareLevels, and add a step to size. The release
 * methods subtract that step. When size reaches zero, the queue unlinks and detaches itself,
 * lowers Constants.entryCount and schedules itself on Constants.fallbackTable using the released
 * event's deadline. readIntArray separately pops an optional int array off a ScriptStack.
 */
package unnamed;

public class ElementQueue extends Context {

   /**
    * An empty list has its sentinel linked to itself, so that check returns -1 before any cast;
    * otherwise the sentinel's next node is read as a NetEvent and its count is returned.
    */
   int getHeadId() {
      return this.entries.sentinel.next != this.entries.sentinel?642285985 * ((NetEvent)(this.entries.sentinel).next).count:-1;
   }

   /**
    * Starts with an empty NodeList, so every head reader returns -1 until an event is added.
    */
   ElementQueue(String name) {
      try {
         this.name = name;
         this.entries = new NodeList();
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ane.<init>(" + ')');
      }
   }

   /**
    * Scans from the first node and places event at the first node where compareLevels holds, or
    * else at the tail. An empty list gives true, because the tail add happens with first still
    * set. A match on the first node gives false, and a match on a later node gives true. No match
    * in a non-empty list gives false. For counts [5, 9] with a match only at 9, first is already
    * false when 9 is reached, so true is returned.
    */
   boolean addOrMerge(NetEvent event, int unused) {
      try {
         boolean first = true;
         // Detaching first keeps the event from being linked into two lists when it already sits
         // in this queue or another one.
         event.detach(1976659102);

         for(NetEvent node = (NetEvent)this.entries.getFirst((byte)-56); null != node; node = (NetEvent)this.entries.cursorNext((byte)-106)) {
            if(ViewportFitter.compareLevels(642285985 * event.count, 642285985 * node.count, 1278238120)) {
               LinkedNodeHandler.linkNodeAfter(event, node, (byte)-67);
               // The release methods subtract this same step, so size follows adds minus releases.
               this.size += 1794633865;
               return !first;
            }

            first = false;
         }

         // No node matched; first is still true only if the loop body never ran.
         this.entries.addTail(event, (byte)-21);
         this.size += 1794633865;
         return first;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ane.s(" + ')');
      }
   }

   /**
    * Same read as getHeadId; peekHeadId and headKey repeat it.
    */
   int peekId() {
      return this.entries.sentinel.next != this.entries.sentinel?642285985 * ((NetEvent)(this.entries.sentinel).next).count:-1;
   }

   int peekHeadId() {
      return this.entries.sentinel.next != this.entries.sentinel?642285985 * ((NetEvent)(this.entries.sentinel).next).count:-1;
   }

   int headIdChecked(byte unused) {
      try {
         return this.entries.sentinel.next != this.entries.sentinel?642285985 * ((NetEvent)(this.entries.sentinel).next).count:-1;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ane.y(" + ')');
      }
   }

   /**
    * Same steps and results as addOrMerge without the exception wrapping; putAndCheck and
    * addChecked are further copies.
    */
   boolean insertOrMerge(NetEvent event) {
      boolean first = true;
      event.detach(2009741992);

      for(NetEvent node = (NetEvent)this.entries.getFirst((byte)-66); null != node; node = (NetEvent)this.entries.cursorNext((byte)7)) {
         if(ViewportFitter.compareLevels(642285985 * event.count, 642285985 * node.count, -408981044)) {
            LinkedNodeHandler.linkNodeAfter(event, node, (byte)72);
            this.size += 1794633865;
            return !first;
         }

         first = false;
      }

      this.entries.addTail(event, (byte)-10);
      this.size += 1794633865;
      return first;
   }

   int headKey() {
      return this.entries.sentinel.next != this.entries.sentinel?642285985 * ((NetEvent)(this.entries.sentinel).next).count:-1;
   }

   boolean putAndCheck(NetEvent event) {
      boolean first = true;
      event.detach(2073414001);

      for(NetEvent node = (NetEvent)this.entries.getFirst((byte)-85); null != node; node = (NetEvent)this.entries.cursorNext((byte)-9)) {
         if(ViewportFitter.compareLevels(642285985 * event.count, 642285985 * node.count, 1111456435)) {
            LinkedNodeHandler.linkNodeAfter(event, node, (byte)13);
            this.size += 1794633865;
            return !first;
         }

         first = false;
      }

      this.entries.addTail(event, (byte)-9);
      this.size += 1794633865;
      return first;
   }

   boolean addChecked(NetEvent event) {
      boolean first = true;
      event.detach(1894716610);

      for(NetEvent node = (NetEvent)this.entries.getFirst((byte)-33); null != node; node = (NetEvent)this.entries.cursorNext((byte)24)) {
         if(ViewportFitter.compareLevels(642285985 * event.count, 642285985 * node.count, -324853578)) {
            LinkedNodeHandler.linkNodeAfter(event, node, (byte)-51);
            this.size += 1794633865;
            return !first;
         }

         first = false;
      }

      this.entries.addTail(event, (byte)48);
      this.size += 1794633865;
      return first;
   }

   /**
    * The head id is read before removal, so the result tells whether the head changed. When the
    * last event leaves, the queue unlinks itself, lowers Constants.entryCount, is scheduled with
    * the removed event's deadline, and returns false. size drops even if event was not in this
    * queue.
    */
   boolean releaseChecked(NetEvent event, int unused) {
      try {
         int headId = this.headIdChecked((byte)107);
         event.detach(1995236754);
         this.size -= 1794633865;
         // once empty, the queue removes itself and is handed back for scheduling
         if(0 == 1023182265 * this.size) {
            this.unlink((byte)65);
            this.detach(1933537136);
            Constants.entryCount -= 961974799;
            Constants.fallbackTable.schedule(this, event.deadline * 3762602883376521041L);
            return false;
         } else {
            return headId != this.headIdChecked((byte)112);
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ane.h(" + ')');
      }
   }

   /**
    * Same steps and result as releaseChecked without the exception wrapping; releaseSecond is
    * another copy.
    */
   boolean release(NetEvent event) {
      int headId = this.headIdChecked((byte)41);
      event.detach(2001699677);
      this.size -= 1794633865;
      if(0 == 1023182265 * this.size) {
         this.unlink((byte)-21);
         this.detach(2052614719);
         Constants.entryCount -= 961974799;
         Constants.fallbackTable.schedule(this, event.deadline * 3762602883376521041L);
         return false;
      } else {
         return headId != this.headIdChecked((byte)19);
      }
   }

   boolean releaseSecond(NetEvent event) {
      int headId = this.headIdChecked((byte)99);
      event.detach(2001839369);
      this.size -= 1794633865;
      if(0 == 1023182265 * this.size) {
         this.unlink((byte)-5);
         this.detach(1911940888);
         Constants.entryCount -= 961974799;
         Constants.fallbackTable.schedule(this, event.deadline * 3762602883376521041L);
         return false;
      } else {
         return headId != this.headIdChecked((byte)97);
      }
   }

   /**
    * Returns null when the signature does not end in 'Y' or when the popped count is zero or
    * negative. The count is popped first and then the values, which fill the array from the last
    * index down so the array keeps push order. After pushing 10, 20, 30 and then 3, the reads give
    * values[2]=30, values[1]=20 and values[0]=10.
    */
   static final int[] readIntArray(String signature, ScriptStack stack, int unused) {
      try {
         int[] values = null;
         // a trailing 'Y' in the signature means an int array follows on the stack
         if(signature.length() > 0 && signature.charAt(signature.length() - 1) == 89) {
            int count = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            if(count > 0) {
               values = new int[count];

               while(count-- > 0) {
                  values[count] = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
               }
            }
         }

         return values;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ane.la(" + ')');
      }
   }


   /** The count of the first event, or -1 when the list is empty (short name of headIdChecked). */
   int y(int unused) {
      return this.headIdChecked((byte)unused);
   }

   /** Short name of addOrMerge. */
   boolean s(NetEvent event, int unused) {
      return this.addOrMerge(event, unused);
   }

   /** Takes the queue out of the NodeList it is in. */
   void as(int unused) {
      this.unlink(unused);
   }
}
