package com.ralbenex.accountservices.moudle

/** V1 membership status (/vip/status). */
class MemStatusModel : BaseModel()
