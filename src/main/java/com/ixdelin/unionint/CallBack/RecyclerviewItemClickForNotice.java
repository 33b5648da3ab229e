/*
 * Click callback passing a notice id, a student id and a date, all as Strings.
 */
package com.ixdelin.unionint.CallBack;

public interface RecyclerviewItemClickForNotice {
    void onItemClick(String noticeId, String studentId, String date);
}
