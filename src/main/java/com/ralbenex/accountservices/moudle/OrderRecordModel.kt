package com.ralbenex.accountservices.moudle

/** V1 order records (/vip/records). */
class OrderRecordModel : BaseModel()
