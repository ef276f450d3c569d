/*
 * Orders queue entries so that those whose tableId string equals the VIP id come first. Within the
 * VIP group and within the rest, entries are ordered by getTime().compareTo.
 */
package cn.com.pelribex.queue.fragments.top;

import cn.com.pelribex.queue.beans.QueueBean;

import java.util.Comparator;

class VipTableComparator implements Comparator {
	final String vipTableId;

	VipTableComparator(BaseTopFragmentViewModel viewModel, String vipTableId) {
		this.vipTableId = vipTableId;
	}

	@Override
	public int compare(Object o1, Object o2) {
		QueueBean b1 = (QueueBean) o1;
		QueueBean b2 = (QueueBean) o2;
		if (b1.getTableId().equals(vipTableId) && b2.getTableId().equals(vipTableId)) {
			return b1.getTime().compareTo(b2.getTime());
		} else if (b1.getTableId().equals(vipTableId) || b2.getTableId().equals(vipTableId)) {
			if (b1.getTableId().equals(vipTableId))
				return -1;
			return 1;
		} else {
			return b1.getTime().compareTo(b2.getTime());
		}
	}
}
